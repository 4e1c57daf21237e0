/*
 * Shows the switches handed over in the intent's data extra, lets each row report a chosen option,
 * and submits all chosen options as one change request. Rows call clickResponse, which keeps one
 * pending entry per switch id. If nothing was chosen, submit simply leaves the screen. Otherwise
 * it builds editSwitchModel from the pending entries and sends it, and a successful reply finishes
 * the activity with RESULT_OK.
 */
package in.galtatia.galtatia.view.switchlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.EditSwitchListAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.editswitch.EditSwitchListServer;
import in.galtatia.galtatia.media.modelclass.editswitch.EditSwitchModel;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class EditSwitchList extends AppCompatActivity implements EditSwitchListAdapter.submiClickResponse {

    @BindView(R.id.switchBoardList)
    RecyclerView switchBoardList;

    private EditSwitchListAdapter switchListAdapter;


    /**
     * Filled once in onCreate before the adapter is created; the adapter shares this list.
     */
    List<SwitchDataList> switchDataLists = new ArrayList<>();
    /**
     * Pending changes, at most one per switch id compared case-insensitively.
     */
    List<EditSwitchListServer> editSwitchListServers = new ArrayList<>();

    @BindView(R.id.activeDevices)
    TextView activeDevices;

    @BindView(R.id.inactiveDevices)
    TextView inActiveDevices;
    SwitchDataModel switchDataModel;

    EditSwitchModel editSwitchModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_switch_list);
        ButterKnife.bind(this);
        switchDataModel = getIntent().getParcelableExtra("data");
        // Without the extra, the count labels keep their layout text and the list stays empty.
        if (switchDataModel != null) {
            activeDevices.setText(switchDataModel.getActive());
            inActiveDevices.setText(switchDataModel.getInactive());
            if (switchDataModel.getData().size() > 0) {
                switchDataLists.addAll(switchDataModel.getData());
            }
        }
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        switchBoardList.setLayoutManager(layoutManager);
        switchListAdapter = new EditSwitchListAdapter(this, switchDataLists, this);
        switchBoardList.setAdapter(switchListAdapter);
    }

    @Override
    public void clickResponse(String clickedOption, String id) {
        // A repeat choice for the same switch replaces the earlier one and moves it to the end:
        // [s1:a, s2:b] followed by s1:c gives [s2:b, s1:c].
        if (editSwitchListServers.size() > 0) {
            int indexOfTag = getIndexOfTag(editSwitchListServers, id);
            if (indexOfTag > -1) {
                editSwitchListServers.remove(indexOfTag);
            }
        }
        editSwitchListServers.add(new EditSwitchListServer(id, clickedOption));
    }

    private int getIndexOfTag(List<EditSwitchListServer> editSwitchListServers, String id) {
        for (int i = 0; i < editSwitchListServers.size(); i++) {
            // Logs each comparison at debug level; the stored id appears twice in the message.
            Log.d("EditSwitchList", "getIndexOfTag: " + editSwitchListServers.get(i).getSwitchId() + "~" + id + "~~" + editSwitchListServers.get(i).getSwitchId());
            if (editSwitchListServers.get(i).getSwitchId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.submit)
    void clickSubmitButton() {
        // With no pending changes there is nothing to send, so the screen closes without setting a
        // result.
        if (editSwitchListServers.size() > 0) {
            // The model must exist before the call, because callApiToChangeButtonType sends the
            // editSwitchModel field.
            setUpServerModel();
            callApiToChangeButtonType();
        } else {
            onBackPressed();
        }
    }

    private void callApiToChangeButtonType() {
        DataService service = new DataService(this);
        service.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if (serverResponse != null && serverResponse.getStatus()) {
                    // An empty intent with RESULT_OK tells the launching activity that the change
                    // was accepted; a false status or a failure keeps this screen open and sets no
                    // result.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        service.callApiToChangeButtonType(editSwitchModel);
    }

    private void setUpServerModel() {
        // userId comes from shared preferences and is empty if it was never stored.
        editSwitchModel = new EditSwitchModel("Test001", "change_btn", Application.sharedPref.getString("userId", ""), editSwitchListServers);
    }
}
