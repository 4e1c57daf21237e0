/*
 * Builds the signed-in user's home screen: a horizontal list of home items and a horizontal list
 * of switch boards, both fetched again on every resume using ids read from shared preferences.
 * Adapters are created once in onCreateView over the fragment's own lists, and each server
 * callback edits those same lists in place and then notifies. Tapping an online board opens
 * SwitchList with its id, label and code. Long-pressing a board opens a dialog that picks one of a
 * fixed set of icons and/or edits the label, then posts the change and reloads the boards on
 * success. The host activity supplies the drawer, logout and bottom bar through ReplaceFragments.
 */
package in.galtatia.galtatia.view.inital.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.HomeAdapter;
import in.galtatia.galtatia.media.adapter.IconAdapter;
import in.galtatia.galtatia.media.adapter.SwitchBoardAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.home.HomeDataList;
import in.galtatia.galtatia.media.modelclass.home.HomeDataModel;
import in.galtatia.galtatia.media.modelclass.iconclass.IconModel;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;
import in.galtatia.galtatia.view.switchlist.SwitchList;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * The field names and view ids are crossed: homeListData shows homeData but is bound to
     * otherComponentData.
     */
    @BindView(R.id.otherComponentData)
    RecyclerView homeListData;
    /**
     * The view with id homeListData shows the switch boards, not homeData.
     */
    @BindView(R.id.homeListData)
    RecyclerView switchBoardList;

    @BindView(R.id.yourRoomText)
    TextView yourRoomText;

    @BindView(R.id.tvheaderName)
    TextView tvHeaderName;

    /**
     * Taken from the host activity in onCreateView and used for the drawer, bottom bar and logout.
     */
    private ReplaceFragments replaceFragments;
    private RelativeLayout bottomBar;

    /**
     * Shared by reference with HomeAdapter, so it is cleared and refilled rather than reassigned;
     * a new list would not reach the adapter.
     */
    List<HomeDataList> homeData = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private SwitchBoardAdapter switchBoardAdapter;
    /**
     * Shared by reference with SwitchBoardAdapter, so it is always cleared and refilled in place.
     */
    private List<SwitchBoardList> switchBoardData = new ArrayList<>();
    /**
     * Holds the first board of the latest non-empty load, which is flagged as selected.
     */
    private SwitchBoardList switchBoardListData;
    /**
     * Filled by setUpIconListModel, and its order fixes the grid positions that the icon click
     * handler indexes into.
     */
    private List<IconModel> icondata = new ArrayList<>();
    /**
     * Sent as the icon name in the update request. It is set only on Save while an icon is
     * selected and otherwise keeps its earlier value.
     */
    private String iconName = "";
    /**
     * The icon currently picked in the grid. The old pick is unflagged before a new one is
     * flagged, so at most one icon shows as selected through this field.
     */
    private IconModel iconModel;
    private Dialog changeIconDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // An empty string is passed to Utility.getName when no name is stored.
        tvHeaderName.setText(Utility.getName(Application.sharedPref.getString("name", "")));
        // The cast throws ClassCastException if the host activity does not implement
        // ReplaceFragments.
        replaceFragments = (ReplaceFragments) getActivity();
        setUpIconListModel();
        // Both adapters exist before onResume starts the requests, so the callbacks can notify
        // them.
        setUpHomeRecyclerView();
        setUpSwitchBoardRecyclerView();
        return view;
    }

    /**
     * homeData is replaced only when the response has at least one item. A null or empty response,
     * or a failure, leaves the current list on screen.
     */
    private void getHomeDataFromServer() {
        // Each request gets its own DataService and listener, so the home and board calls do not
        // share callbacks.
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<HomeDataModel>() {
            @Override
            public void onDataSuccess(HomeDataModel homeDataModel) {
                if (homeDataModel != null && homeDataModel.getData() != null) {
                    if (homeDataModel.getData().size() > 0) {
                        // For example, with 3 old items and 5 returned, the list ends with exactly
                        // those 5.
                        if (homeData.size() > 0) {
                            homeData.clear();
                        }
                        homeData.addAll(homeDataModel.getData());
                        homeAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });

        // userId falls back to an empty string when none is stored.
        dataService.getHomeData(Application.sharedPref.getString("userId", ""));
    }

    private void setUpHomeRecyclerView() {
        homeListData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeAdapter = new HomeAdapter(getActivity(), homeData);
        homeListData.setAdapter(homeAdapter);
    }

    @OnClick(R.id.drawerImage)
    void clickToOpenDrawer() {
        if (replaceFragments != null) {
            replaceFragments.clickDrawr();
        }
    }

    /**
     * Code "1008" makes the host log the user out. An empty board list hides the "your room"
     * header and clears the boards shown.
     */
    private void getSwitchBoardData() {
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<SwitchBoardModel>() {
            @Override
            public void onDataSuccess(SwitchBoardModel switchBoardModel) {
                if (switchBoardModel != null) {
                    // Any code other than "1008" is treated as a normal result, including a null
                    // or empty data list.
                    if (!switchBoardModel.getCode().equals("1008")) {
                        if (switchBoardModel.getData() != null && switchBoardModel.getData().size() > 0) {
                            if (switchBoardData.size() > 0) {
                                switchBoardData.clear();
                            }
                            yourRoomText.setVisibility(View.VISIBLE);
                            switchBoardData.addAll(switchBoardModel.getData());
                            // For example, a response of 4 boards flags the board at index 0 as
                            // selected.
                            switchBoardListData = switchBoardData.get(0);
                            switchBoardListData.setSelected(true);
                            switchBoardAdapter.notifyDataSetChanged();
                        } else {
                            yourRoomText.setVisibility(View.GONE);
                            // Clearing the list and notifying removes any boards left from an
                            // earlier load.
                            switchBoardData.clear();
                            switchBoardAdapter.notifyDataSetChanged();
                        }
                    } else {
                        replaceFragments.clickLogoutButton();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });

        // Each of the three stored values falls back to an empty string when missing.
        dataService.getSwitchBoardData(Application.sharedPref.getString("userId", ""), Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));
    }


    private void setUpSwitchBoardRecyclerView() {
        switchBoardList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        switchBoardAdapter = new SwitchBoardAdapter(getActivity(), switchBoardData);
        switchBoardList.setAdapter(switchBoardAdapter);

        switchBoardList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                switchBoardList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Only boards whose current_state is "1" open; every other state shows the offline
                // toast.
                if (switchBoardData.get(position).getCurrent_state().equals("1")) {
                    Intent intent = new Intent(getActivity(), SwitchList.class);
                    // The id, label and device code are sent as strings, since String.valueOf
                    // converts each one before putExtra.
                    intent.putExtra("board_id", String.valueOf(switchBoardData.get(position).getId()));
                    intent.putExtra("label", String.valueOf(switchBoardData.get(position).getConnLabel()));
                    intent.putExtra("board_code", String.valueOf(switchBoardData.get(position).getDevice_code()));
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "Board Offline", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press opens the edit dialog for that board's position in switchBoardData.
                showChangeIconDialog(position);
            }
        }));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (replaceFragments != null) {
            // The host's bottom bar is shown again each time this screen resumes.
            bottomBar = replaceFragments.bottomBar();
            bottomBar.setVisibility(View.VISIBLE);
        }
        getHomeDataFromServer();
        getSwitchBoardData();
    }

    /**
     * Edits the label and icon of the board at this position. Any open dialog is dismissed first,
     * so changeIconDialog refers to only one. The dialog is not cancelable and closes only through
     * the close button, Save, or a successful update.
     */
    private void showChangeIconDialog(final int position) {
        if (changeIconDialog != null && changeIconDialog.isShowing()) {
            changeIconDialog.dismiss();
        }
        changeIconDialog = new Dialog(getActivity(), R.style.DialogThemewhite);
        changeIconDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeIconDialog.setContentView(R.layout.change_icon_dialoge);
        getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        changeIconDialog.setCancelable(false);
        ImageView imageView = changeIconDialog.findViewById(R.id.closeButton);
        RecyclerView iconList = changeIconDialog.findViewById(R.id.iconList);
        EditText etlabel = changeIconDialog.findViewById(R.id.etLabel);
        // Each dialog gets a new IconAdapter over the shared icondata, so selection flags set in
        // an earlier dialog are still shown.
        setUpIconRecyclerView(iconList);
        LinearLayout save = changeIconDialog.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iconModel != null) {
                    iconName = iconModel.getLabel();
                }
                // With a valid entry the dialog stays open until the request succeeds. With no
                // icon and a blank label, Save only closes it and sends nothing.
                if (checkValidations(etlabel)) {
                    callApiToChangeLabelOrImage(etlabel, switchBoardData.get(position).getId());
                } else {
                    changeIconDialog.dismiss();
                }

            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeIconDialog.dismiss();
            }
        });
        changeIconDialog.show();
        // The full-screen size is applied after show(), to the dialog's own window.
        changeIconDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private boolean checkValidations(EditText etlabel) {
        // Returns false only when no icon is picked and the trimmed label is empty. For example, "
        // " with no icon gives false, and "Hall" with no icon gives true.
        return !(iconModel == null && Validations.isEmpty(etlabel.getText().toString().trim()));
    }


    private void setUpIconRecyclerView(RecyclerView iconList) {
        // Three columns, so the 14 icons fill five rows.
        iconList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        iconList.setNestedScrollingEnabled(true);
        final IconAdapter iconAdapter = new IconAdapter(getActivity(), icondata);
        iconList.setAdapter(iconAdapter);

        iconList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                iconList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (iconModel != null) {
                    iconModel.setSelected(false);
                }
                // Negative positions, such as a touch that maps to no item, leave no icon selected
                // because the old pick was already cleared.
                if (position >= 0) {
                    iconModel = icondata.get(position);
                    iconModel.setSelected(true);
                    iconAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void setUpIconListModel() {
        // The first argument is the label later copied into iconName and sent to the server.
        icondata.add(new IconModel("bed1", R.drawable.bed_1, false));
        icondata.add(new IconModel("bed2", R.drawable.bed_2, false));
        icondata.add(new IconModel("garag1", R.drawable.garage_1, false));
        icondata.add(new IconModel("garag2", R.drawable.garage_2, false));
        icondata.add(new IconModel("home", R.drawable.home, false));
        icondata.add(new IconModel("kitchen1", R.drawable.kitchen_1, false));
        icondata.add(new IconModel("kitchen2", R.drawable.kitchen_2, false));
        icondata.add(new IconModel("office1", R.drawable.office_1, false));
        icondata.add(new IconModel("office2", R.drawable.office_2, false));
        icondata.add(new IconModel("office3", R.drawable.office_3, false));
        icondata.add(new IconModel("room", R.drawable.room_1, false));
        icondata.add(new IconModel("washroom", R.drawable.washroom, false));
        icondata.add(new IconModel("washroom2", R.drawable.washroom_2, false));
        icondata.add(new IconModel("washroom3", R.drawable.washroom_3, false));
    }


    private void callApiToChangeLabelOrImage(EditText etlabel, String id) {
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {
                if (serverResponse != null) {
                    // A true status reloads the boards and closes the dialog. A false status shows
                    // the server's message and keeps the dialog open for another try.
                    if (serverResponse.getStatus()) {
                        getSwitchBoardData();
                        if (changeIconDialog != null && changeIconDialog.isShowing()) {
                            changeIconDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(getActivity(), serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });

        // The label is sent untrimmed, although checkValidations tested the trimmed text.
        dataService.changeLabelAndIconName(Application.sharedPref.getString("userId", ""), iconName, etlabel.getText().toString(), id);
    }


}
