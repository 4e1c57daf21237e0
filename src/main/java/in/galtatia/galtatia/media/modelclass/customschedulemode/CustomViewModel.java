/*
 * Gson fills status and a list of CustomViewModelList entries from the reply. Each entry's time
 * format depends on its sch_type, and data is null when the key is absent.
 */
package in.galtatia.galtatia.media.modelclass.customschedulemode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the scheduled modes.
 */
public class CustomViewModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<CustomViewModelList> data = null;

    public Boolean getStatus() {
        return status;
    }

    public List<CustomViewModelList> getData() {
        return data;
    }
}
