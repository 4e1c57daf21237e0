/*
 * Describes one scheduled switch entry: nine string fields come from JSON, plus a local selection
 * flag tied to no JSON key. It goes through a Parcel as nine strings and one byte in a fixed
 * order, and the Parcel constructor reads them back in that same order.
 */
package in.galtatia.galtatia.media.modelclass.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleSwitchList implements Parcelable {


    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sch_id")
    @Expose
    private String schId;
    @SerializedName("switch_id")
    @Expose
    private String switchId;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("sch_type")
    @Expose
    private String schType;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    /**
     * Named _switch because switch is a Java keyword; the annotation still maps it to the JSON key
     * "switch".
     */
    @SerializedName("switch")
    @Expose
    private String _switch;
    @SerializedName("board")
    @Expose
    private String board;
    /**
     * Has no Gson annotations, so Gson set to keep only Expose fields never reads it from JSON; it
     * starts false and survives only through parceling.
     */
    private boolean isSelected = false;

    public boolean getisSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Parcelable needs this public static CREATOR; ScheduleModel passes it to createTypedArrayList
     * to rebuild each list element.
     */
    public final static Creator<ScheduleSwitchList> CREATOR = new Creator<ScheduleSwitchList>() {


        @Override
        public ScheduleSwitchList createFromParcel(Parcel in) {
            return new ScheduleSwitchList(in);
        }

        @Override
        public ScheduleSwitchList[] newArray(int size) {
            return (new ScheduleSwitchList[size]);
        }

    };

    /**
     * Each read must sit at the same position as its write in writeToParcel; swapping two lines
     * would silently put, for example, schId into id.
     */
    protected ScheduleSwitchList(Parcel in) {
        this.id = in.readString();
        this.schId = in.readString();
        this.switchId = in.readString();
        this.time = in.readString();
        this.schType = in.readString();
        this.action = in.readString();
        this.appIcon = in.readString();
        this._switch = in.readString();
        this.board = in.readString();
        // Any non-zero byte counts as selected, which matches writeToParcel writing 1 for true and
        // 0 for false.
        isSelected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSwitchId() {
        return switchId;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSchType() {
        return schType;
    }

    public void setSchType(String schType) {
        this.schType = schType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getSwitch() {
        return _switch;
    }

    public void setSwitch(String _switch) {
        this._switch = _switch;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in declaration order and the selection flag last as one byte; a new
     * field added here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(schId);
        parcel.writeString(switchId);
        parcel.writeString(time);
        parcel.writeString(schType);
        parcel.writeString(action);
        parcel.writeString(appIcon);
        parcel.writeString(_switch);
        parcel.writeString(board);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
