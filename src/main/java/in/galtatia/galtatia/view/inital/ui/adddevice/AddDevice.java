/*
 * Lets the user register a device by typing its id and submitting it together with the stored user
 * id. Submit first checks that the trimmed id isn't empty and shows an inline error otherwise;
 * typing in the field clears that error. On a successful server reply the field is emptied and
 * AddDeviceWifi is started. A separate button opens ViewDevice, and the host's bottom bar is
 * hidden each time the fragment resumes.
 */
package in.galtatia.galtatia.view.inital.ui.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.valid.Validations;
import in.galtatia.galtatia.view.viewdeivce.ViewDevice;

public class AddDevice extends Fragment {


    @BindView(R.id.etDevice)
    EditText deviceId;

    private ReplaceFragments replaceFragments;
    RelativeLayout bottomBar;

    public AddDevice() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_device, container, false);
        ButterKnife.bind(this, view);

        // The host activity must implement ReplaceFragments, or this cast throws
        // ClassCastException.
        replaceFragments = (ReplaceFragments) getActivity();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (replaceFragments != null) {
            bottomBar = replaceFragments.bottomBar();
            bottomBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.submit)
    void addDevice() {

        // Nothing is sent when validation fails; the error shown on the field is the only
        // feedback.
        if (checkValidations()) {
            callApiToAddDevice();
        }

    }


    @OnClick(R.id.backButton)
    void clickBackButton() {
        getActivity().onBackPressed();
    }

    private void callApiToAddDevice() {

        DataService dataService = new DataService(getActivity());

        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse serverResponse) {

                // A null reply shows nothing at all.
                if (serverResponse != null && isAdded()) {

                    // Only a successful response clears the field and opens AddDeviceWifi. The
                    // server message is shown in either case, unless the user has left the screen.
                    if (serverResponse.getStatus()) {

                        deviceId.setText(null);
                        Intent intent = new Intent(getActivity(), AddDeviceWifi.class);
                        startActivity(intent);
                    }

                    Toast.makeText(getActivity(), serverResponse.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onDataFailiure() {

            }
        });


        // Sends the trimmed text, which is the same value that checkValidations tested.
        dataService.callApiToAddDevice(deviceId.getText().toString().trim(), Application.sharedPref.getString("userId", ""));


    }

    private boolean checkValidations() {

        boolean status = true;

        // Input made only of whitespace counts as empty because it is trimmed first.
        if (Validations.isEmpty(deviceId.getText().toString().trim())) {

            status = false;
            deviceId.setError(getResources().getString(R.string.please_enter_device_id));
        }

        return status;
    }

    /**
     * Runs on every edit, so the error disappears as soon as the user types.
     */
    @OnTextChanged(R.id.etDevice)
    void removeError() {
        deviceId.setError(null);
    }

    @OnClick(R.id.button)
    void clickViewButton() {
        // Opens ViewDevice without checking or using the device id field.
        startActivity(new Intent(getActivity(), ViewDevice.class));
    }
}
