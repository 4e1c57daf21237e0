/*
 * Holds one switch entry that Gson fills from the JSON keys named in @SerializedName, and lets
 * that entry move between Android components as a Parcelable. All seven server fields are strings,
 * so the count, intensity and status values arrive as text and any number parsing falls to the
 * caller. The Parcel constructor and writeToParcel must handle the fields in the same order: id,
 * label, valCount, intensity, valStatus, icon, type.
 */
package in.galtatia.galtatia.media.modelclass.switchlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwitchDataList implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("val_count")
    private String valCount;
    @Expose
    @SerializedName("intensity")
    private String intensity;
    @Expose
    @SerializedName("val_status")
    private String valStatus;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Selection state for the screen, kept only in memory. The parcel methods neither write nor
     * read it, so an item rebuilt from a Parcel starts with false.
     */
    boolean isSelected = false;

    public SwitchDataList(String id, String label, String valCount, String intensity, String valStatus, String icon, String type) {
        this.id = id;
        this.label = label;
        this.valCount = valCount;
        this.intensity = intensity;
        this.valStatus = valStatus;
        this.icon = icon;
        this.type = type;
    }

    /**
     * Leaves every string null and isSelected false, for code that fills the fields through
     * setters. Gson can also use a no-argument constructor like this one when it builds the object
     * from JSON.
     */
    public SwitchDataList() {

    }

    /**
     * Reads the seven strings back in the same order that writeToParcel wrote them. The Parcel
     * stores no field names and every field is a String, so swapping two reads would put, say, the
     * label into id with no error.
     */
    protected SwitchDataList(Parcel in) {
        id = in.readString();
        label = in.readString();
        valCount = in.readString();
        intensity = in.readString();
        valStatus = in.readString();
        icon = in.readString();
        type = in.readString();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValCount() {
        return valCount;
    }

    public void setValCount(String valCount) {
        this.valCount = valCount;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public String getValStatus() {
        return valStatus;
    }

    public void setValStatus(String valStatus) {
        this.valStatus = valStatus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(valCount);
        dest.writeString(intensity);
        dest.writeString(valStatus);
        dest.writeString(icon);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static field by its name when it rebuilds items, for example when
     * SwitchDataModel reads its list back with createTypedArrayList.
     */
    public static final Creator<SwitchDataList> CREATOR = new Creator<SwitchDataList>() {
        @Override
        public SwitchDataList createFromParcel(Parcel in) {
            return new SwitchDataList(in);
        }

        @Override
        public SwitchDataList[] newArray(int size) {
            return new SwitchDataList[size];
        }
    };
}
