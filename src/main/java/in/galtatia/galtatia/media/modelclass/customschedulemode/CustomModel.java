/*
 * Gson fills status and the data list of CustomModelList entries from the reply. Both stay null
 * when their keys are missing, so check them before use.
 */
package in.galtatia.galtatia.media.modelclass.customschedulemode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the user's custom modes.
 */
public class CustomModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<CustomModelList> data = null;

    public Boolean getStatus() {
        return status;
    }

    public List<CustomModelList> getData() {
        return data;
    }
}
