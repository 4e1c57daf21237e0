/*
 * Gson fills status and the list of LogData entries. Each entry's ctime follows the yyyy-MM-dd
 * HH:mm:ss form that Utility's parseDateWithSpace and parseTimewithSpace read.
 */
package in.galtatia.galtatia.media.modelclass.logClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply listing the account's log entries.
 */
public class LogResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<LogData> data = null;

    public Boolean getStatus() {
        return status;
    }

    public List<LogData> getData() {
        return data;
    }
}
