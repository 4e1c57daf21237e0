package in.galtatia.galtatia.media.modelclass.logClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One log entry: the device, its connection state ("0" is disconnected) and the time, as
 * yyyy-MM-dd HH:mm:ss.
 */
public class LogData {

    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    @SerializedName("ctime")
    @Expose
    private String ctime;

    public String getState() {
        return state;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCtime() {
        return ctime;
    }
}
