/*
 * Shows the user's log entries fetched from the server in a list. A no-data label appears instead
 * when the reply is null, has a false status or holds no entries. The adapter wraps the same list
 * object that the success callback appends to, so setUpRecyclerView must run before the request,
 * and the callback notifies the adapter after adding. Entries are appended rather than replaced.
 */
package in.galtatia.galtatia.view.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.ShowLogsAdapter;
import in.galtatia.galtatia.media.modelclass.logClass.LogData;
import in.galtatia.galtatia.media.modelclass.logClass.LogResponse;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class ShowLogs extends AppCompatActivity {

    @BindView(R.id.logData)
    RecyclerView rvLogData;
    @BindView(R.id.noDataFound)
    TextView noDataFound;

    /**
     * Shared with ShowLogsAdapter by reference; change it only together with a notify call on the
     * adapter.
     */
    List<LogData> data = new ArrayList<>();
    private ShowLogsAdapter showLogsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_logs);
        ButterKnife.bind(this);
        // Adapter setup comes first because the response callback dereferences showLogsAdapter.
        setUpRecyclerView();
        getLogsDataFromServer();
    }

    private void getLogsDataFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<LogResponse>() {
            @Override
            public void onDataSuccess(LogResponse body) {
                if (body != null){
                    // The list shows only with a true status and at least one entry; an empty list
                    // falls through to the label.
                    if (body.getStatus() && body.getData().size() > 0){
                        noDataFound.setVisibility(View.GONE);
                        data.addAll(body.getData());
                        showLogsAdapter.notifyDataSetChanged();
                    } else {
                        noDataFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataFound.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        // The user id comes from preferences, or an empty string when not stored.
        dataService.getLogData(Application.sharedPref.getString("userId",""));
    }

    private void setUpRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvLogData.setLayoutManager(mLayoutManager);
        showLogsAdapter = new ShowLogsAdapter(this, data);
        rvLogData.setAdapter(showLogsAdapter);
    }

    @OnClick(R.id.backButton)
    void clickBackButton(){
        onBackPressed();
    }
}
