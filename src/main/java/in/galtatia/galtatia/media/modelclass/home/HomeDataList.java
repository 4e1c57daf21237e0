/*
 * One tile in HomeDataModel's data list, read-only and filled by Gson.
 */
package in.galtatia.galtatia.media.modelclass.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dashboard tile: its label, count and icon name.
 */
public class HomeDataList {

    @SerializedName("label")
    @Expose
    private String label;
    /**
     * total is kept as text, so a caller that needs a number must parse it first.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("icon")
    @Expose
    private String icon;

    public String getLabel() {
        return label;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Returns the raw icon name; turning it into a drawable is left to the caller.
     */
    public String getIcon() {
        return icon;
    }
}
