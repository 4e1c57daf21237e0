/*
 * Shows the signed-in user's sensors in a list, with the total and active device counts from the
 * server, and opens SensorAction for the tapped sensor. onCreateView binds the views, takes the
 * host activity as ReplaceFragments, builds the RecyclerView over sensorsData and then requests
 * the data. The success callback refills that same list in place and notifies the adapter.
 * onResume hides the host's bottom bar.
 */
package in.galtatia.galtatia.view.inital.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.SensorListAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.sensor.SensorList;
import in.galtatia.galtatia.media.modelclass.sensor.Sensormodel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.sensoraction.SensorAction;

import java.util.ArrayList;
import java.util.List;

public class Sensor extends Fragment {
    public Sensor() {
    }

    private ReplaceFragments replaceFragments;
    private RelativeLayout bottomBar;
    private SensorListAdapter sensorListAdapter;
    /**
     * The adapter is handed this exact list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<SensorList> sensorsData = new ArrayList<>();

    @BindView(R.id.activeDevices)
    TextView activeDevices;

    @BindView(R.id.sensorsList)
    RecyclerView sensorsList;
    @BindView(R.id.totalDevices)
    TextView totalDevice;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the host activity does not implement
        // ReplaceFragments.
        replaceFragments = (ReplaceFragments) getActivity();
        // Built before the request so sensorListAdapter already exists when the response callback
        // calls notifyDataSetChanged.
        setupRecyclerView();
        getSensorListFromServer();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the bar is hidden again whenever this fragment
        // comes back to the foreground.
        if (replaceFragments!=null){
            bottomBar = replaceFragments.bottomBar();
            bottomBar.setVisibility(View.GONE);
        }
    }

    private void getSensorListFromServer() {
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<Sensormodel>() {
            @Override
            public void onDataSuccess(Sensormodel response) {
                // Rows and counters are replaced only when the status is true and at least one
                // sensor came back; an empty or unsuccessful response leaves the previous rows and
                // counts on screen.
                if (response != null && response.getStatus() && response.getData().size()>0) {
                    // Clearing before adding replaces rather than appends: 3 old rows plus a
                    // response of 5 leaves 5 rows.
                    if (sensorsData.size()>0){
                        sensorsData.clear();
                    }
                    sensorsData.addAll(response.getData());
                    sensorListAdapter.notifyDataSetChanged();
                    totalDevice.setText(String.valueOf(response.getTotal()));
                    activeDevices.setText(String.valueOf(response.getActive()));
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Uses the stored user id, or an empty string when none is saved.
        dataService.getSensorData(Application.sharedPref.getString("userId", ""));
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        sensorListAdapter = new SensorListAdapter(getActivity(), sensorsData);
        sensorsList.setLayoutManager(linearLayoutManager);
        sensorsList.setAdapter(sensorListAdapter);
        sensorsList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), sensorsList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent launchSensorAction = new Intent (getActivity(),SensorAction.class);
                // The position indexes sensorsData, the same list the adapter draws, so the tapped
                // row's id goes out as the "sensorid" extra and its connection label as "name".
                launchSensorAction.putExtra("sensorid",String.valueOf(sensorsData.get(position).getId()));
                launchSensorAction.putExtra("name",sensorsData.get(position).getConnLabel());
                startActivity(launchSensorAction);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @OnClick(R.id.backButton)
    void clickBackButton(){
        getActivity().onBackPressed();
    }
}
