/*
 * Gson model for a custom mode sent to or read from the server: a mode name, key, type and uid,
 * plus a data list of CustomServerModelList entries holding board, switch and action. The
 * constructor sets all five fields, and each has a getter and setter. Serialized names map the
 * camel-case fields to snake_case or plain JSON keys.
 */
package in.galtatia.galtatia.media.modelclass.custommodelserver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomServerModel {

    @SerializedName("mode_name")
    @Expose
    private String modeName;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("uid")
    @Expose
    private String uid;
    /**
     * Starts as null but is always overwritten by the constructor, so getData returns exactly the
     * list the caller passed, null included.
     */
    @SerializedName("data")
    @Expose
    private List<CustomServerModelList> data = null;

    public CustomServerModel(String modeName, String key, String type, String uid, List<CustomServerModelList> data) {
        this.modeName = modeName;
        this.key = key;
        this.type = type;
        this.uid = uid;
        this.data = data;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<CustomServerModelList> getData() {
        return data;
    }

    public void setData(List<CustomServerModelList> data) {
        this.data = data;
    }

}
