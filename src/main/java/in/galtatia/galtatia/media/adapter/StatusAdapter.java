/*
 * Lists ViewDeviceList devices as rows with the device name, the device id, an active or inactive
 * status icon, and a second icon resolved through Utility.getImageName. RecyclerView inflates rows
 * in onCreateViewHolder and refills them per position in onBindViewHolder from the caller's list,
 * which the adapter keeps by reference.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.viewdevice.ViewDeviceList;
import in.galtatia.galtatia.model.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class StatusAdapter extends
        RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    private List<ViewDeviceList> dataLists = new ArrayList<>();
    private Activity myActivity;

    public StatusAdapter(Activity activity, List<ViewDeviceList> infoList) {
        this.myActivity = activity;
        this.dataLists = infoList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_status_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.switchName.setText(dataLists.get(position).getDeviceName());
        holder.switchId.setText(dataLists.get(position).getDeviceId());
        // Only the exact, case-sensitive string "Active" gives the active icon; "active",
        // "Inactive" or any other value gives the inactive one, and a null state throws.
        if(dataLists.get(position).getCurrentState().equals("Active")){
            holder.statusImage.setImageDrawable(myActivity.getDrawable(R.drawable.active_icon));
        }
        else {
            holder.statusImage.setImageDrawable(myActivity.getDrawable(R.drawable.inactive_icon));
        }
        // The second icon comes from getActivationTime, passed through Utility.getImageName to get
        // a drawable resource id; if that id names no drawable, loading it throws.
        holder.iconImage.setImageDrawable(myActivity.getDrawable(Utility.getImageName(dataLists.get(position).getActivationTime())));
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView switchName, switchId;
        ImageView iconImage, statusImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            switchName = itemView.findViewById(R.id.switchName);
            switchId = itemView.findViewById(R.id.switchId);
            iconImage = itemView.findViewById(R.id.iconImage);
            statusImage = itemView.findViewById(R.id.statusImage);
        }
    }
}
