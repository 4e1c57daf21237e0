package in.galtatia.galtatia.media.modelclass.iconclass;

/**
 * One icon choice: the name sent to the server, its drawable and whether it is picked.
 */
public class IconModel {

    private String label;
    private int image;
    private boolean selected;

    public IconModel(String label, int image, boolean selected) {
        this.label = label;
        this.image = image;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public int getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
