/*
 * Opens a screen whose RecyclerView, taken from modeViewData, gets a vertical LinearLayoutManager
 * in onCreate, after the layout is set and the views are bound.
 */
package in.galtatia.galtatia.view.switchlist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.galtatia.galtatia.R;

public class ViewSchedulingSwitchDetails extends AppCompatActivity {
    @BindView(R.id.modeViewData)
    RecyclerView rvSchedulingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_scheduling_switch_details);
        // Must follow setContentView, because binding looks up modeViewData in the window's view
        // hierarchy.
        ButterKnife.bind(this);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSchedulingData.setLayoutManager(linearLayoutManager);
    }
}
