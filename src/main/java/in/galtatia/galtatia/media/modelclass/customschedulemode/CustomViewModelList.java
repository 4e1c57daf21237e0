package in.galtatia.galtatia.media.modelclass.customschedulemode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scheduled mode. time is yyyy-MM-ddTH:mm when sch_type is "o" and H:mm when it is "r".
 * isSelected is a UI flag only and is not part of the JSON.
 */
public class CustomViewModelList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sch_type")
    @Expose
    private String schType;
    @SerializedName("time")
    @Expose
    private String time;
    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchType() {
        return schType;
    }

    public String getTime() {
        return time;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
