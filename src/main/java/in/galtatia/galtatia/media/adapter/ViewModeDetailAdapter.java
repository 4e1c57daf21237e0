/*
 * Shows the actions of a custom mode as numbered rows, one per CustomActionModelList entry, with
 * board name, switch name and action text. It only displays data: there are no listeners, and each
 * bind rebuilds the row from the list.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.customaction.CustomActionModelList;

import java.util.ArrayList;
import java.util.List;

public class ViewModeDetailAdapter extends RecyclerView.Adapter<ViewModeDetailAdapter.ViewHolder>{
    private Activity myActivity;
    /**
     * Replaced by the caller's list in the constructor; getItemCount and onBindViewHolder read
     * that list.
     */
    private List<CustomActionModelList> dataLists=new ArrayList<>();

    public ViewModeDetailAdapter(Activity myActivity, List<CustomActionModelList> dataLists) {
        this.myActivity = myActivity;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_view_details_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The serial number comes from the adapter position and is not stored in the entry, so the
        // first row shows 1 and the fifth shows 5, and the numbers shift when entries are added or
        // removed and the list is bound again.
        holder.tvS_no.setText(String.valueOf(position+1));
        holder.tvRoom.setText(dataLists.get(position).getBoardName());

        holder.tvSwitch.setText(dataLists.get(position).getSwitchName());

        holder.tvAction.setText(dataLists.get(position).getAction());

    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvS_no,
                tvRoom,
                tvSwitch,
                tvAction;
        public ViewHolder(View view) {
            super(view);
            tvS_no=view.findViewById(R.id.tvS_no);
            tvRoom=view.findViewById(R.id.tvRoom);
            tvSwitch=view.findViewById(R.id.tvSwitch);
            tvAction=view.findViewById(R.id.tvAction);
        }
    }
}
