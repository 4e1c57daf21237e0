/*
 * Lists the switches of a board as rows with a label, appliance icon, on/off button and delete
 * button, each bound from a SwitchDataList entry. The adapter does not act on taps itself: the
 * on/off and delete listeners hand the switch to the SendClickResponse given to the constructor.
 * The on/off icon and text are worked out from the entry's status each time a row is bound.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.view.switchlist.SwitchList;

import java.util.ArrayList;
import java.util.List;

public class SwitchListAdapter extends RecyclerView.Adapter<SwitchListAdapter.ViewHolder> {
    Activity myActivity;
    List<SwitchDataList> switchDataLists=new ArrayList<>();
    SendClickResponse sendClickResponse;
    public SwitchListAdapter(Activity myActivity, List<SwitchDataList> switchDataLists,SwitchList switchList) {
        this.myActivity = myActivity;
        this.switchDataLists = switchDataLists;
        // The SwitchList argument is stored as a SendClickResponse, so that screen must implement
        // this adapter's interface for the assignment to compile.
        sendClickResponse=switchList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_swtich_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.label.setText(switchDataLists.get(position).getLabel());
        // The listener keeps the position given at bind time and reads the status only when
        // tapped. A switch whose status is "on" asks for "off", and any other status, such as
        // "off" or an unknown value, asks for "on"; the switch id is sent with either.
        holder.onOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(switchDataLists.get(position).getValStatus().equals("on")){
                    sendClickResponse.sendClick("off",switchDataLists.get(position).getId());
                }else{
                    sendClickResponse.sendClick("on",switchDataLists.get(position).getId());
                }
            }
        });
        holder.applianceImage.setImageDrawable(myActivity.getDrawable(Utility.getImageName(switchDataLists.get(position).getIcon())));
        // This uses the same "on" test as the tap handler, so for the bound data the state shown
        // and the command a tap sends agree.
        if(switchDataLists.get(position).getValStatus().equals("on")){
            holder.onOffButton.setImageDrawable(myActivity.getResources().getDrawable(R.drawable.on_icon));
            holder.tvOnOff.setText(myActivity.getResources().getString(R.string.on));
        }else{
            holder.onOffButton.setImageDrawable(myActivity.getResources().getDrawable(R.drawable.off_icon));
            holder.tvOnOff.setText(myActivity.getResources().getString(R.string.off));
        }

            // Delete passes the whole SwitchDataList entry rather than only its id.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendClickResponse.clickDeleteButton(switchDataLists.get(position));
                }
            });
    }

    @Override
    public int getItemCount() {
        return switchDataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView label,tvOnOff;
        ImageView onOffButton;
        ImageView applianceImage,deleteButton;
        SeekBar setIntensity;
        public ViewHolder(View view) {
            super(view);
            label=view.findViewById(R.id.label);
            tvOnOff=view.findViewById(R.id.tvOnOff);
            applianceImage=view.findViewById(R.id.applianceImage);
            onOffButton=view.findViewById(R.id.switchButton);
            setIntensity=view.findViewById(R.id.seekbar);
            deleteButton=view.findViewById(R.id.deleteButton);
        }
    }

    /**
     * A hosting screen implements this callback: sendClick gets the target status "on" or "off"
     * and the switch id, and clickDeleteButton gets the tapped entry.
     */
    public interface SendClickResponse{
        void sendClick(String status,String key);
        void clickDeleteButton(SwitchDataList switchDataList);
    }
}
