/*
 * Shows the switches of one board in a two-column grid, with active and inactive counts, a power
 * reading and a button that turns every switch on or off. onCreate reads the board id, label and
 * code from intent extras, and onResume fetches through getSwitchDetails. A refetch also follows a
 * successful bulk toggle, a switch deletion, a true bottom-sheet response and an OK result from
 * the edit screen. getSwitchDetails refills switchDataLists in place so the adapter keeps seeing
 * the same list. Between onStart and onStop a local broadcast receiver patches single switch
 * states from "actionSwitch" intents and recounts them without a network call.
 */
package in.galtatia.galtatia.view.switchlist;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.SwitchListAdapter;
import in.galtatia.galtatia.media.modelclass.ChangePasswordREsponse;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.view.inital.LoginActivity;
import in.galtatia.galtatia.view.inital.ui.slideshow.BottomSheetFragment;

import java.util.ArrayList;

/**
 * Acts as the listener for both the bottom sheet (sendClickRresponse) and the grid adapter
 * (sendClick, clickDeleteButton), so taps inside those components come back here as API calls or
 * refetches.
 */
public class SwitchList extends AppCompatActivity implements BottomSheetFragment.sendClickResponseToFragment, SwitchListAdapter.SendClickResponse {

    @BindView(R.id.switchBoardList)
    RecyclerView switchBoardList;
    private SwitchListAdapter switchListAdapter;
    /**
     * The only list handed to the adapter in setupRecyclerView. It is cleared and refilled, never
     * replaced, so the adapter's reference stays valid. updateSwitchStatus also counts it, and
     * clickIntenseScreenLayout passes it to IntenseActivity.
     */
    ArrayList<SwitchDataList> switchDataLists = new ArrayList<>();
    @BindView(R.id.activeDevices)
    TextView activeDevices;
    @BindView(R.id.inactiveDevices)
    TextView inActiveDevices;
    @BindView(R.id.pageLabel)
    TextView pageLabel;
    @BindView(R.id.turnOff)
    AppCompatButton turnOffOn;
    @BindView(R.id.noDataFound)
    TextView noDataFound;
    @BindView(R.id.intenseCardView)
    CardView intenseCardView;
    @BindView(R.id.powerConsumption)
    TextView powerConsumption;
    String boardId = "";
    String label = "";
    private Dialog deleteDialog;
    private String device_code = "";
    SwitchDataList switchDataListSingle;
    /**
     * Last response whose status was true and whose data was non-empty; clickEditButton sends it
     * to EditSwitchList. It stays null until such a response arrives.
     */
    SwitchDataModel switchDataModel;
    /**
     * Switch chosen for deletion by clickDeleteButton and read later by callApiToDeleteSwitch when
     * the dialog is confirmed.
     */
    SwitchDataList switchDataList;

    /**
     * Dispatches on the "type" extra. Only "switch" does any work; the other listed types and any
     * unknown type pass with no effect. The extras and "type" must be present, because switching
     * on a null String throws NullPointerException.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            switch (intent.getExtras().getString("type"))
            {
                case "switch":
                    updateSwitchStatus(intent);
                    break;
                case "getConnectionStatus":

                    break;
                case "deliverStatus":

                    break;
                case "caseClose":

                    break;
            }
        }
    };
    /**
     * Set again in both onStart and callBroadcast; onStop uses it to unregister the receiver.
     */
    private LocalBroadcastManager mgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_list);
        ButterKnife.bind(this);
        // boardId is sent with every board request and compared in updateSwitchStatus, so the
        // launcher must supply "board_id".
        boardId = getIntent().getStringExtra("board_id");
        label = getIntent().getStringExtra("label");
        device_code = getIntent().getStringExtra("board_code");
        pageLabel.setText(label);
        // Must run before any fetch, because getSwitchDetails calls notifyDataSetChanged on
        // switchListAdapter, which is created here.
        setupRecyclerView();
        // Sends an "actionSwitch" intent of type "switch" with no other extras, from onCreate,
        // before onStart registers mMessageReceiver.
        callBroadcast();
    }

    /**
     * A fresh DataService and listener are made on each call. The request carries userId,
     * login_token and sub_user from Application.sharedPref together with boardId. A null response
     * or a failure leaves the screen as it was.
     */
    private void getSwitchDetails() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<SwitchDataModel>() {
            @Override
            public void onDataSuccess(SwitchDataModel switchDataModel) {
                if (switchDataModel != null) {
                    // Code "1008" clears the preferences but the push token and returns to login.
                    // The method does not return here, so the checks below still run on the same
                    // response, and getCode must not be null.
                    if (switchDataModel.getCode().equals("1008")) {
                        SharedPreferences.Editor editor = Application.sharedPref.edit();
                        editor.clear();
                        editor.putString("firebaseToken", Application.sharedPref.getString("firebaseToken", ""));
                        editor.apply();
                        Toast.makeText(SwitchList.this, "Session Expired", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(SwitchList.this, LoginActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    }
                    // getStatus and getData must be non-null here. A false status or empty data
                    // shows noDataFound and makes the card and grid INVISIBLE, so they keep their
                    // layout space, and switchDataModel keeps its previous value.
                    if (switchDataModel.getStatus() && switchDataModel.getData().size() > 0) {
                        noDataFound.setVisibility(View.GONE);
                        intenseCardView.setVisibility(View.VISIBLE);
                        switchBoardList.setVisibility(View.VISIBLE);
                        SwitchList.this.switchDataModel = switchDataModel;
                        if (switchDataLists.size() > 0) {
                            switchDataLists.clear();
                        }
                        // getActive is parsed as a number, so a non-numeric value throws
                        // NumberFormatException. For example, "3" gives the pink turn-off label
                        // and "0" the purple turn-on label. callApiToTurnOffOrOn later chooses its
                        // action from this text.
                        if (Integer.parseInt(switchDataModel.getActive()) > 0) {
                            turnOffOn.setText(getResources().getString(R.string.trunOff));
                            turnOffOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.curve_background_pink));
                        } else {
                            turnOffOn.setText(getResources().getString(R.string.turnOn));
                            turnOffOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.curve_background_purple));
                        }
                        switchDataLists.addAll(switchDataModel.getData());
                        switchListAdapter.notifyDataSetChanged();
                        activeDevices.setText(switchDataModel.getActive());
                        inActiveDevices.setText(switchDataModel.getInactive());

                        // A null current_voltage is shown as Utility.getPower("0"), not left
                        // blank.
                        if (switchDataModel.getCurrent_voltage() != null) {
                            powerConsumption.setText(Utility.getPower(switchDataModel.getCurrent_voltage()));
                        } else {
                            powerConsumption.setText(Utility.getPower("0"));
                        }

                    } else {
                        noDataFound.setVisibility(View.VISIBLE);
                        intenseCardView.setVisibility(View.INVISIBLE);
                        switchBoardList.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getSwitchData(Application.sharedPref.getString("userId", ""), boardId, Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));

    }

    /**
     * Two columns per row. Plain taps do nothing here; a long press opens the bottom sheet for the
     * switch at that position in switchDataLists.
     */
    private void setupRecyclerView() {
        switchBoardList.setLayoutManager(new GridLayoutManager(this, 2));
        switchListAdapter = new SwitchListAdapter(this, switchDataLists, this);
        switchBoardList.setAdapter(switchListAdapter);
        switchBoardList.addOnItemTouchListener(new RecyclerTouchListener(this, switchBoardList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {
                showInAppDialogue(switchDataLists.get(position).getId());
            }
        }));
    }

    /**
     * Puts the switch id and type "switch" in the fragment's arguments. The fragment is built with
     * this activity as its listener, so its sendClickRresponse(true) triggers a refetch.
     */
    public void showInAppDialogue(String id) {
        iconScreen = new BottomSheetFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", "switch");
        iconScreen.setArguments(bundle);
        iconScreen.show(getSupportFragmentManager(), BottomSheetFragment.class.getName());
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        onBackPressed();
    }

    /**
     * The action depends on the button's current text, which getSwitchDetails and
     * updateSwitchStatus keep in step with the active count. Text that matches neither string does
     * nothing.
     */
    @OnClick(R.id.turnOff)
    void callApiToTurnOffOrOn() {
        if (turnOffOn.getText().toString().equals(getResources().getString(R.string.turnOn))) {
            callApiToTurnOnOrOffAll("on_all");
        } else if (turnOffOn.getText().toString().equals(getResources().getString(R.string.trunOff))) {
            callApiToTurnOnOrOffAll("off_all");
        }

    }

    /**
     * Sends "on_all" or "off_all" with userId and boardId. Only a reply with a true status
     * refetches, so the counts and button label then follow the server's state.
     */
    private void callApiToTurnOnOrOffAll(String status) {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if (serverResponse != null) {
                    if (serverResponse.getStatus()) {
                        getSwitchDetails();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.callApiToOnOrOffAllDevice(Application.sharedPref.getString("userId", ""), boardId, status);

    }

    /**
     * A false response changes nothing on screen.
     */
    @Override
    public void sendClickRresponse(boolean response) {
        if (response) {
            getSwitchDetails();
        }
    }

    @OnClick(R.id.deleteButton)
    void clickDeleteBoardButton() {
        // Passing true makes the dialog's yes button call callApiToDeleteSwitchBoard.
        showDeleteDialog(getResources().getString(R.string.are_you_sure_you_want_to_delete_this_switch_board), true);
    }

    @OnClick(R.id.editButton)
    void clickEditButton() {
        Intent intent = new Intent(this, EditSwitchList.class);
        intent.putExtra("data", switchDataModel);
        // onActivityResult does not check this request code; any RESULT_OK return refetches.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getSwitchDetails();
        }
    }

    /**
     * Forwards the adapter's per-switch toggle; the reply triggers no refetch here.
     */
    @Override
    public void sendClick(String status, String id) {
        Log.d("SwitchList", "sendClick: " + status);
        callApiToOnorOff(status, id);
    }

    @Override
    public void clickDeleteButton(SwitchDataList switchDataListSelected) {
        // Must be stored before the dialog opens, because callApiToDeleteSwitch reads this field
        // when yes is pressed.
        switchDataList = switchDataListSelected;
        showDeleteDialog(getResources().getString(R.string.are_you_sure_you_want_to_delete_this_switch), false);

    }

    private void callApiToOnorOff(String status, String id) {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if (serverResponse != null) {
                    if (serverResponse.getStatus()) {

                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.callApiToOnOrOff(status, id);
    }

    /**
     * Only acts when the "boardId" extra equals this screen's boardId; that extra must be
     * non-null. Switches match on getValCount, not getId, and the count is taken after the update.
     * For example, with four switches and two on, an "off" for one of them gives active "1" and
     * inactive "3", and the button keeps its turn-off label. getValStatus must be non-null for
     * every item.
     */
    private void updateSwitchStatus( Intent intent)
    {
        String deviceName = intent.getExtras().getString("deviceName");
        String switchID = intent.getExtras().getString("switchId");
        String boardid = intent.getExtras().getString("boardId");
        String action = intent.getExtras().getString("action");

        if(boardid.equals(boardId)) {
            int countActive = 0;
            for (SwitchDataList switchList : switchDataLists)
            {
                if (switchList.getValCount().equals(switchID))
                    switchList.setValStatus(action);

                if (switchList.getValStatus().equals("on"))
                    countActive++;
            }

            // Same label and colour rule as getSwitchDetails, so callApiToTurnOffOrOn stays
            // consistent after a broadcast.
            if (countActive > 0) {
                turnOffOn.setText(getResources().getString(R.string.trunOff));
                turnOffOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.curve_background_pink));
            } else {
                turnOffOn.setText(getResources().getString(R.string.turnOn));
                turnOffOn.setBackgroundDrawable(getResources().getDrawable(R.drawable.curve_background_purple));
            }

            activeDevices.setText(String.valueOf(countActive));
            inActiveDevices.setText(String.valueOf(switchDataLists.size() - countActive));

            switchListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mgr = LocalBroadcastManager.getInstance(this);
        // Registration is paired with onStop, so broadcasts update the list only while the
        // activity is started.
        mgr.registerReceiver(mMessageReceiver, new IntentFilter("actionSwitch"));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMessageReceiver != null)
            mgr.unregisterReceiver(mMessageReceiver);
    }

    private void callBroadcast() {
        Intent intent = new Intent("actionSwitch");
        intent.putExtra("type", "switch");
        mgr = LocalBroadcastManager.getInstance(this);
        mgr.sendBroadcast(intent);
    }

    @OnClick(R.id.intenseCardView)
    void clickIntenseScreenLayout() {
        Intent intent = new Intent(this, IntenseActivity.class);
        // Sends the live list, including any states patched by broadcasts since the last fetch.
        intent.putParcelableArrayListExtra("data", switchDataLists);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The only fetch on launch, since onCreate does not call getSwitchDetails. It also runs
        // whenever the screen returns to the foreground.
        getSwitchDetails();
    }

    private BottomSheetFragment iconScreen;

    /**
     * Any dialog already showing is dismissed first, so at most one is visible.
     * setCancelable(false) means only "no" or a successful delete closes it; after a false status
     * it stays open. isBoard chooses which delete runs on yes.
     */
    private void showDeleteDialog(String text, boolean isBoard) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        deleteDialog = new Dialog(this, R.style.myAlertDialogStyle);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.delete_dialoge_common);
        deleteDialog.setCancelable(false);
        Button ok = deleteDialog.findViewById(R.id.yes);
        Button cancel = deleteDialog.findViewById(R.id.no);
        TextView textView = deleteDialog.findViewById(R.id.text);
        textView.setText(text);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBoard) {
                    callApiToDeleteSwitchBoard();
                } else {
                    callApiToDeleteSwitch();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
        // Makes the dialog full width with content height.
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sends userId, boardId and device_code. The server message is toasted whatever the status; on
     * success the dialog is dismissed and onBackPressed leaves the screen.
     */
    private void callApiToDeleteSwitchBoard() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ChangePasswordREsponse>() {
            @Override
            public void onDataSuccess(ChangePasswordREsponse changePasswordREsponse) {
                if (changePasswordREsponse != null) {
                    Toast.makeText(SwitchList.this, changePasswordREsponse.getMsg(), Toast.LENGTH_SHORT).show();
                    if (changePasswordREsponse.getStatus()) {
                        if (deleteDialog != null && deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.callApiToDeleteBoard(Application.sharedPref.getString("userId", ""), boardId, device_code);
    }

    /**
     * Reads switchDataList, which is set whenever the dialog was opened with isBoard false,
     * because only clickDeleteButton opens it that way. On success it dismisses the dialog and
     * refetches, staying on this screen.
     */
    private void callApiToDeleteSwitch() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ChangePasswordREsponse>() {
            @Override
            public void onDataSuccess(ChangePasswordREsponse changePasswordREsponse) {
                if (changePasswordREsponse != null) {
                    Toast.makeText(SwitchList.this, changePasswordREsponse.getMsg(), Toast.LENGTH_SHORT).show();
                    if (changePasswordREsponse.getStatus()) {
                        if (deleteDialog != null && deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                        getSwitchDetails();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.callApiToDeleteSwitch(Application.sharedPref.getString("userId", ""), boardId, switchDataList.getId());
    }


}
