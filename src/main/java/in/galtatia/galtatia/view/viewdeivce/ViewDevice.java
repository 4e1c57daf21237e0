/*
 * Shows the user's devices as cards in a two-column grid, with one card marked selected. onCreate
 * binds the views, attaches StatusAdapter to the devicelist field and requests device data from
 * DataService using the stored user id. On a successful, non-empty response the devices are
 * appended to devicelist, the first is flagged and the grid redraws; otherwise the no-data text is
 * shown. Tapping a card moves the flag from the previous card to the tapped one.
 */
package in.galtatia.galtatia.view.viewdeivce;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.StatusAdapter;
import in.galtatia.galtatia.media.modelclass.viewdevice.ViewDeviceList;
import in.galtatia.galtatia.media.modelclass.viewdevice.ViewDeviceModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;

import java.util.ArrayList;
import java.util.List;

public class ViewDevice extends AppCompatActivity {

    @BindView(R.id.cardValue)
    RecyclerView cardValue;
    @BindView(R.id.noDataFound)
    TextView noDataFound;


    private StatusAdapter viewDeviceAdapter;
    List<ViewDeviceList> devicelist = new ArrayList<>();
    /**
     * The currently flagged device; the load callback sets it and each tap replaces it.
     */
    ViewDeviceList viewDeviceList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_device);
        ButterKnife.bind(this);

        setUpRecyclerView();
        getDeviceDataFromServer();
    }

    private void setUpRecyclerView() {
        // Two cards per row, so position 3 sits in the second row, second column.
        cardValue.setLayoutManager(new GridLayoutManager(this, 2));
        viewDeviceAdapter = new StatusAdapter(this, devicelist);
        cardValue.setAdapter(viewDeviceAdapter);
        cardValue.addOnItemTouchListener(new RecyclerTouchListener(this, cardValue, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                viewDeviceList.setSeleted(false);
                viewDeviceList = devicelist.get(position);
                viewDeviceList.setSeleted(true);
                viewDeviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    // API call here for getting the device data.
    private void getDeviceDataFromServer() {
        DataService dataService = new DataService(this);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ViewDeviceModel>() {
            @Override
            public void onDataSuccess(ViewDeviceModel data) {
                // The status must be true and the list non-empty; a false status also shows the
                // no-data text.
                if (data != null && data.getStatus() && data.getData().size() > 0) {
                    noDataFound.setVisibility(View.GONE);
                    // Appended in place because devicelist is also the adapter's backing list.
                    devicelist.addAll(data.getData());
                    viewDeviceList = devicelist.get(0);
                    viewDeviceList.setSeleted(true);
                    viewDeviceAdapter.notifyDataSetChanged();
                } else {
                    noDataFound.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.getDeviceData(Application.sharedPref.getString("userId", ""));
    }

    @OnClick(R.id.backButton)
    void clickBackButton() {
        onBackPressed();
    }
}
