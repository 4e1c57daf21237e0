package in.galtatia.galtatia.media.modelclass.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Dashboard statistics reply; each entry is one tile.
 */
public class HomeDataModel {

    @SerializedName("data")
    @Expose
    private List<HomeDataList> data = null;

    public List<HomeDataList> getData() {
        return data;
    }
}
