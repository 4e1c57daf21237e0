/*
 * Builds a custom mode from user input: the user types a label, picks a switch board from a
 * spinner, sets per-switch states in a list, and submits all of it to the server. onCreateView
 * creates the list and spinner adapters over shared backing lists before requesting the boards, so
 * the adapters exist when the board response arrives. Choosing a real board stores its id in
 * boardId and fetches that board's switches into the recycler list. Each switch change the adapter
 * reports is kept in customServerModelLists, one entry per switch id. Submit validates that list
 * and the label, then builds one CustomServerModel and posts it.
 */
package in.galtatia.galtatia.view.inital.ui.addcustommode;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.AddCustomSwitchBoardAdapter;
import in.galtatia.galtatia.media.adapter.SwitchBoardSpinnerAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.custommodelserver.CustomServerModel;
import in.galtatia.galtatia.media.modelclass.custommodelserver.CustomServerModelList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardModel;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.valid.Validations;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the switch adapter's click listener, so every switch change made in the list
 * arrives in submitClickReponse.
 */
public class AddCustomMode extends Fragment implements AddCustomSwitchBoardAdapter.clickListenerOnItem {


    @BindView(R.id.etMode)
    EditText enterMode;
    @BindView(R.id.switchBoard)
    AppCompatSpinner switchBoard;
    @BindView(R.id.switchListData)
    RecyclerView switchListData;

    /**
     * Backing list shared with the spinner adapter; once boards load, index 0 holds a placeholder
     * entry and real boards start at index 1.
     */
    private List<SwitchBoardList> switchBoardData = new ArrayList<>();

    private SwitchBoardSpinnerAdapter switchBoardAdapter;
    private AddCustomSwitchBoardAdapter addCustomSwitchBoardAdapter;
    private List<SwitchDataList> switchDataLists = new ArrayList<>();
    /**
     * Id of the board last chosen in the spinner; it is sent with getSwitchData and stored in each
     * recorded change, and stays empty until a real board is picked.
     */
    private String boardId = "";
    /**
     * Recorded switch changes, at most one per switch id, gathered across every board chosen; this
     * list becomes the payload of the mode.
     */
    private List<CustomServerModelList> customServerModelLists = new ArrayList<>();
    private CustomServerModel customServerModel;

    public AddCustomMode() {
        // Required empty public constructor
    }

    ReplaceFragments replaceFragments;
    RelativeLayout bottomBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_custom_mode, container, false);

        ButterKnife.bind(this, view);

        // The host activity must implement ReplaceFragments, or this cast throws
        // ClassCastException.
        replaceFragments = (ReplaceFragments) getActivity();

        // The adapters are created before the fetch so that the success callback can call
        // notifyDataSetChanged on them.
        setUpRecyclerView();
        setUpSwitchBoardSpinner();
        getSwitchBoardData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (replaceFragments != null) {
            // Hides the host's bottom bar each time this fragment resumes, not only once at
            // creation.
            bottomBar = replaceFragments.bottomBar();
            bottomBar.setVisibility(View.GONE);
        }
    }

    private void getSwitchBoardData() {

        DataService dataService = new DataService(getActivity());

        dataService.setOnServerListener(new DataService.ServerResponseListner<SwitchBoardModel>() {
            @Override
            public void onDataSuccess(SwitchBoardModel switchBoardModel) {

                // A missing or empty board list leaves the spinner unchanged.
                if (switchBoardModel != null && switchBoardModel.getData() != null && switchBoardModel.getData().size() > 0) {

                    if (switchBoardData.size() > 0)
                        switchBoardData.clear();

                    switchBoardData.addAll(switchBoardModel.getData());
                    // The placeholder is inserted after the real boards so it lands at index 0,
                    // which the selection listener ignores, so it never triggers a switch fetch.
                    switchBoardData.add(0, new SwitchBoardList("0", "", "Choose your option", "", "", "", "", "", true));
                    switchBoardAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });

        dataService.getSwitchBoardData(Application.sharedPref.getString("userId", ""), Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));

    }

    private void setUpSwitchBoardSpinner() {

        switchBoardAdapter = new SwitchBoardSpinnerAdapter(getActivity(), R.layout.spinner_item, R.id.itemname, switchBoardData);
        switchBoardAdapter.setDropDownViewResource(R.layout.spinner_item);
        switchBoard.setAdapter(switchBoardAdapter);
        switchBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index 0 is the placeholder; for example, picking the third row (i = 2) reads
                // switchBoardData.get(2), the second real board.
                if (i > 0) {

                    boardId = switchBoardData.get(i).getId();
                    getSwitchDetails();
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    private void setUpRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter holds this same switchDataLists reference, so the list is cleared and
        // refilled in place rather than reassigned.
        addCustomSwitchBoardAdapter = new AddCustomSwitchBoardAdapter(getActivity(), switchDataLists, this);
        switchListData.setLayoutManager(linearLayoutManager);
        switchListData.setAdapter(addCustomSwitchBoardAdapter);

    }

    private void getSwitchDetails() {


        DataService dataService = new DataService(getActivity());


        dataService.setOnServerListener(new DataService.ServerResponseListner<SwitchDataModel>() {
            @Override
            public void onDataSuccess(SwitchDataModel switchDataModel) {


                // A false status or an empty list keeps the previous board's switches on screen.
                if (switchDataModel != null && switchDataModel.getStatus() && switchDataModel.getData().size() > 0) {

                    if (switchDataLists.size() > 0)
                        switchDataLists.clear();

                    switchDataLists.addAll(switchDataModel.getData());
                    addCustomSwitchBoardAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Reads boardId as the spinner listener set it just before calling this method.
        dataService.getSwitchData(Application.sharedPref.getString("userId", ""), boardId, Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));


    }


    @Override
    public void submitClickReponse(int position, String switchId, String status) {


        // Replaces any earlier entry for the same switch id, so the last status wins; for example,
        // setting switch s1 to on and then to off leaves one entry (boardId, s1, off), now at the
        // end of the list.
        if (customServerModelLists.size() > 0) {

            int tag = getIndexOfTag(customServerModelLists, switchId);
            if (tag > -1) {
                customServerModelLists.remove(tag);
            }

        }

        customServerModelLists.add(new CustomServerModelList(boardId, switchId, status));


    }

    /**
     * Linear scan that returns the first index whose switch id matches ignoring case, or -1; the
     * board id is only logged, so the same switch id under two boards counts as one entry.
     */
    private int getIndexOfTag(List<CustomServerModelList> customServerModelLists, String switchId) {

        for (int i = 0; i < customServerModelLists.size(); i++) {

            Log.d("debugtag", "getIndexOfTag: " + customServerModelLists.get(i).getBoardId() + "~" + switchId + "~~" + customServerModelLists.get(i).getSwitchId());

            if (customServerModelLists.get(i).getSwitchId().equalsIgnoreCase(switchId))
                return i;
        }

        return -1;
    }

    @OnClick(R.id.submit)
    void clickSubmitButton() {

        // The model has to be built first, because callApiToAddMode sends whatever
        // customServerModel holds at that moment.
        if (checkValidations()) {

            setUpModelForServer();
            callApiToAddMode();

        }
    }

    private void callApiToAddMode() {


        DataService dataService = new DataService(getActivity());

        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {

                // The screen is left only on a successful response, if the user has not left it
                // already. On failure the label and collected entries stay for another try.
                if (serverResponse != null && serverResponse.getStatus() && isAdded()) {
                    getActivity().onBackPressed();
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });

        dataService.setUpAddModel(customServerModel);

    }

    private void setUpModelForServer() {

        // Packs the trimmed label, two fixed strings, the stored user id and the list of recorded
        // changes.
        customServerModel = new CustomServerModel(enterMode.getText().toString().trim(), "Test001", "create_mode", Application.sharedPref.getString("userId", ""), customServerModelLists);
    }

    private boolean checkValidations() {

        // Both checks always run, so an empty list together with an empty label shows two toasts,
        // one after the other.
        boolean status = true;

        if (customServerModelLists.size() > 0) {
        } else {
            Toast.makeText(getActivity(), "Please perform some action", Toast.LENGTH_SHORT).show();
            status = false;
        }

        if (Validations.isEmpty(enterMode.getText().toString().trim())) {
            Toast.makeText(getActivity(), "Please enter Label", Toast.LENGTH_SHORT).show();
            status = false;
        }

        return status;
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        // Leaves the screen through the host activity's back handling.
        getActivity().onBackPressed();
    }

}
