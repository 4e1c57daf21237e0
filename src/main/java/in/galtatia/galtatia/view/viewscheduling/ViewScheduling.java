/*
 * Lists the user's schedules in a single-column RecyclerView and lets the user delete, edit or
 * highlight one. onCreate binds the views, builds the adapter over the shared dataList, then
 * requests schedules for the userId stored in shared preferences. A successful non-empty reply
 * refills that list and shows the card; any other reply shows the empty-state text. The adapter
 * reports taps through editClick, which confirms and sends a delete, opens EditScheduling for a
 * result, or moves the highlight. A successful delete closes the screen, and a RESULT_OK from the
 * editor reloads the list.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.ViewSchedulingAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.schedule.ScheduleModel;
import in.galtatia.galtatia.media.modelclass.schedule.ScheduleSwitchList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class ViewScheduling extends AppCompatActivity implements ViewSchedulingAdapter.sendMsgToActivity {

    /**
     * The adapter keeps this same instance, so the list must be changed in place and never
     * reassigned.
     */
    List<ScheduleSwitchList> dataList = new ArrayList<>();
    /**
     * The currently highlighted schedule; it is null until a non-empty load succeeds, then points
     * at the first entry until a "hover" tap changes it.
     */
    ScheduleSwitchList scheduleSwitchList;
    @BindView(R.id.cardValue)
    RecyclerView cardValue;
    private ViewSchedulingAdapter viewSchedulingAdapter;
    @BindView(R.id.noDataFound)
    TextView noDataFound;
    @BindView(R.id.mainCardView)
    CardView mainCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_scheduling);
        // Binding must come before setUpRecyclerView, which reads cardValue.
        ButterKnife.bind(this);
        setUpRecyclerView();

        getSchedulingDataFromServer();
    }

    private void getSchedulingDataFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ScheduleModel>() {
            @Override
            public void onDataSuccess(ScheduleModel body) {
                // A false status or an empty list is handled like a missing body: the card is
                // hidden and noDataFound is shown.
                if (body != null && body.getStatus() && body.getData().size() > 0) {
                    mainCardView.setVisibility(View.VISIBLE);
                    noDataFound.setVisibility(View.GONE);
                    // The adapter holds this same list, so refilling and notifying refreshes it
                    // without a new adapter.
                    dataList.clear();
                    dataList.addAll(body.getData());
                    // With three schedules returned, for example, the first one becomes the
                    // remembered selection; its selected flag is not set here.
                    scheduleSwitchList = dataList.get(0);
                    viewSchedulingAdapter.notifyDataSetChanged();
                } else {
                    mainCardView.setVisibility(View.GONE);
                    noDataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataFailiure() {
            }
        });
        dataService.getSchdeuledData(Application.sharedPref.getString("userId", ""));
    }

    private void setUpRecyclerView() {
        // A span count of 1 gives one card per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        cardValue.setLayoutManager(layoutManager);
        viewSchedulingAdapter = new ViewSchedulingAdapter(this, dataList, this);
        cardValue.setAdapter(viewSchedulingAdapter);


    }

    /**
     * Only the positive button sends the delete request for this id; the dialog cannot be
     * dismissed by tapping outside it or pressing back.
     */
    public void delete(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.delete));
        builder.setMessage(getResources().getString(R.string.sure_to_delete));
        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CallApiToDelete(id);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
        // The dialog's buttons exist only after show(), so they are recolored after it.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(getResources().getColor(R.color.red));
        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(getResources().getColor(R.color.black));

    }

    private void CallApiToDelete(String id) {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse body) {
                if (body != null) {
                    if (body.getStatus()) {
                        // After a confirmed delete the activity closes rather than reloading the
                        // list.
                        onBackPressed();
                    } else {
                        // The server's message tells the user why the delete was refused.
                        Toast.makeText(ViewScheduling.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.callApiToDelete(Application.sharedPref.getString("userId", ""), id);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditScheduling returns RESULT_OK once the server accepts the edit.
        if (resultCode == RESULT_OK) {
            getSchedulingDataFromServer();
        }
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        onBackPressed();
    }

    @Override
    public void editClick(ScheduleSwitchList scheduleSwitchList, String action) {
        // Any action string other than these three is ignored.
        switch (action) {
            case "delete":
                delete(scheduleSwitchList.getSchId());

                break;
            case "edit":
                Intent intent = new Intent(ViewScheduling.this, EditScheduling.class);
                intent.putExtra("data", scheduleSwitchList);
                // Request code 2 is never checked; onActivityResult reloads on any RESULT_OK.
                startActivityForResult(intent, 2);
                break;
            case "hover":
                // This assumes a load has already set scheduleSwitchList. It clears the old flag,
                // marks the tapped item and redraws every row so that one item is highlighted.
                this.scheduleSwitchList.setSelected(false);
                this.scheduleSwitchList = scheduleSwitchList;
                this.scheduleSwitchList.setSelected(true);
                viewSchedulingAdapter.notifyDataSetChanged();
                break;
        }
    }
}
