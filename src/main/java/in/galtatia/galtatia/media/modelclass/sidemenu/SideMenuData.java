/*
 * Describes one side-menu row: a name, an int image value, selection, multiple and expandable
 * flags, and a list of SubMenuList children. It is built only through the six-argument
 * constructor. Two pairs of its accessors are aliases that read and write the same fields.
 */
package in.galtatia.galtatia.media.modelclass.sidemenu;

import java.util.ArrayList;
import java.util.List;

public class SideMenuData {

    private String menuName;
    private boolean isSelected;
    private boolean isMultiple;
    private boolean isExpandable = false;
    /**
     * The constructor always replaces this default, so passing null there leaves getSubMenuList
     * returning null.
     */
    private List<SubMenuList> subMenuList = new ArrayList<>();
    private int sideImage;

    /**
     * Sets every field, so the initial values on isExpandable and subMenuList never survive
     * construction; the list is stored by reference, so later changes the caller makes to it show
     * up here.
     */
    public SideMenuData(String menuName, boolean isSelected, boolean isMultiple, boolean isExpandable, List<SubMenuList> subMenuList, int sideImage) {
        this.menuName = menuName;
        this.isSelected = isSelected;
        this.isMultiple = isMultiple;
        this.isExpandable = isExpandable;
        this.subMenuList = subMenuList;
        this.sideImage = sideImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Reads the same field as isSelected(), and setIsSelected writes the same field as
     * setSelected, so either pair can be used.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public List<SubMenuList> getSubMenuList() {
        return subMenuList;
    }

    public void setSubMenuList(List<SubMenuList> subMenuList) {
        this.subMenuList = subMenuList;
    }

    public int getSideImage() {
        return sideImage;
    }

    public void setSideImage(int sideImage) {
        this.sideImage = sideImage;
    }
}
