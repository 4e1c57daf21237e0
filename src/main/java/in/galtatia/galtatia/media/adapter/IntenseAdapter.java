/*
 * Displays SwitchDataList entries as cards showing a label and an icon, with a grey card
 * background for selected entries and white otherwise. RecyclerView inflates each card in
 * onCreateViewHolder and refills it per position in onBindViewHolder from the list passed to the
 * constructor, which the adapter keeps by reference rather than copying.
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
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.model.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class IntenseAdapter extends
        RecyclerView.Adapter<IntenseAdapter.ViewHolder> {

    private List<SwitchDataList> dataLists = new ArrayList<>();
    private Activity myActivity;

    public IntenseAdapter(Activity activity, ArrayList<SwitchDataList> infoList) {
        this.myActivity = activity;
        this.dataLists = infoList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_intense_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both colours are set explicitly because cards are recycled; setting only the grey case
        // would leave grey on an unselected entry that reuses a card.
        if(dataLists.get(position).isSelected()){
            holder.mainCardView.setCardBackgroundColor(myActivity.getResources().getColor(R.color.grey));
        }
        else {
            holder.mainCardView.setCardBackgroundColor(myActivity.getResources().getColor(R.color.white));
        }
        holder.switchName.setText(dataLists.get(position).getLabel());
        // Utility.getImageName turns the entry's icon value into a drawable resource id, which
        // getDrawable then loads; an id that names no drawable makes the load throw
        // Resources.NotFoundException.
        holder.switchImage.setImageDrawable(myActivity.getDrawable(Utility.getImageName(dataLists.get(position).getIcon())));
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView switchName;
        ImageView switchImage;
        CardView mainCardView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            switchName=itemView.findViewById(R.id.switchName);
            switchImage=itemView.findViewById(R.id.switchImage);
            mainCardView=itemView.findViewById(R.id.mainCardView);
        }
    }
}
