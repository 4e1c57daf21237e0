/*
 * Wraps a single int value, reachable both as a public field and through its getter and setter.
 */
package in.galtatia.galtatia.media.modelclass.iconclass;

//Model class to show icons
public class IntenseImage {
    public int imageLInk;

    public IntenseImage(int imageLInk) {
        this.imageLInk = imageLInk;
    }

    public int getImageLInk() {
        return imageLInk;
    }

    public void setImageLInk(int imageLInk) {
        this.imageLInk = imageLInk;
    }

}
