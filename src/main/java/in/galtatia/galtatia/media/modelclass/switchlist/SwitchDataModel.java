/*
 * Holds the server's answer to a request for a board's switches: a status flag, the list of
 * SwitchDataList entries, and the active, inactive and current_voltage strings, all filled by Gson
 * from the JSON keys. It is Parcelable so the whole answer can be passed on. The Parcel
 * constructor must read back exactly what writeToParcel writes, in the same order.
 */
package in.galtatia.galtatia.media.modelclass.switchlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwitchDataModel implements Parcelable {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("data")
    private List<SwitchDataList> data = null;
    @Expose
    @SerializedName("active")
    private String active;
    @Expose
    @SerializedName("inactive")
    private String inactive;
    @Expose
    @SerializedName("current_voltage")
    private String current_voltage;

    protected SwitchDataModel(Parcel in) {
        byte tmpStatus = in.readByte();
        // Decodes the three-state byte. 0 gives null, 1 gives true, and any other value gives
        // false. For example, a stored 2 is neither 0 nor 1, so status becomes false.
        status = tmpStatus == 0 ? null : tmpStatus == 1;
        // Each entry is rebuilt through SwitchDataList.CREATOR. A list that was written as null
        // comes back as null, not as an empty list.
        data = in.createTypedArrayList(SwitchDataList.CREATOR);
        active = in.readString();
        inactive = in.readString();
        current_voltage = in.readString();
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the Boolean as one byte so that null survives the round trip: null is written as
        // 0, true as 1 and false as 2.
        dest.writeByte((byte) (status == null ? 0 : status ? 1 : 2));
        dest.writeTypedList(data);
        dest.writeString(active);
        dest.writeString(inactive);
        dest.writeString(current_voltage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SwitchDataModel> CREATOR = new Parcelable.Creator<SwitchDataModel>() {
        @Override
        public SwitchDataModel createFromParcel(Parcel in) {
            return new SwitchDataModel(in);
        }

        @Override
        public SwitchDataModel[] newArray(int size) {
            return new SwitchDataModel[size];
        }
    };

    public String getCurrent_voltage() {
        return current_voltage;
    }

    public void setCurrent_voltage(String current_voltage) {
        this.current_voltage = current_voltage;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<SwitchDataList> getData() {
        return data;
    }

    public void setData(List<SwitchDataList> data) {
        this.data = data;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getInactive() {
        return inactive;
    }

    public void setInactive(String inactive) {
        this.inactive = inactive;
    }
}
