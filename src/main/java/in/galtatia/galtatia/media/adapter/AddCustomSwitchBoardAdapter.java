/*
 * Shows each switch in a list as a row with its label and a drop-down, and passes each real pick
 * to the AddCustomMode screen. Binding a row first restores the entry remembered for that switch
 * id in pickedEntries, then installs a selection listener. A pick above the first entry is stored
 * in that map and reported through submitClickReponse with the row position, the switch id and the
 * chosen entry's text. The first entry is never stored or reported, so it acts as the unpicked
 * state.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.view.inital.ui.addcustommode.AddCustomMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCustomSwitchBoardAdapter extends RecyclerView.Adapter<AddCustomSwitchBoardAdapter.ViewHolder> {
    Activity myActivity;
    List<SwitchDataList> switchDataLists = new ArrayList<>();
    // The entry last picked for each switch id, so that a reused row shows its own switch's pick.
    Map<String, Integer> pickedEntries = new HashMap<>();
    clickListenerOnItem clickListenerOnItem;

    /**
     * AddCustomMode is assigned to the callback field, so it must implement clickListenerOnItem.
     * The list is kept by reference, so the caller's later changes show after a notify.
     */
    public AddCustomSwitchBoardAdapter(Activity myActivity, List<SwitchDataList> switchDataLists, AddCustomMode ctx) {
        this.myActivity = myActivity;
        this.switchDataLists = switchDataLists;
        clickListenerOnItem = ctx;
    }

    @NonNull
    @Override
    public AddCustomSwitchBoardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_add_custom_swtich_board_adapter, parent, false);
        return new AddCustomSwitchBoardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddCustomSwitchBoardAdapter.ViewHolder holder, final int position) {
        holder.textData.setText(switchDataLists.get(position).getLabel());
        // The tag holds the bound position, which the listener reads back when it reports a pick.
        holder.itemView.setTag(position);
        Integer picked = pickedEntries.get(switchDataLists.get(position).getId());
        // A switch with no stored pick starts at entry 0; one picked at entry 3 earlier is put
        // back to 3 when its row is bound again.
        holder.switchBoard.setSelection(picked == null ? 0 : picked);
        holder.switchBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPos, long l) {
                // Entry 0 counts as no choice. Picking entry 2 for id "s1" stores s1→2 and reports
                // (row, "s1", text of entry 2), while going back to entry 0 changes neither the
                // map nor the screen.
                if (selectedPos > 0) {
                    pickedEntries.put(switchDataLists.get(position).getId(), selectedPos);
                    clickListenerOnItem.submitClickReponse((Integer) holder.itemView.getTag(), switchDataLists.get(position).getId(), String.valueOf(adapterView.getItemAtPosition(selectedPos)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return switchDataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatSpinner switchBoard;
        TextView textData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            switchBoard = itemView.findViewById(R.id.switchBoard);
            textData = itemView.findViewById(R.id.textData);

        }
    }

    /**
     * Receives the row position, the switch id, and the chosen entry's text (converted with
     * String.valueOf) in the parameter named type.
     */
    public interface clickListenerOnItem {
        void submitClickReponse(int position, String id, String type);
    }

}
