/*
 * Shows the actions tied to one of the user's sensors: the screen loads the user's sensor list
 * into a spinner, and picking an entry fetches that sensor's actions into a RecyclerView. Both
 * lists are fields handed by reference to their adapters, so each server callback edits the list
 * in place and then notifies the adapter. The chosen id is kept in sensorId, so a refresh request
 * from the list adapter fetches the same sensor again. The view setup has to run before either
 * fetch, because the callbacks use the adapters it creates.
 */
package in.galtatia.galtatia.view.inital.ui.addsensor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.ViewSensorAdapter;
import in.galtatia.galtatia.media.adapter.ViewSensorSpinnerAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.sensor.SensorList;
import in.galtatia.galtatia.media.modelclass.sensor.Sensormodel;
import in.galtatia.galtatia.media.modelclass.viewsensor.ViewSensorList;
import in.galtatia.galtatia.media.modelclass.viewsensor.ViewSensorModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the list adapter's ClickResponse, so rows can ask this fragment to reload the
 * actions.
 */
public class ViewSensors extends Fragment implements ViewSensorAdapter.ClickResponse {


    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.mainCardView)
    CardView mainCardView;
    /**
     * Stays empty until a real spinner entry is chosen; the action fetch and the refresh both send
     * whatever it holds.
     */
    private String sensorId="";
    private ViewSensorSpinnerAdapter sensorSpinnerAdapter;
    private ViewSensorAdapter viewSensorAdapter;
    @BindView(R.id.customLayout)
    LinearLayout customlayout;
    private ReplaceFragments replaceFragments;
    @BindView(R.id.tvheaderName)
    TextView headerName;

    private List<ViewSensorList> viewSensorLists=new ArrayList<>();
    /**
     * Once loaded, index 0 holds the placeholder, so spinner positions equal list indices.
     */
    private List<SensorList> sensorsData=new ArrayList<>();
    @BindView(R.id.switchMode)
    RecyclerView switchMode;
    @BindView(R.id.frequency)
    AppCompatSpinner frequency;
    private RelativeLayout bottomBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_add_sensors, container, false);
        ButterKnife.bind(this, view);
        // The host activity has to implement ReplaceFragments, or this cast throws
        // ClassCastException.
        replaceFragments=(ReplaceFragments) getActivity();
        headerName.setText(getResources().getString(R.string.viewSensor));
        // Both adapters are created before the fetch starts, since its callback calls
        // notifyDataSetChanged on the spinner adapter.
        setUpRecyclerView();
        setUpSensorSpinner();
        getSensorListFromServer();

        return  view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the host's bottom bar on every resume; nothing in this fragment shows it again.
        if(replaceFragments!=null){
            bottomBar=replaceFragments.bottomBar();
            bottomBar.setVisibility(View.GONE);
        }
    }

    private void getSensorListFromServer() {
        DataService service=new DataService(getActivity());
        service.setOnServerListener(new DataService.ServerResponseListner<Sensormodel>() {
            @Override
            public void onDataSuccess(Sensormodel result) {
                // A null, false-status or empty reply leaves the spinner with its previous
                // entries.
                if(result!=null && result.getStatus() && result.getData().size()>0) {
                    // A recreated view fetches again, so the list is refilled, not appended to.
                    sensorsData.clear();
                    sensorsData.addAll(result.getData());
                    // The placeholder goes in front of the server data: with 3 sensors returned
                    // the list holds 4, and positions 1 to 3 map to server items 0 to 2.
                    sensorsData.add(0, new SensorList("Choose your option", "0", "", "","",""));
                    sensorSpinnerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // The user id comes from shared preferences, and is an empty string when none is stored.
        service.getSensorData(Application.sharedPref.getString("userId",""));
    }

    private void setUpSensorSpinner() {
        sensorSpinnerAdapter
                = new ViewSensorSpinnerAdapter(getActivity(), R.layout.spinner_item, R.id.itemname, sensorsData);
        sensorSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);


        frequency.setAdapter(sensorSpinnerAdapter);
        frequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it, including the spinner's initial
                // selection, fetches nothing.
                if(position>0) {
                    sensorId = sensorsData.get(position).getId();
                    getActionUsingSensor();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fetches the actions for sensorId. A successful, non-empty reply replaces the whole list.
     */
    private void getActionUsingSensor() {
        DataService service=new DataService(getActivity());
        service.setOnServerListener(new DataService.ServerResponseListner<ViewSensorModel>() {
            @Override
            public void onDataSuccess(ViewSensorModel result) {
                if(result!=null){
                    if(result.getStatus() && result.getData().size()>0) {
                        if(viewSensorLists.size()>0) {
                            viewSensorLists.clear();
                        }
                        viewSensorLists.addAll(result.getData());
                        viewSensorAdapter.notifyDataSetChanged();
                        // A non-empty reply shows the list card and the custom layout, and hides
                        // the no-data text.
                        customlayout.setVisibility(View.VISIBLE);
                        mainCardView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                    }
                    else {
                        // On a false status or an empty list the card is hidden and the no-data
                        // text shown. The custom layout goes INVISIBLE, so it keeps its space.
                        mainCardView.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        customlayout.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Sends the stored user id with the sensor picked in the spinner.
        service.getSensorActionDataUsingId(Application.sharedPref.getString("userId",""),sensorId);
    }

    private void setUpRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets the same list instance that the fetch refills, and this fragment as its
        // click callback.
        viewSensorAdapter = new ViewSensorAdapter(getActivity(), viewSensorLists,this);
        switchMode.setLayoutManager(mLayoutManager);
        switchMode.setAdapter(viewSensorAdapter);
    }

    @OnClick(R.id.backpress)
    void clickBackButton(){
        getActivity().onBackPressed();
    }

    @Override
    public void clickResponseToFagment(boolean isRefresh) {
        // The reload reuses the current sensorId. It does nothing when isRefresh is false.
        if(isRefresh){
            getActionUsingSensor();
        }

    }
}
