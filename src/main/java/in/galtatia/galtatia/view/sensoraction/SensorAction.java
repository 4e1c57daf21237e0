/*
 * Lets the user pick a switch board, load its switches, record a state for each one, and send
 * those choices together as one sensor action for the sensor id passed in the intent. onCreate
 * builds the list and spinner adapters before any request is made, because the server callbacks
 * refill the lists those adapters already hold and then notify them. Choosing a board fetches its
 * switches. Each switch row reports back through submitClickReponse, which keeps one pending entry
 * per switch id. Submit checks the pending entries, packs them into addSensorModel, posts it, and
 * closes the screen on a successful reply.
 */
package in.galtatia.galtatia.view.sensoraction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.AddSensorAdapter;
import in.galtatia.galtatia.media.adapter.SwitchBoardSpinnerAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.addSensor.AddSensorList;
import in.galtatia.galtatia.media.modelclass.addSensor.AddSensorModel;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardModel;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class SensorAction extends AppCompatActivity implements AddSensorAdapter.clickListenerOnItem {

    @BindView(R.id.switchBoard)
    AppCompatSpinner switchBoard;

    @BindView(R.id.switchListData)
    RecyclerView switchListData;

    @BindView(R.id.state)
    AppCompatSpinner stateSpinner;

    @BindView(R.id.customLayout)
    LinearLayout customlayout;

    private SwitchBoardSpinnerAdapter switchBoardAdapter;
    private AddSensorAdapter addSensorAdapter;

    /**
     * Shared by reference with switchBoardAdapter, so it is cleared and refilled in place rather
     * than replaced; once data arrives, index 0 holds the prompt entry.
     */
    private List<SwitchBoardList> switchBoardData = new ArrayList<>();
    /**
     * Id of the board chosen in the spinner; it is stamped on each pending entry and sent with the
     * switch request, and stays empty until a real board is picked.
     */
    private String boardId = "";
    /**
     * Shared by reference with addSensorAdapter, so updates must change this list in place and
     * then notify the adapter.
     */
    private List<SwitchDataList> switchDataLists = new ArrayList<>();

    private AddSensorModel addSensorModel;
    /**
     * Pending switch states, at most one per switch id compared case-insensitively; the latest tap
     * for a switch replaces its earlier entry.
     */
    List<AddSensorList> addSensorLists = new ArrayList<>();
    String sensorId = "";
    /**
     * Last state picked in the state spinner; it stays empty if the user never picks beyond the
     * first item.
     */
    String stateName = "";

    @BindView(R.id.tvheaderName)
    TextView tvheadername;
    String label = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_action);
        ButterKnife.bind(this);
        // sensorId is only read back at submit time, when it goes into the request; label is only
        // shown in the header.
        sensorId = getIntent().getStringExtra("sensorid");
        label = getIntent().getStringExtra("name");
        tvheadername.setText(label);
        // The adapters must exist before getSwitchBoardData, whose callback notifies
        // switchBoardAdapter.
        setUpRecyclerView();
        setUpSwitchBoardSpinner();
        setUpStateSpinner();
        getSwitchBoardData();
    }

    private void setUpStateSpinner() {
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as the prompt, so picking it keeps the previous stateName
                // instead of clearing it.
                if (position > 0)
                    stateName = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setUpRecyclerView() {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // The activity is passed twice: once as the context and once as the listener that receives
        // submitClickReponse from each row.
        addSensorAdapter = new AddSensorAdapter(this, switchDataLists, this);
        switchListData.setLayoutManager(layoutManager);
        switchListData.setAdapter(addSensorAdapter);

    }

    private void getSwitchBoardData() {
        DataService dataService = new DataService(SensorAction.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<SwitchBoardModel>() {
            @Override
            public void onDataSuccess(SwitchBoardModel switchBoardModel) {
                if (switchBoardModel != null) {
                    if (switchBoardModel.getData() != null && switchBoardModel.getData().size() > 0) {
                        if (switchBoardData.size() > 0) {
                            switchBoardData.clear();
                        }
                        switchBoardData.addAll(switchBoardModel.getData());
                        // The prompt is inserted after the server items so it sits at position 0.
                        // The spinner listener skips position 0, so selecting position 2, for
                        // example, picks the second board from the server.
                        switchBoardData.add(0, new SwitchBoardList("0", "", "Choose your option", "","","","","",true));
                        switchBoardAdapter.notifyDataSetChanged();
                        customlayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty board list hides the controls but keeps their space, since
                        // INVISIBLE views still take part in layout; a null model changes nothing.
                        customlayout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Credentials come from shared preferences with empty-string defaults. The listener is set
        // before this call so the reply has a handler.
        dataService.getSwitchBoardData(Application.sharedPref.getString("userId", ""), Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));
    }

    private void setUpSwitchBoardSpinner() {
        switchBoardAdapter =
                new SwitchBoardSpinnerAdapter(SensorAction.this, R.layout.spinner_item, R.id.itemname, switchBoardData);
        switchBoardAdapter.setDropDownViewResource(R.layout.spinner_item);
        switchBoard.setAdapter(switchBoardAdapter);
        switchBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // The position maps straight into switchBoardData because the prompt takes
                    // index 0 in both the spinner and the list.
                    boardId = switchBoardData.get(position).getId();
                    getSwitchDetails();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getSwitchDetails() {
        DataService dataService = new DataService(SensorAction.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<SwitchDataModel>() {
            @Override
            public void onDataSuccess(SwitchDataModel switchDataModel) {
                // A false status or an empty list leaves the switches already shown in place.
                if (switchDataModel != null && switchDataModel.getStatus()) {
                    if (switchDataModel.getData().size() > 0) {
                        if (switchDataLists.size() > 0) {
                            switchDataLists.clear();
                        }
                        switchDataLists.addAll(switchDataModel.getData());
                        addSensorAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getSwitchData(Application.sharedPref.getString("userId", ""), boardId, Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));
    }


    @Override
    public void submitClickReponse(int position, String switchId, String state) {
        // Removes any pending entry for this switch and appends the new one, so it moves to the
        // end: with [A:on, B:off], tapping A to off gives [B:off, A:off]. The entry records the
        // board selected at tap time, while the lookup matches on switch id only.
        if (addSensorLists.size() > 0) {
            int indexofTag = getIndexOfTag(addSensorLists, switchId);
            if (indexofTag > -1) {
                addSensorLists.remove(indexofTag);
            }
        }
        addSensorLists.add(new AddSensorList(boardId, switchId, state));
    }

    private int getIndexOfTag(List<AddSensorList> addSensorLists, String tag) {
        for (int i = 0; i < addSensorLists.size(); i++) {
            // Returns the first index whose switch id equals tag ignoring case, or -1 if there is
            // none.
            if (addSensorLists.get(i).getSwitchId().equalsIgnoreCase(tag)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.backButton)
    void backButton() {
        onBackPressed();
    }

    @OnClick(R.id.submit)
    void clickSubmitButton() {
        // The model must be built before the request, since callApiToAddSensor sends the
        // addSensorModel field rather than taking it as an argument.
        if (checkValidations()) {
            setUpModelForServer();
            callApiToAddSensor();
        }
    }

    private void callApiToAddSensor() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                // Only a reply with status true closes the screen; a false status or a failure
                // leaves it open with the choices intact.
                if (serverResponse != null && serverResponse.getStatus()) {
                    onBackPressed();
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.addSensor(addSensorModel);
    }

    private boolean checkValidations() {
        // Only checks that at least one switch state was recorded; stateName and boardId are not
        // checked here.
        if (addSensorLists.size() <= 0) {
            Toast.makeText(this, "Please perform some action", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    private void setUpModelForServer() {
        // Reads sensorId, stateName and userId at submit time, so the latest state spinner choice
        // is the one that gets sent.
        addSensorModel = new AddSensorModel("Test001", "add_sensor_action", sensorId, stateName, Application.sharedPref.getString("userId", ""), addSensorLists);
    }
}
