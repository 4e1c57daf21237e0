/*
 * Lists switches for a sensor action, each row pairing a label with a drop-down, and forwards
 * every pick past the first entry to the SensorAction screen. onBindViewHolder writes the label,
 * tags the row with its position, restores the last entry chosen for that switch id from
 * pickedEntries (0 when none), and then attaches the selection listener. The listener records the
 * pick per switch id and calls submitClickReponse with the tagged position, the id and the entry's
 * text. It uses the same row layout as AddCustomSwitchBoardAdapter.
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
import in.galtatia.galtatia.view.sensoraction.SensorAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSensorAdapter extends RecyclerView.Adapter<AddSensorAdapter.ViewHolder> {
    Activity myActivity;
    List<SwitchDataList> switchDataLists = new ArrayList<>();
    // The entry last picked for each switch id, so that a reused row shows its own switch's pick.
    Map<String, Integer> pickedEntries = new HashMap<>();
    private clickListenerOnItem clickListenerOnItem;

    public AddSensorAdapter(Activity myActivity, List<SwitchDataList> switchDataLists, SensorAction ctx) {
        this.myActivity = myActivity;
        this.switchDataLists = switchDataLists;
        // The SensorAction screen receives every reported choice through clickListenerOnItem.
        this.clickListenerOnItem = ctx;
    }

    @NonNull
    @Override
    public AddSensorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_add_custom_swtich_board_adapter, parent, false);
        return new AddSensorAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddSensorAdapter.ViewHolder holder, final int position) {

        holder.textData.setText(switchDataLists.get(position).getLabel());
        // Stored so the listener can report this row's position when the spinner changes.
        holder.itemView.setTag(position);
        Integer picked = pickedEntries.get(switchDataLists.get(position).getId());
        // Restores the pick kept for this switch id; with no stored pick the spinner falls back to
        // entry 0.
        holder.switchBoard.setSelection(picked == null ? 0 : picked);

        holder.switchBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPos, long l) {

                // Only entries after the first count. Selecting entry 1 for id "a7" records a7→1
                // and reports it, while selecting entry 0 does neither.
                if (selectedPos > 0) {
                    pickedEntries.put(switchDataLists.get(position).getId(), selectedPos);
                    // The entry text is read from the spinner's own adapter at the chosen index; a
                    // null entry would reach the screen as the text "null".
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
     * Implemented by SensorAction; called with the row position, the switch id and the chosen
     * entry's text.
     */
    public interface clickListenerOnItem {
        void submitClickReponse(int position, String id, String type);
    }
}
