package in.galtatia.galtatia.media.modelclass.editswitch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Switch button type payload. Gson maps it to the keys key, type, uid and data.
 */
public class EditSwitchModel {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("data")
    @Expose
    private List<EditSwitchListServer> data = null;

    public EditSwitchModel(String key, String type, String uid, List<EditSwitchListServer> data) {
        this.key = key;
        this.type = type;
        this.uid = uid;
        this.data = data;
    }
}
