/*
 * Shows the actions of one custom mode in a vertical list, using the modeId and modeName extras
 * the caller passes in. onCreate reads those extras before requesting the actions, because the
 * request uses modeId. The delete view deletes nothing here: it returns modeId with RESULT_OK so
 * the calling screen can confirm and delete.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.ViewModeDetailAdapter;
import in.galtatia.galtatia.media.modelclass.customaction.CustomActionModel;
import in.galtatia.galtatia.media.modelclass.customaction.CustomActionModelList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class ViewCustomModeDetails extends AppCompatActivity {
    @BindView(R.id.modeViewData)
    RecyclerView rvModeDetail;
    @BindView(R.id.modename)
    TextView tvModeName;

    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_custom_mode_details);
        ButterKnife.bind(this);
        // Must be read before getActionUsingMode, which sends modeId; a missing extra makes it
        // null.
        modeId = getIntent().getStringExtra("modeId");
        modeName = getIntent().getStringExtra("modeName");
        tvModeName.setText(modeName);
        setUpRecyclerView();
        getActionUsingMode();
    }

    private ViewModeDetailAdapter viewModeDetailAdapter;
    List<CustomActionModelList> customActionModelLists = new ArrayList<>();
    /**
     * Overwritten in onCreate by the intent extras.
     */
    String modeId = "";
    String modeName = "";

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        viewModeDetailAdapter = new ViewModeDetailAdapter(ViewCustomModeDetails.this, customActionModelLists);
        rvModeDetail.setLayoutManager(linearLayoutManager);
        rvModeDetail.setAdapter(viewModeDetailAdapter);

    }

    private void getActionUsingMode() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<CustomActionModel>() {
            @Override
            public void onDataSuccess(CustomActionModel response) {
                if (response != null) {
                    if (response.getStatus() && response.getData().size() > 0) {
                        // Old rows are cleared before adding, so a repeated load replaces the list
                        // instead of duplicating it; a false status or an empty reply keeps
                        // whatever was shown.
                        if (customActionModelLists.size() > 0) {
                            customActionModelLists.clear();
                        }
                        customActionModelLists.addAll(response.getData());
                        viewModeDetailAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getActionDataUsingId(Application.sharedPref.getString("userId", ""), modeId);
    }

    @OnClick(R.id.delete)
    void clickDeleteButton() {
        Intent intent = new Intent();
        intent.putExtra("modeId", modeId);
        // The caller checks for RESULT_OK and the modeId extra before opening its delete dialog.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {

        // Going back sets no result, so the caller receives RESULT_CANCELED and does nothing.
        onBackPressed();
    }


}
