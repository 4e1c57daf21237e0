/*
 * Shows the user's schedule modes in a horizontal list and lets the user delete one after a
 * confirmation. onCreate binds the views, attaches the adapter to customViewModelLists, then asks
 * DataService for the modes of the user id stored in shared preferences; the response fills that
 * same list. A delete click from the adapter stores the chosen item in customViewModelList. The
 * dialog confirms it, and CallApiToDelete sends that item's id. A successful delete closes the
 * screen.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.CustomViewSchedulingAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomViewModel;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomViewModelList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class SMviewScheduling extends AppCompatActivity implements CustomViewSchedulingAdapter.sendClickResultToActivity {
    @BindView(R.id.modeViewData)
    RecyclerView cardValue;
    /**
     * Backing list shared with the adapter; rows are added in place, so the adapter shows them
     * after notifyDataSetChanged.
     */
    List<CustomViewModelList> customViewModelLists = new ArrayList<>();
    @BindView(R.id.mainCardView)
    CardView mainCardView;
    @BindView(R.id.noDataFound)
    TextView noDataFound;

    private CustomViewSchedulingAdapter customViewSchedulingAdapter;
    /**
     * The item a delete acts on: set to the first row after loading, and replaced by each delete
     * click from the adapter.
     */
    CustomViewModelList customViewModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smview_scheduling);
        ButterKnife.bind(this);
        // The adapter must exist before the fetch, because the success callback calls
        // notifyDataSetChanged on it.
        setUpRecycView();
        fetchScheduleData();
    }

    private void fetchScheduleData() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<CustomViewModel>() {
            @Override
            public void onDataSuccess(CustomViewModel response) {
                // A null response, a false status or an empty data list all hide the card and show
                // the empty message.
                if (response != null && response.getStatus() && response.getData().size() > 0) {
                    noDataFound.setVisibility(View.GONE);
                    mainCardView.setVisibility(View.VISIBLE);
                    customViewModelLists.addAll(response.getData());
                    // The first mode is flagged as selected, so a reply of three modes opens with
                    // the first of the three marked.
                    customViewModelList = customViewModelLists.get(0);
                    customViewModelList.setSelected(true);
                    customViewSchedulingAdapter.notifyDataSetChanged();
                } else {
                    noDataFound.setVisibility(View.VISIBLE);
                    mainCardView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.fetchScheduleMode(Application.sharedPref.getString("userId", ""));
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        onBackPressed();
    }

    private void setUpRecycView() {
        cardValue.setLayoutManager(new LinearLayoutManager(SMviewScheduling.this, LinearLayoutManager.HORIZONTAL, false));
        customViewSchedulingAdapter = new CustomViewSchedulingAdapter(SMviewScheduling.this, customViewModelLists, this);
        cardValue.setAdapter(customViewSchedulingAdapter);
    }

    public void delete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.delete));
        builder.setMessage(getResources().getString(R.string.sure_to_delete));
        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                CallApiToDelete();


            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        // Not cancelable, so only the Delete or Cancel button closes the dialog.
        alert.setCancelable(false);
        alert.show();
        // getButton returns the buttons only after show(), so the colours are set last.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
    }

    private void CallApiToDelete() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                // A null response does nothing; a false status shows the server's message and
                // keeps the screen open.
                if (response != null) {
                    if (response.getStatus()) {
                        onBackPressed();
                    } else {
                        Toast.makeText(SMviewScheduling.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Uses whichever item customViewModelList holds when the user confirms.
        dataService.callApiToDeleteMode(Application.sharedPref.getString("userId", ""), customViewModelList.getId());
    }

    @Override
    public void clickDeleteButton(CustomViewModelList modelList) {
        // Stored before the dialog opens, so the confirm handler deletes this row.
        this.customViewModelList = modelList;
        delete();
    }
}
