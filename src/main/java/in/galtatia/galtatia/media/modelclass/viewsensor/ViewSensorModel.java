/*
 * Gson fills status and the list of ViewSensorList actions for one sensor. Each entry's switch
 * name comes from the JSON key switch, and data is null when the reply lacks it.
 */
package in.galtatia.galtatia.media.modelclass.viewsensor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the actions of one sensor.
 */
public class ViewSensorModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<ViewSensorList> data = null;

    public Boolean getStatus() {
        return status;
    }

    public List<ViewSensorList> getData() {
        return data;
    }
}
