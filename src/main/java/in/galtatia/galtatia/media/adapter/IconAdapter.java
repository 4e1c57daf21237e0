/*
 * Shows a list of IconModel items as image cells, each drawing the item's image resource on a red
 * background when the item is selected and on white otherwise. RecyclerView calls
 * onCreateViewHolder to inflate a cell once, then onBindViewHolder for each position to refill a
 * reused cell from the list passed to the constructor, and getItemCount sets how many positions
 * exist.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.iconclass.IconModel;

import java.util.ArrayList;
import java.util.List;

public class IconAdapter extends
        RecyclerView.Adapter<IconAdapter.ViewHolder> {

    private List<IconModel> dataLists = new ArrayList<>();
    private Activity myActivity;

    public IconAdapter(Activity activity, List<IconModel> infoList) {
        this.myActivity = activity;
        // Only the reference is stored, so changes the caller makes to the list show after the
        // adapter is notified; a null list fails at getItemCount.
        this.dataLists = infoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_icon_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageData.setImageDrawable(myActivity.getResources().getDrawable(dataLists.get(position).getImage()));
        // Both branches set the background because cells are reused; without the else, a recycled
        // cell would keep the red of a selected item it showed before.
        if(dataLists.get(position).isSelected()){
            holder.imageData.setBackgroundColor(myActivity.getResources().getColor(R.color.red));
        }
        else {
            holder.imageData.setBackgroundColor(myActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageData;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageData = itemView.findViewById(R.id.icon);
        }
    }
}
