/*
 * Lets each switch be set to one of two button types with a radio group, and reports every change,
 * along with the switch id, to the EditSwitchList screen. A row first shows the switch's icon. It
 * then gets a listener that maps radioButton to type "0" and radioButton2 to type "1" and calls
 * clickResponse. Only after that is the stored type checked, so binding itself can trigger a
 * report.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.view.switchlist.EditSwitchList;

import java.util.ArrayList;
import java.util.List;

public class EditSwitchListAdapter extends RecyclerView.Adapter<EditSwitchListAdapter.ViewHolder> {
    Activity myActivity;
    List<SwitchDataList> switchDataLists = new ArrayList<>();
    submiClickResponse submiClickResponse;

    public EditSwitchListAdapter(Activity myActivity, List<SwitchDataList> switchDataLists, EditSwitchList editSwitchList) {
        this.myActivity = myActivity;
        this.switchDataLists = switchDataLists;
        this.submiClickResponse = editSwitchList;
    }

    @NonNull
    @Override
    public EditSwitchListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_edit_swtich_list_adapter, parent, false);
        return new EditSwitchListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EditSwitchListAdapter.ViewHolder holder, final int position) {
        // Utility.getImageName turns the stored icon name into the drawable id shown for this
        // switch.
        holder.applianceImage.setImageDrawable(myActivity.getResources().getDrawable(Utility.getImageName(switchDataLists.get(position).getIcon())));

        // The listener is attached before the stored type is checked below. A check that changes
        // the selected button therefore fires it and reports that type for this switch.
        holder.setButtonType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton:
                        holder.setButtonType.check(R.id.radioButton);
                        submiClickResponse.clickResponse("0", switchDataLists.get(position).getId());
                        break;
                    case R.id.radioButton2:
                        holder.setButtonType.check(R.id.radioButton2);
                        submiClickResponse.clickResponse("1", switchDataLists.get(position).getId());

                        break;
                }
            }
        });

        // Type "1", in either case, selects radioButton2, while every other value, including "0",
        // selects radioButton. A null type throws here.
        if (switchDataLists.get(position).getType().equalsIgnoreCase("1")) {
            holder.setButtonType.check(R.id.radioButton2);
        } else {
            holder.setButtonType.check(R.id.radioButton);
        }
    }

    @Override
    public int getItemCount() {
        return switchDataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioGroup setButtonType;
        ImageView applianceImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            applianceImage = itemView.findViewById(R.id.applianceImage);
            setButtonType = itemView.findViewById(R.id.radioGroup);
        }
    }

    /**
     * type is "0" or "1" as chosen in the radio group, and id is the switch's id.
     */
    public interface submiClickResponse {
        void clickResponse(String type, String id);
    }
}
