/*
 * Describes one switch-board entry, with eight string fields mapped from JSON and a local
 * selection flag that has no JSON key. SwitchBoardModel holds a list of these. The class
 * implements Parcelable so a single entry can travel between components. The Parcel constructor
 * reads back exactly the order that writeToParcel writes.
 */
package in.galtatia.galtatia.media.modelclass.switchboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwitchBoardList implements Parcelable {

    /**
     * Builds an entry directly, including its selection state; the string parameters follow the
     * field order, and the compiler will not catch swapped strings.
     */
    public SwitchBoardList(String connTypeCat, String connTypeCode, String connLabel, String id, String appIcon, String totalSwitch, String device_code, String current_state, boolean isSelected) {
        this.connTypeCat = connTypeCat;
        this.connTypeCode = connTypeCode;
        this.connLabel = connLabel;
        this.id = id;
        this.appIcon = appIcon;
        this.totalSwitch = totalSwitch;
        this.device_code = device_code;
        this.current_state = current_state;
        this.isSelected = isSelected;
    }

    /**
     * Creates an entry with all strings null and isSelected false, to be filled by Gson or through
     * the setters.
     */
    public SwitchBoardList() {

    }

    @SerializedName("conn_type_cat")
    @Expose
    private String connTypeCat;
    @SerializedName("conn_type_code")
    @Expose
    private String connTypeCode;
    @SerializedName("conn_label")
    @Expose
    private String connLabel;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    @SerializedName("total_switch")
    @Expose
    private String totalSwitch;
    @SerializedName("device_code")
    @Expose
    private String device_code;
    @SerializedName("current_state")
    @Expose
    private String current_state;
    /**
     * Has no SerializedName or Expose, so Gson set to keep only Expose fields skips it; it
     * defaults to false and is set by the full constructor, by setSelected, or from a Parcel.
     */
    private boolean isSelected = false;

    /**
     * Reads fields in the order writeToParcel writes them; a mismatch would shift every later
     * value, for example putting connLabel into id.
     */
    protected SwitchBoardList(Parcel in) {
        connTypeCat = in.readString();
        connTypeCode = in.readString();
        connLabel = in.readString();
        id = in.readString();
        appIcon = in.readString();
        totalSwitch = in.readString();
        device_code = in.readString();
        current_state = in.readString();
        // Any non-zero byte means selected; writeToParcel only ever writes 1 or 0.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<SwitchBoardList> CREATOR = new Creator<SwitchBoardList>() {
        @Override
        public SwitchBoardList createFromParcel(Parcel in) {
            return new SwitchBoardList(in);
        }

        @Override
        public SwitchBoardList[] newArray(int size) {
            return new SwitchBoardList[size];
        }
    };

    /**
     * Writes the eight strings in declaration order, then isSelected as one byte, which must stay
     * last to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(connTypeCat);
        dest.writeString(connTypeCode);
        dest.writeString(connLabel);
        dest.writeString(id);
        dest.writeString(appIcon);
        dest.writeString(totalSwitch);
        dest.writeString(device_code);
        dest.writeString(current_state);
        dest.writeByte((byte) (isSelected ? 1 : 0));

    }

    public String getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(String current_state) {
        this.current_state = current_state;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getConnTypeCat() {
        return connTypeCat;
    }

    public void setConnTypeCat(String connTypeCat) {
        this.connTypeCat = connTypeCat;
    }

    public String getConnTypeCode() {
        return connTypeCode;
    }

    public void setConnTypeCode(String connTypeCode) {
        this.connTypeCode = connTypeCode;
    }

    public String getConnLabel() {
        return connLabel;
    }

    public void setConnLabel(String connLabel) {
        this.connLabel = connLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getTotalSwitch() {
        return totalSwitch;
    }

    public void setTotalSwitch(String totalSwitch) {
        this.totalSwitch = totalSwitch;
    }

    /**
     * Returns 0 because the entry holds no file descriptors or other special Parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
