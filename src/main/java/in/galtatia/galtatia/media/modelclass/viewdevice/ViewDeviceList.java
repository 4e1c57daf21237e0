/*
 * Read-only device entry filled by Gson from device_name, device_id, current_state and
 * activation_time, plus one mutable flag that the list screen can toggle.
 */
package in.galtatia.galtatia.media.modelclass.viewdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One registered device. isSeleted is a UI flag only and is not part of the JSON.
 */
public class ViewDeviceList {

    @SerializedName("device_name")
    @Expose
    private String deviceName;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("current_state")
    @Expose
    private String currentState;
    @SerializedName("activation_time")
    @Expose
    private String activationTime;
    /**
     * Every parsed entry starts false, because the reply has no key for this flag. A fresh list
     * from the server therefore starts with nothing selected.
     */
    private boolean isSeleted = false;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    /**
     * This is the only way the flag changes after parsing.
     */
    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }
}
