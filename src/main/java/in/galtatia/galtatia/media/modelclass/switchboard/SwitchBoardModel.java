/*
 * Top-level switch-board response mapped from JSON: a code string, a status flag, a list of
 * SwitchBoardList entries and an all_device count. Unlike its entries, this wrapper is not
 * Parcelable, so only the entries can be written to a Parcel.
 */
package in.galtatia.galtatia.media.modelclass.switchboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwitchBoardModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<SwitchBoardList> data = null;
    /**
     * A boxed Integer, so it stays null rather than 0 when the key is absent.
     */
    @SerializedName("all_device")
    @Expose
    private Integer allDevice;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<SwitchBoardList> getData() {
        return data;
    }

    public void setData(List<SwitchBoardList> data) {
        this.data = data;
    }

    public Integer getAllDevice() {
        return allDevice;
    }

    public void setAllDevice(Integer allDevice) {
        this.allDevice = allDevice;
    }
}
