/*
 * Lists the switches of a custom mode from CustomActionModelList entries. Each row shows a serial
 * number, the board name, the switch name and the action. Rows are inflated in onCreateViewHolder,
 * their views are found once in ViewHolder, and onBindViewHolder fills the text by position. The
 * list is only read, with no click handling.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.customaction.CustomActionModelList;

import java.util.ArrayList;
import java.util.List;

//Adapter which displays the list of Switches associated with custom mode
public class ViewSwitchDetailAdapter extends RecyclerView.Adapter<ViewSwitchDetailAdapter.ViewHolder> {


    private List<CustomActionModelList> dataLists = new ArrayList<>();
    private Activity myActivity;
    public ViewSwitchDetailAdapter(Activity myActivity, List<CustomActionModelList> dataLists) {
        this.myActivity = myActivity;
        // Holds the caller's list by reference; its size sets the row count.
        this.dataLists = dataLists;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflate_view_details_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewSwitchDetailAdapter.ViewHolder holder, final int position) {

        // Shows a one-based serial number, so position 0 reads "1" and position 4 reads "5".
        // String.valueOf is needed because setText with an int treats it as a string resource id.
        holder.tvS_no.setText(String.valueOf(position+1));
        // The board name is shown in the tvRoom column.
        holder.tvRoom.setText(dataLists.get(position).getBoardName());
        holder.tvSwitch.setText(dataLists.get(position).getSwitchName());
        holder.tvAction.setText(dataLists.get(position).getAction());

    }



    @Override
    public int getItemCount() {
        return dataLists.size();
    }




    /**
     * Caches the four TextViews of the row layout so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvS_no, tvRoom, tvSwitch, tvAction;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvS_no = itemView.findViewById(R.id.tvS_no);
            tvRoom = itemView.findViewById(R.id.tvRoom);
            tvSwitch = itemView.findViewById(R.id.tvSwitch);
            tvAction = itemView.findViewById(R.id.tvAction);

        }
    }
}
