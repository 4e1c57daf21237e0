package in.galtatia.galtatia.media.modelclass.viewsensor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sensor action: the board, switch and action it sets.
 */
public class ViewSensorList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("board")
    @Expose
    private String board;
    // "switch" is a Java keyword, so the JSON key maps onto _switch.
    @SerializedName("switch")
    @Expose
    private String _switch;
    @SerializedName("action")
    @Expose
    private String action;

    public String getId() {
        return id;
    }

    public String getBoard() {
        return board;
    }

    public String getSwitch() {
        return _switch;
    }

    public String getAction() {
        return action;
    }
}
