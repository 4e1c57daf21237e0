/*
 * Holds one mode's id and name, either filled by Gson or built directly in code.
 */
package in.galtatia.galtatia.media.modelclass.customschedulemode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One custom mode: its id and name.
 */
public class CustomModelList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Leaves both fields null until Gson or nothing sets them.
     */
    public CustomModelList() {
    }

    /**
     * Sets both fields directly, for entries made in code rather than parsed.
     */
    public CustomModelList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
