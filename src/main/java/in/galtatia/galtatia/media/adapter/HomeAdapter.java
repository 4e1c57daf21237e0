/*
 * Fills dashboard tiles from HomeDataList items, each showing a label, a total as text and an
 * optional icon chosen from the item's icon name. On each bind the total gets a random text colour
 * from Utility.getRandomColor. Labels equal to "Active switch", ignoring case, are drawn in red
 * and all others in black.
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
import in.galtatia.galtatia.media.modelclass.home.HomeDataList;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    List<HomeDataList> dataLists = new ArrayList<>();
    Activity myActivity;

    public HomeAdapter(Activity myActivity, List<HomeDataList> dataLists) {
        this.myActivity = myActivity;
        this.dataLists = dataLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_home_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.label.setText(dataLists.get(position).getLabel());
        holder.totalDevices.setText(dataLists.get(position).getTotal());

        // Icon names map to drawables: "cloud_storage" gives power_icon, while "power_button" and
        // "radiobutton" give switch_icon. Any other name leaves the image cleared, so a reused
        // tile shows no previous image.
        holder.imageData.setImageDrawable(null);
        if (!Validations.isEmpty(dataLists.get(position).getIcon())) {
            switch (dataLists.get(position).getIcon()) {
                case "cloud_storage":
                    holder.imageData.setImageDrawable(myActivity.getResources().
                            getDrawable(R.drawable.power_icon));

                    break;
                case "power_button":
                    holder.imageData.setImageDrawable(myActivity.getResources().
                            getDrawable(R.drawable.switch_icon));

                    break;
                case "radiobutton":
                    holder.imageData.setImageDrawable(myActivity.getResources().
                            getDrawable(R.drawable.switch_icon));

                    break;
                default:
                    break;
            }
        }
        // A new colour is drawn each time the tile is bound, so it can change while scrolling.
        holder.totalDevices.setTextColor(Utility.getRandomColor());

        // Both branches set a colour, so a reused tile never keeps the red from an earlier "Active
        // switch" item. "active SWITCH" also counts as a match.
        if (dataLists.get(position).getLabel().equalsIgnoreCase("Active switch")) {
            holder.label.setTextColor(myActivity.getResources().getColor(R.color.red));
        } else {
            holder.label.setTextColor(myActivity.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    /**
     * Looks up the three views once per inflated tile, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView totalDevices, label;
        ImageView imageData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            totalDevices = itemView.findViewById(R.id.totalDevices);
            imageData = itemView.findViewById(R.id.deshboradImage);
        }
    }
}
