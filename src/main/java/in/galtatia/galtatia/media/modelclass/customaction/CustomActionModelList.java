/*
 * Read-only element of CustomActionModel's data list, filled by Gson from board_name, switch_name
 * and action. A missing key makes its getter return null.
 */
package in.galtatia.galtatia.media.modelclass.customaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One action of a custom mode: board, switch and action.
 */
public class CustomActionModelList {

    @SerializedName("board_name")
    @Expose
    private String boardName;
    @SerializedName("switch_name")
    @Expose
    private String switchName;
    /**
     * The server's text is kept as it is, and nothing here checks or converts its value.
     */
    @SerializedName("action")
    @Expose
    private String action;

    public String getBoardName() {
        return boardName;
    }

    public String getSwitchName() {
        return switchName;
    }

    public String getAction() {
        return action;
    }
}
