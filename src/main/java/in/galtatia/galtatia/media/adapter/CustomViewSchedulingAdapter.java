/*
 * Lists scheduled modes with their name and formatted time, and hands an item back to the
 * SMviewScheduling screen when its edit/delete icon is tapped. Schedules of type "o", in either
 * case, are formatted with Utility.parseCommonSchdeuleTime, and every other type with
 * Utility.parseTime.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomViewModelList;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.view.viewscheduling.SMviewScheduling;

import java.util.ArrayList;
import java.util.List;

public class CustomViewSchedulingAdapter extends RecyclerView.Adapter<CustomViewSchedulingAdapter.ViewHolder> {
    private Activity myActivity;
    private List<CustomViewModelList> dataLists = new ArrayList<>();
    sendClickResultToActivity sendClickResultToActivity;

    /**
     * SMviewScheduling is stored as the click callback, so it must implement
     * sendClickResultToActivity.
     */
    public CustomViewSchedulingAdapter(Activity myActivity, List<CustomViewModelList> dataLists, SMviewScheduling smviewScheduling) {
        this.myActivity = myActivity;
        this.dataLists = dataLists;
        this.sendClickResultToActivity = smviewScheduling;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_scheduling_mode_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ScheduleName.setText(dataLists.get(position).getName());
        // getSchType is compared directly, so a null type throws here; "O" and "o" both take the
        // first branch.
        if (dataLists.get(position).getSchType().equalsIgnoreCase("o")) {
            holder.scheduleDate.setText(Utility.parseCommonSchdeuleTime(dataLists.get(position).getTime()));
        } else {
            holder.scheduleDate.setText(Utility.parseTime(dataLists.get(position).getTime()));
        }
        // A new listener is attached on each bind, replacing the one left by the row's previous
        // item.
        holder.edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item at the position captured when the row was bound; the receiver
                // decides what the tap does.
                sendClickResultToActivity.clickDeleteButton(dataLists.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ScheduleName, scheduleDate;
        ImageView edit_button;
        CardView mainCardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ScheduleName = itemView.findViewById(R.id.tvmodeName);
            scheduleDate = itemView.findViewById(R.id.tvdate);
            edit_button = itemView.findViewById(R.id.edit_delete);
            mainCardView = itemView.findViewById(R.id.mainCardView);
        }
    }

    /**
     * Called with the whole schedule item whose icon was tapped.
     */
    public interface sendClickResultToActivity {
        void clickDeleteButton(CustomViewModelList dataList);
    }

}
