/*
 * Write-only payload set in a single constructor call and then serialized by Gson. It has no
 * getters, so its values leave only through the JSON.
 */
package in.galtatia.galtatia.media.modelclass.addSensor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sensor action payload. Gson maps it to the keys key, type, sensor_id, state, uid and data.
 */
public class AddSensorModel {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("sensor_id")
    @Expose
    private String sensorId;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("uid")
    @Expose
    private String uid;
    /**
     * The constructor stores the caller's list reference without copying it, so later changes to
     * that list still show up when it is serialized. Gson by default omits null fields, so a null
     * list sends no data key.
     */
    @SerializedName("data")
    @Expose
    private List<AddSensorList> data = null;

    public AddSensorModel(String key, String type, String sensorId, String state, String uid, List<AddSensorList> data) {
        this.key = key;
        this.type = type;
        this.sensorId = sensorId;
        this.state = state;
        this.uid = uid;
        this.data = data;
    }
}
