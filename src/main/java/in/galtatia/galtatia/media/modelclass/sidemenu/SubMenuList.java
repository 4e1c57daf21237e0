/*
 * Holds one sub-menu entry of a side-menu row: its display name and a selection flag, both set by
 * the constructor and changed through plain setters.
 */
package in.galtatia.galtatia.media.modelclass.sidemenu;

public class SubMenuList {


    private String subMenuName;
    private boolean isselected;

    public SubMenuList(String subMenuName, boolean isselected) {
        this.subMenuName = subMenuName;
        this.isselected = isselected;
    }

    public String getSubMenuName() {
        return subMenuName;
    }

    public void setSubMenuName(String subMenuName) {
        this.subMenuName = subMenuName;
    }

    public boolean getIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
