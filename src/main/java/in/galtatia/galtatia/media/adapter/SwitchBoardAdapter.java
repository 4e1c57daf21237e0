/*
 * Shows each switch board as a card in a RecyclerView, built from a SwitchBoardList entry: its
 * label, switch count, appliance icon, selection and on/off state. ViewHolder looks up the card's
 * views once, and onBindViewHolder fills them for each position from the list given to the
 * constructor. Every bind also paints the card with a color picked at random by the static
 * getRandomColor from the R.array.colors resource.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SwitchBoardAdapter extends RecyclerView.Adapter<SwitchBoardAdapter.ViewHolder>{
    Activity myActivity;
    List<SwitchBoardList> switchBoardLists=new ArrayList<>();
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView totalDevices,label;
        ImageView applianceImage,boardStatus;
        CardView mainCardView;

        public ViewHolder(View view) {
            super(view);
            totalDevices=view.findViewById(R.id.totalDevices);
            label=view.findViewById(R.id.label);
            applianceImage=view.findViewById(R.id.applianceimage);
            mainCardView=view.findViewById(R.id.mainCardView);
            boardStatus=view.findViewById(R.id.boardStatus);
        }
    }

    public SwitchBoardAdapter(Activity myActivity, List<SwitchBoardList> switchBoardLists) {
        this.myActivity = myActivity;
        // The caller's list is kept by reference, so getItemCount and every bind read its current
        // contents, and changes show only after the RecyclerView is notified.
        this.switchBoardLists = switchBoardLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_swtich_board_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.d("adapterlog", "onBindViewHolder: "+getRandomColor(myActivity));
        // A new random color is drawn on every bind, so a card can change color when it is
        // scrolled away and bound again.
        holder.mainCardView.setCardBackgroundColor(getRandomColor(myActivity));
        holder.label.setText(switchBoardLists.get(position).getConnLabel());
        // Integer.parseInt throws NumberFormatException if the total switch value is not a plain
        // decimal integer, for example an empty string.
        holder.totalDevices.setText(Utility.showDevice(Integer.parseInt(switchBoardLists.get(position).getTotalSwitch())));
        // With an empty icon name the image view is not touched, so a recycled holder keeps the
        // drawable it had before.
        if(!Validations.isEmpty(switchBoardLists.get(position).getAppIcon())) {
            holder.applianceImage.setImageDrawable(myActivity.getDrawable(Utility.getImageName(switchBoardLists.get(position).getAppIcon())));
        }
        // Both branches set the elevation because holders are reused: a selected card is raised by
        // 20 pixels and any other card is flat.
        if(switchBoardLists.get(position).isSelected()){
            holder.mainCardView.setCardElevation(20);
        }else{
            holder.mainCardView.setCardElevation(0);
        }
        // Only the exact string "1" gives the active icon; any other state shows the inactive one.
        if(switchBoardLists.get(position).getCurrent_state().equals("1")){
            holder.boardStatus.setImageDrawable(myActivity.getDrawable(R.drawable.active_icon));
        }else{
            holder.boardStatus.setImageDrawable(myActivity.getDrawable(R.drawable.inactive_icon));

        }

    }

    @Override
    public int getItemCount() {
        return switchBoardLists.size();
    }

    public static int getRandomColor(Context context) {

        String[] mMaterialColors = context.getResources().getStringArray(R.array.colors);

        List<Integer> colorList = new ArrayList<>();

        for (int i = 0; i < mMaterialColors.length; i++) {

            int newColor = Color.parseColor(mMaterialColors[i]);

            colorList.add(newColor);

        }

        Random randomGenerator = new Random();

        // nextInt(size) returns 0 to size minus 1, so with five colors each index 0 to 4 is
        // equally likely; an empty array makes nextInt throw IllegalArgumentException.
        int randomNumber = randomGenerator.nextInt(colorList.size());

        return colorList.get(randomNumber);
    }
}
