/*
 * Lists devices by name on cards and marks selected ones by swapping the card and text colors.
 * There is no click handling, so a change to an entry's selected flag shows only after the row is
 * bound again. It reuses the inflate_scheduling_adapter layout, and ViewHolder also looks up that
 * layout's image and card views.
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
import in.galtatia.galtatia.media.modelclass.viewdevice.ViewDeviceList;

import java.util.ArrayList;
import java.util.List;

public class ViewDeviceAdapter extends RecyclerView.Adapter<ViewDeviceAdapter.ViewHolder>{
    private Activity myActivity;
    private List<ViewDeviceList> dataLists=new ArrayList<>();

    public ViewDeviceAdapter(Activity myActivity, List<ViewDeviceList> dataLists) {
        this.myActivity = myActivity;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_scheduling_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.label.setText(dataLists.get(position).getDeviceName());

        // Each branch sets both colors because holders are recycled: a selected card gets the
        // primary color with white text and any other card the reverse, so a reused card does not
        // keep a previous row's colors.
        if( dataLists.get(position).isSeleted()){
            holder.cardView.setCardBackgroundColor(myActivity.getResources().getColor(R.color.colorPrimary));
            holder.label.setTextColor(myActivity.getResources().getColor(R.color.white));
        }else{
            holder.cardView.setCardBackgroundColor(myActivity.getResources().getColor(R.color.white));
            holder.label.setTextColor(myActivity.getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView label;
        ImageView imageData;
        CardView cardView;
        public ViewHolder(View view) {
            super(view);
            label=view.findViewById(R.id.label);
            imageData=view.findViewById(R.id.image);
            cardView=view.findViewById(R.id.cardView);
        }
    }
}
