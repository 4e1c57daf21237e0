/*
 * Gson fills status, the list of SensorList entries and the two counts from the sensor list reply.
 */
package in.galtatia.galtatia.media.modelclass.sensor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sensor list reply with the total and active counts.
 */
public class Sensormodel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<SensorList> data = null;
    /**
     * total and active arrive as text, not numbers, so a caller that compares or adds them must
     * parse them first. Either one is null if its key is missing.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("active")
    @Expose
    private String active;

    public Boolean getStatus() {
        return status;
    }

    public List<SensorList> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public String getActive() {
        return active;
    }
}
