/*
 * Turns LogData records into log rows showing the device name, a Connected or Disconnected status
 * with a matching icon, and the record's time split into a date and a time. Rows are inflated once
 * in onCreateViewHolder and refilled per position in onBindViewHolder from the list handed to the
 * constructor, which is kept by reference.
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
import in.galtatia.galtatia.media.modelclass.logClass.LogData;
import in.galtatia.galtatia.model.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class ShowLogsAdapter extends
        RecyclerView.Adapter<ShowLogsAdapter.ViewHolder> {

    private List<LogData> dataLists = new ArrayList<>();
    private Activity myActivity;

    public ShowLogsAdapter(Activity activity, List<LogData> infoList) {

        this.myActivity = activity;
        this.dataLists = infoList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_logs_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the exact string "0" counts as disconnected; any other state, such as "1" or "2",
        // shows Connected with the active icon. equals is case sensitive, and a null state throws.
        if(dataLists.get(position).getState().equals("0")){
            holder.tvConnectionStatus.setText("Disconnected");
            holder.tvConnectionStatusImage.setImageDrawable(myActivity.getDrawable(R.drawable.inactive_icon));
        }
        else {
            holder.tvConnectionStatus.setText("Connected");
            holder.tvConnectionStatusImage.setImageDrawable(myActivity.getDrawable(R.drawable.active_icon));
        }
        holder.boardName.setText(dataLists.get(position).getDeviceName());
        // Date and time are formatted separately from the same ctime value by two Utility helpers,
        // so the row shows one moment across two text views.
        holder.tvDate.setText(Utility.parseDateWithSpace(dataLists.get(position).getCtime()));
        holder.tvTime.setText(Utility.parseTimewithSpace(dataLists.get(position).getCtime()));
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView boardName,tvDate,tvTime,tvConnectionStatus;
        ImageView tvConnectionStatusImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            boardName=itemView.findViewById(R.id.boardName);
            tvDate=itemView.findViewById(R.id.tvDate);
            tvTime=itemView.findViewById(R.id.tvTime);
            tvConnectionStatus=itemView.findViewById(R.id.tvConnectionStatus);
            tvConnectionStatusImage=itemView.findViewById(R.id.connectionStatusImage);
        }
    }
}
