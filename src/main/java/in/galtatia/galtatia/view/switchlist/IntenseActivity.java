/*
 * Lets the user pick one switch from the list passed in the data extra and set its intensity with
 * a seek bar. The selected switch is held in dataList and marked through setSelected. The seek
 * bar, the label and the progress bar show that switch's intensity. Dragging updates the label and
 * the bar as it moves, and releasing the thumb stores the value on the switch and sends one
 * command to the server.
 */
package in.galtatia.galtatia.view.switchlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.IntenseAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;

import java.util.ArrayList;

public class IntenseActivity extends AppCompatActivity {

    @BindView(R.id.rvSwitchList)
    RecyclerView rvSwitchList;

    @BindView(R.id.seekbar)
    SeekBar seekBar;

    @BindView(R.id.tvIntensity)
    TextView tvIntensity;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Reassigned in onCreate from the intent before the adapter is created, so the adapter shares
     * the intent's list.
     */
    ArrayList<SwitchDataList> switchDataLists = new ArrayList<>();
    /**
     * The currently selected switch; it stays null only if the intent brought no switches.
     */
    SwitchDataList dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intense);
        ButterKnife.bind(this);
        switchDataLists = getIntent().getParcelableArrayListExtra("data");
        // The first switch starts out selected, and its intensity must be a decimal integer string
        // for parseInt. The label and the bar are set by hand here because the seek bar listener
        // is attached only later in onCreate.
        if (switchDataLists != null && switchDataLists.size() > 0) {
            dataList = switchDataLists.get(0);
            dataList.setSelected(true);
            seekBar.setProgress(Integer.parseInt(dataList.getIntensity()));
            tvIntensity.setText(dataList.getIntensity());
            progressBar.setProgress(Integer.parseInt(dataList.getIntensity()));
        }
        setupRecyclerView();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for setProgress calls made in code, so a row tap refreshes the label
                // and the bar. Only onStopTrackingTouch sends a command, so selecting a row never
                // sends one.
                tvIntensity.setText(String.valueOf(progress));
                progressBar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The command is "in," followed by the progress, e.g. 45 becomes "in,45". It is
                // sent once per release, not on every step, and kept as the selected switch's
                // intensity. With no switch selected nothing is sent.
                if (dataList != null) {
                    dataList.setIntensity(String.valueOf(seekBar.getProgress()));
                    callApiToOnorOff("in,"+seekBar.getProgress(),dataList.getId());
                }
            }
        });
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        IntenseAdapter switchListAdapter = new IntenseAdapter(this, switchDataLists);
        rvSwitchList.setLayoutManager(layoutManager);
        rvSwitchList.setAdapter(switchListAdapter);
        rvSwitchList.addOnItemTouchListener(new RecyclerTouchListener(IntenseActivity.this, rvSwitchList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Clears the old selection flag before dataList moves, so only one switch is
                // marked. notifyDataSetChanged then redraws every row, so both the old and the new
                // row update.
                dataList.setSelected(false);
                dataList = switchDataLists.get(position);
                dataList.setSelected(true);
                seekBar.setProgress(Integer.parseInt(dataList.getIntensity()));
                progressBar.setProgress(Integer.parseInt(dataList.getIntensity()));
                tvIntensity.setText(dataList.getIntensity());
                switchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        onBackPressed();

    }
    /**
     * Creates a new DataService for each command, so each seek bar release gets its own listener
     * and request.
     */
    private void callApiToOnorOff(String command, String id) {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if (serverResponse != null) {
                    boolean status = serverResponse.getStatus();

                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.callApiToOnOrOff(command, id);
    }
}
