/*
 * Lists the signed-in user's switch boards in a horizontal RecyclerView and shows the total switch
 * count of the selected board. onCreate binds the views, hides the main layout, wires the adapter
 * to the shared switchBoardData list, then requests the boards from DataService. That request uses
 * the user id, login token and sub-user values kept in Application.sharedPref. The success
 * callback refills the list in place, flags the first board as selected and fills in its count,
 * and later taps move the flag to the tapped board. The main layout stays hidden until a non-empty
 * response arrives; an empty or null one shows the no-data text instead.
 */
package in.galtatia.galtatia.view.viewdeivce;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.ConnectionAdapter;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class Connectivity extends AppCompatActivity {

    @BindView(R.id.connectionData)
    RecyclerView rvConnectionData;
    @BindView(R.id.totalDevices)
    TextView totalDevices;
    @BindView(R.id.noDataFound)
    TextView noDataFound;
    @BindView(R.id.mainLinearLayout)
    LinearLayout mainLinearLayout;


    private ConnectionAdapter connectionAdapter;

    // list to show all data in RecyclerView
    private List<SwitchBoardList> switchBoardData = new ArrayList<>();
    /**
     * The board whose selected flag is set; the load callback and the tap handler both read and
     * replace it, so one board is flagged at a time.
     */
    private SwitchBoardList switchBoardListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connectivity);
        ButterKnife.bind(this);
        mainLinearLayout.setVisibility(View.GONE);

        setUpRecyclerView();

        getSwitchBoardData();

    }

    private void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false);
        // The adapter gets the same list object that getSwitchBoardData later clears and refills,
        // which is why notifyDataSetChanged alone redraws the new boards.
        connectionAdapter = new ConnectionAdapter(this, switchBoardData);
        rvConnectionData.setLayoutManager(layoutManager);
        rvConnectionData.setAdapter(connectionAdapter);
        rvConnectionData.addOnItemTouchListener(new RecyclerTouchListener(this, rvConnectionData,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // The previous board's flag is cleared before switching, so tapping item 2
                        // after item 0 leaves only item 2 flagged.
                        switchBoardListData.setSelected(false);
                        switchBoardListData = switchBoardData.get(position);
                        switchBoardListData.setSelected(true);
                        connectionAdapter.notifyDataSetChanged();
                        setDataInView(switchBoardListData);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
    }

    private void setDataInView(SwitchBoardList data) {
        totalDevices.setText(data.getTotalSwitch());
    }

    // API call here for getting the Connection DATA.
    private void getSwitchBoardData() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<SwitchBoardModel>() {
            @Override
            public void onDataSuccess(SwitchBoardModel data) {
                // A null model, a null list or an empty list all take the else branch.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mainLinearLayout.setVisibility(View.VISIBLE);
                    noDataFound.setVisibility(View.GONE);
                    if (switchBoardData.size() > 0) {
                        switchBoardData.clear();
                    }
                    switchBoardData.addAll(data.getData());
                    // The first board becomes the default selection, which the tap handler later
                    // unflags when another board is tapped.
                    switchBoardListData = switchBoardData.get(0);
                    switchBoardListData.setSelected(true);
                    connectionAdapter.notifyDataSetChanged();
                    setDataInView(switchBoardListData);
                } else {
                    mainLinearLayout.setVisibility(View.GONE);
                    noDataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Any missing preference entry is sent as an empty string.
        dataService.getSwitchBoardData(Application.sharedPref.getString("userId", ""), Application.sharedPref.getString("login_token", ""), Application.sharedPref.getString("sub_user", ""));
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        onBackPressed();
    }
}
