/*
 * Lists the user's custom modes in a two-column grid and lets the user execute, delete or open
 * each one. The adapter reports clicks through editClick and viewClick. Execute and delete both
 * act on modeId, a shared field set by the last click or by the returning details screen. Execute
 * is confirmed by an AlertDialog and delete by a full-screen custom dialog; a successful call of
 * either shows the server message and leaves the screen. Opening a mode starts
 * ViewCustomModeDetails with request code 2, and a RESULT_OK reply carrying a modeId reopens the
 * delete dialog here.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.CustomSpinnerAdapter;
import in.galtatia.galtatia.media.adapter.ViewCustomSwitchBoardAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.customaction.CustomActionModelList;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomModel;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomModelList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class ViewCustomMode extends AppCompatActivity implements ViewCustomSwitchBoardAdapter.sendMsgToActivity {
    @BindView(R.id.cardValue)
    RecyclerView cardValue;

    private ViewCustomSwitchBoardAdapter viewCustomSwitchBoardAdapter;
    /**
     * Shared with the adapter; server rows are appended to it in place.
     */
    private List<CustomModelList> customModelLists = new ArrayList<>();

    @BindView(R.id.noDataFound)
    TextView noDataFound;

    private CustomSpinnerAdapter customSpinnerAdapter;
    private Dialog deleteDialog;
    /**
     * Id of the mode that execute or delete will act on; it stays empty until a click or a
     * returning result sets it.
     */
    private String modeId = "";

    List<CustomActionModelList> customActionModelLists = new ArrayList<>();
    List<CustomModelList> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_custom_mode);
        ButterKnife.bind(this);
        // The adapter has to exist before the fetch, because the success callback notifies it.
        setUpRecyclerView();
        getModeDataFromServer();

    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        onBackPressed();
    }


    private void setUpRecyclerView() {
        viewCustomSwitchBoardAdapter = new ViewCustomSwitchBoardAdapter(ViewCustomMode.this, customModelLists, this);
        cardValue.setLayoutManager(new GridLayoutManager(ViewCustomMode.this, 2));
        cardValue.setAdapter(viewCustomSwitchBoardAdapter);
    }

    private void getModeDataFromServer() {
        DataService dataService = new DataService(ViewCustomMode.this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<CustomModel>() {
            @Override
            public void onDataSuccess(CustomModel response) {
                // A null response, a false status or an empty list all show the empty message, and
                // the grid is left as it is.
                if (response != null && response.getStatus() && response.getData().size() > 0) {
                    noDataFound.setVisibility(View.GONE);
                    // Rows are added to what is already there rather than replacing it.
                    customModelLists.addAll(response.getData());
                    viewCustomSwitchBoardAdapter.notifyDataSetChanged();
                } else {
                    noDataFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getCustomData(Application.sharedPref.getString("userId", ""));
    }

    public void showExecuteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Execute");
        builder.setMessage("Are you sure you want to Execute?");
        builder.setPositiveButton("Execute", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                callApiToExecuteData();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        // Not cancelable, so the dialog closes only through its two buttons.
        alert.setCancelable(false);
        alert.show();
        // The buttons exist only once the dialog is shown, so their colours are set after show().
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
    }

    private void callApiToExecuteData() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                // Only a non-null response with a true status gives feedback; anything else leaves
                // the screen open without a message.
                if (response != null) {
                    if (response.getStatus()) {
                        Toast.makeText(ViewCustomMode.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Sends whatever modeId holds when the user confirms.
        dataService.callApiToExecuteMode(Application.sharedPref.getString("userId", ""), modeId);
    }


    private void callApiToDelete() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                if (response != null) {
                    if (response.getStatus()) {
                        Toast.makeText(ViewCustomMode.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Deletes the mode named by modeId, which may have come from editClick or from the details
        // screen.
        dataService.callApiToDeleteCustommode(Application.sharedPref.getString("userId", ""), modeId);
    }


    @Override
    public void editClick(String id, String type) {
        // Stored before any dialog opens, so the confirmed action uses this id; a type other than
        // delete or execute only records it.
        this.modeId = id;
        switch (type) {
            case "delete":
                ShowDeleteDialog();
                break;
            case "execute":
                showExecuteDialog();
                break;
        }
    }

    @Override
    public void viewClick(String id, String modeName, String ongoingFlag) {
        // Only the id and the name go to the details screen, which returns the id if the user asks
        // to delete there.
        Intent intent = new Intent(this, ViewCustomModeDetails.class);
        intent.putExtra("modeId", id);
        intent.putExtra("modeName", modeName);
        // Request code 2 is matched in onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void ShowDeleteDialog() {
        // A delete dialog still on screen is closed first, so repeated requests never stack two
        // dialogs.
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        }
        deleteDialog = new Dialog(ViewCustomMode.this, R.style.DialogThemewhite);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.delete_dialoge);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Not cancelable; the yes, no and close views are the only ways out.
        deleteDialog.setCancelable(false);
        ImageView cancelButton = deleteDialog.findViewById(R.id.closeButton);
        Button yes = deleteDialog.findViewById(R.id.yes);
        Button no = deleteDialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request, so it is gone whatever the reply.
                deleteDialog.dismiss();
                callApiToDelete();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
        // Sized after show(), so the dialog window is stretched to full width and height once it
        // is on screen.
        deleteDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 2 that carries data opens the delete dialog; pressing back
        // on the details screen sends no result, so nothing happens here.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    modeId = data.getStringExtra("modeId");
                    ShowDeleteDialog();
                }
            }
        }
    }
}
