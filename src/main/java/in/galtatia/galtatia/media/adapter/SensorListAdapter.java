/*
 * Shows one row per SensorList entry with its connection label, an app icon, a state text and a
 * coloured state badge. onCreateViewHolder inflates a row, and onBindViewHolder fills it from the
 * entry at that position, choosing the badge background from the value status. The list reference
 * given to the constructor is read on every bind, so getItemCount and binding both see its current
 * contents.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.sensor.SensorList;
import in.galtatia.galtatia.model.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SensorListAdapter extends
        RecyclerView.Adapter<SensorListAdapter.ViewHolder> {
    private List<SensorList> dataLists = new ArrayList<>();
    private Activity myActivity;

    public SensorListAdapter(Activity activity, List<SensorList> infoList) {
        this.myActivity = activity;
        this.dataLists = infoList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_sensor_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.sensorName.setText(dataLists.get(position).getConnLabel());
        // The app icon value is turned into a drawable resource id by Utility.getImageName before
        // loading.
        holder.sensorImage.setImageDrawable(myActivity.getResources().getDrawable(Utility.getImageName(dataLists.get(position).getAppIcon())));
        holder.sensorState.setText(dataLists.get(position).getState());
        // The comparison ignores case, so "off", "OFF" and "Off" all give the purple badge and
        // every other value gives pink; a null value status throws a NullPointerException here.
        if(dataLists.get(position).getValStatus().equalsIgnoreCase("off")){
            holder.sensorStateLayout.setBackground(myActivity.getDrawable(R.drawable.curve_background_purple));
        }
        else {
            holder.sensorStateLayout.setBackground(myActivity.getDrawable(R.drawable.curve_background_pink));
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sensorName, sensorState;
        ImageView sensorImage;
        LinearLayout sensorStateLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sensorName = itemView.findViewById(R.id.sensorName);
            sensorState = itemView.findViewById(R.id.sensorState);
            sensorImage = itemView.findViewById(R.id.sensorImage);
            sensorStateLayout = itemView.findViewById(R.id.sensorStateLayout);
        }
    }
}
