/*
 * Gson fills status and the list of ViewDeviceList entries. data is null, not empty, when the
 * reply has no data key, so check it before looping.
 */
package in.galtatia.galtatia.media.modelclass.viewdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the user's registered devices.
 */
public class ViewDeviceModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<ViewDeviceList> data = null;

    public Boolean getStatus() {
        return status;
    }

    public List<ViewDeviceList> getData() {
        return data;
    }
}
