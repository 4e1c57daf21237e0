/*
 * Holds a schedule response made of a status flag and a list of ScheduleSwitchList entries, filled
 * from the JSON keys "status" and "data". It is Parcelable so it can be carried between Android
 * components. The Parcel constructor and writeToParcel must keep the same order: the status byte
 * first, then the typed list, which is rebuilt through ScheduleSwitchList.CREATOR.
 */
package in.galtatia.galtatia.media.modelclass.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleModel implements Parcelable {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<ScheduleSwitchList> data = null;

    protected ScheduleModel(Parcel in) {
        // 0 = null, 1 = true, 2 = false
        byte tmpStatus = in.readByte();
        status = tmpStatus == 0 ? null : tmpStatus == 1;
        // Reads back the list written by writeTypedList in writeToParcel; if data was null when
        // written, this yields null rather than an empty list.
        data = in.createTypedArrayList(ScheduleSwitchList.CREATOR);
    }

    public static final Creator<ScheduleModel> CREATOR = new Creator<ScheduleModel>() {
        @Override
        public ScheduleModel createFromParcel(Parcel in) {
            return new ScheduleModel(in);
        }

        @Override
        public ScheduleModel[] newArray(int size) {
            return new ScheduleModel[size];
        }
    };

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<ScheduleSwitchList> getData() {
        return data;
    }

    public void setData(List<ScheduleSwitchList> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.status == null ? 0 : this.status ? 1 : 2));
        parcel.writeTypedList(this.data);
    }
}
