/*
 * Lists scheduled switch actions as cards showing the board, the switch and a formatted time, each
 * bound from a ScheduleSwitchList entry. The entry's selected flag drives the card: a selected
 * card is raised, shows a delete icon and accepts taps on its body, and an unselected one is flat
 * and shows an edit icon. Taps go to the sendMsgToActivity callback with the entry and a status
 * word. The constructor takes ViewScheduling as that callback, so that screen must implement it.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.schedule.ScheduleSwitchList;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.view.viewscheduling.ViewScheduling;

import java.util.ArrayList;
import java.util.List;

public class ViewSchedulingAdapter extends RecyclerView.Adapter<ViewSchedulingAdapter.ViewHolder>{
    private Activity myActivity;
    private List<ScheduleSwitchList> dataLists=new ArrayList<>();
    sendMsgToActivity sendMsgToActivity;


    public ViewSchedulingAdapter(Activity myActivity, List<ScheduleSwitchList> dataLists,ViewScheduling viewScheduling) {
        this.myActivity = myActivity;
        this.dataLists = dataLists;
        sendMsgToActivity=viewScheduling;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_scheduling_switch_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
       holder.roomName.setText(dataLists.get(position).getBoard());
        holder.switchName.setText(dataLists.get(position).getSwitch());
        // A schedule type of "o" in either case is formatted with parseCommonSchdeuleTime; any
        // other type, including an empty one, goes through parseTime.
        if(dataLists.get(position).getSchType().equalsIgnoreCase("o")){
            holder.date.setText(Utility.parseCommonSchdeuleTime(dataLists.get(position).getTime()));
        }else {
            holder.date.setText(Utility.parseTime(dataLists.get(position).getTime()));
        }

        // The icon sends "hover" for an unselected entry and "delete" for a selected one, matching
        // the icon drawn below for the same flag at bind time.
        holder.edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataLists.get(position).getisSelected()){
                    sendMsgToActivity.editClick(dataLists.get(position),"delete");
                }else{
                    sendMsgToActivity.editClick(dataLists.get(position),"hover");
                }

            }
        });

        // A body tap sends "edit" only when the entry is selected; on an unselected card it does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataLists.get(position).getisSelected()){
                    sendMsgToActivity.editClick(dataLists.get(position),"edit");
                }
            }
        });

        if(dataLists.get(position).getisSelected()){
            holder.edit_button.setImageDrawable(myActivity.getDrawable(R.drawable.delete_button));
        }else{
            holder.edit_button.setImageDrawable(myActivity.getDrawable(R.drawable.edit_button));
        }

        // Elevation is set in both branches so that recycled cards lose the raised look;
        // setElevation takes pixels, so a selected card is raised by 20 pixels.
        if(dataLists.get(position).getisSelected()){
            holder.mainCardView.setElevation(20);
        }else{
            holder.mainCardView.setElevation(0);
        }

    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView roomName,switchName,date;
        ImageView edit_button;
        CardView mainCardView;
        public ViewHolder(View view) {
            super(view);
            roomName=view.findViewById(R.id.tvRoomName);
            switchName=view.findViewById(R.id.tvSwitchName);
            date=view.findViewById(R.id.tvdate);
            edit_button=view.findViewById(R.id.edit_delete);
            mainCardView=view.findViewById(R.id.mainCardView);
        }
    }
    /**
     * This adapter sends the status words "hover", "delete" and "edit", each time with the full
     * entry rather than an id.
     */
    public interface sendMsgToActivity{
        void editClick(ScheduleSwitchList item, String status);
    }
}
