package in.galtatia.galtatia.media.modelclass.editswitch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One switch and its button type ("0" or "1"). Gson maps it to the keys switch_id and type.
 */
public class EditSwitchListServer {

    @SerializedName("switch_id")
    @Expose
    private String switchId;
    @SerializedName("type")
    @Expose
    private String type;

    public EditSwitchListServer(String switchId, String type) {
        this.switchId = switchId;
        this.type = type;
    }

    public String getSwitchId() {
        return switchId;
    }
}
