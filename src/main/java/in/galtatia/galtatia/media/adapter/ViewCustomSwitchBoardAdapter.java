/*
 * Shows saved custom modes as cards with a name, an action image and a delete image, each bound
 * from a CustomModelList entry. Every tap goes to the sendMsgToActivity callback: the delete and
 * action images call editClick with the mode id and a status word, and a tap elsewhere on the card
 * calls viewClick with the id and name. The constructor takes ViewCustomMode as that callback, so
 * that screen must implement the interface.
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
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomModelList;
import in.galtatia.galtatia.view.viewscheduling.ViewCustomMode;

import java.util.ArrayList;
import java.util.List;

public class ViewCustomSwitchBoardAdapter extends RecyclerView.Adapter<ViewCustomSwitchBoardAdapter.ViewHolder>{
    Activity myActivity;
    private List<CustomModelList> dataLists=new ArrayList<>();
    private sendMsgToActivity sendMsgToActivity;

    public ViewCustomSwitchBoardAdapter(Activity myActivity, List<CustomModelList> dataLists,ViewCustomMode viewCustomMode) {
        this.myActivity = myActivity;
        this.dataLists = dataLists;
        sendMsgToActivity=viewCustomMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_scheduling_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.label.setText(dataLists.get(position).getName());
        // Listeners keep the bind-time position and look up the entry only when tapped. The status
        // strings "delete", "execute" and "view" tell the callback which target was hit.
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsgToActivity.editClick(dataLists.get(position).getId(),"delete");
            }
        });

        holder.imageData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsgToActivity.editClick(dataLists.get(position).getId(),"execute");
            }
        });
        // This listener is set on itemView, the whole card, but taps on the two images are handled
        // by their own listeners instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsgToActivity.viewClick(dataLists.get(position).getId(),dataLists.get(position).getName(),"view");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView label;
        ImageView deleteImage,imageData;
        CardView cardView;
        public ViewHolder(View view) {
            super(view);
            label=view.findViewById(R.id.label);
            imageData=view.findViewById(R.id.image);
            cardView=view.findViewById(R.id.cardView);
            deleteImage=view.findViewById(R.id.delete);
        }
    }

    /**
     * From this adapter, editClick receives "delete" or "execute", and viewClick receives "view"
     * together with the mode name.
     */
    public interface sendMsgToActivity{
        void editClick(String id,String status);
        void viewClick(String id,String name,String status);
    }
}
