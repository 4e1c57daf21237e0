/*
 * Gson fills status and the data list of CustomActionModelList entries from the reply for one
 * mode, and data stays null when that key is missing.
 */
package in.galtatia.galtatia.media.modelclass.customaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the actions of one custom mode.
 */
public class CustomActionModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<CustomActionModelList> data = null;

    public Boolean getStatus() {
        return status;
    }

    public List<CustomActionModelList> getData() {
        return data;
    }
}
