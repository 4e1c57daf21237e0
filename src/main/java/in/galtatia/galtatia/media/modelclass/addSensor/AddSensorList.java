/*
 * Gson model for one sensor action entry, mapping board_id, switch_id and action to string fields.
 * The constructor sets all three, and each has a getter and setter. @Expose only takes effect when
 * Gson is built to exclude fields without it.
 */
package in.galtatia.galtatia.media.modelclass.addSensor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSensorList {

    @SerializedName("board_id")
    @Expose
    private String boardId;
    @SerializedName("switch_id")
    @Expose
    private String switchId;
    @SerializedName("action")
    @Expose
    private String action;

    /**
     * Every value is stored as given, with no check for null or empty strings.
     */
    public AddSensorList(String boardId, String switchId, String action) {
        this.boardId = boardId;
        this.switchId = switchId;
        this.action = action;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getSwitchId() {
        return switchId;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
