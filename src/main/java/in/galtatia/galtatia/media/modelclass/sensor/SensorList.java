/*
 * Plain holder for one sensor entry, with six string fields mapped from JSON keys such as
 * "conn_label", "val_status" and "md_id". Unlike the schedule and switch-board entries it does not
 * implement Parcelable, so it cannot be written to a Parcel as it stands.
 */
package in.galtatia.galtatia.media.modelclass.sensor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SensorList {

    @SerializedName("conn_label")
    @Expose
    private String connLabel;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    @SerializedName("val_status")
    @Expose
    private String valStatus;
    @SerializedName("md_id")
    @Expose
    private String mdId;
    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Assigns the six values in parameter order, which follows the field order; because every
     * argument is a String, the compiler will not catch swapped arguments.
     */
    public SensorList(String connLabel, String id, String appIcon, String valStatus, String mdId, String state) {
        this.connLabel = connLabel;
        this.id = id;
        this.appIcon = appIcon;
        this.valStatus = valStatus;
        this.mdId = mdId;
        this.state = state;
    }

    /**
     * Leaves every field null; Gson, or a caller using the setters, fills them in afterwards.
     */
    public SensorList() {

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

    public String getValStatus() {
        return valStatus;
    }

    public void setValStatus(String valStatus) {
        this.valStatus = valStatus;
    }

    public String getMdId() {
        return mdId;
    }

    public void setMdId(String mdId) {
        this.mdId = mdId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
