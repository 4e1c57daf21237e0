package in.galtatia.galtatia.media.modelclass.profile;

/**
 * One profile menu row: its text and drawable.
 */
public class ProfileOptionList {

    private String name;
    private int image;

    public ProfileOptionList(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
