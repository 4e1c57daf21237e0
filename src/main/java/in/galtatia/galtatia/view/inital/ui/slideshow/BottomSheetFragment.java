/*
 * onCreateView binds the views, resolves the listener, reads the "id" and "type" arguments, fills
 * a fixed list of fourteen icons and shows them in a three-column grid. Tapping an icon moves a
 * single selection. Save takes the selected icon's label, and if an icon or a non-blank label is
 * present, sends it through one of two server calls chosen by type. The server's status goes back
 * through the listener and the sheet closes.
 */
package in.galtatia.galtatia.view.inital.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.IconAdapter;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.iconclass.IconModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.valid.Validations;
import in.galtatia.galtatia.view.inital.ui.gallery.GalleryFragment;
import in.galtatia.galtatia.view.switchlist.SwitchList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick an icon and/or type a label for the item named by the "id" argument. The
 * outcome is reported to the listener given at construction; a sheet the framework recreated
 * reports to its target fragment, or else to its activity.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    public BottomSheetFragment() {
    }

    @BindView(R.id.iconList)
    RecyclerView iconList;

    @BindView(R.id.etLabel)
    EditText etLabel;

    @BindView(R.id.tvErrorLabel)
    TextView tvErrorLabel;

    private IconModel iconModel;
    private List<IconModel> icondata = new ArrayList<>();
    /**
     * Null for a sheet built with the no-argument constructor until onCreateView resolves it.
     */
    sendClickResponseToFragment sendClickResponseToFragment;
    /**
     * These start empty, so without arguments id and type stay empty. If no icon is picked,
     * iconName is sent as an empty string alongside the label.
     */
    private String
            id = "", iconName = "", type = "";

    /**
     * Compiles only because GalleryFragment implements sendClickResponseToFragment; the same holds
     * for SwitchList below.
     */
    public BottomSheetFragment(GalleryFragment listener) {
        this.sendClickResponseToFragment = listener;
    }

    public BottomSheetFragment(SwitchList listener) {
        this.sendClickResponseToFragment = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slideshow, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException when the chosen fallback does not implement
        // sendClickResponseToFragment.
        if (sendClickResponseToFragment == null)
            sendClickResponseToFragment = (sendClickResponseToFragment) (getTargetFragment() != null ? getTargetFragment() : getActivity());
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("type");
        }
        // Filled before the grid is set up so the adapter starts with all fourteen icons.
        setUpIconListModel();
        setupRecyclerView();

        return view;
    }


    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        iconList.setLayoutManager(layoutManager);
        iconList.setNestedScrollingEnabled(true);
        IconAdapter iconAdapter = new IconAdapter(getActivity(), icondata);
        iconList.setAdapter(iconAdapter);

        iconList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), iconList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Clearing the previous icon first keeps at most one marked. Tapping index 2 and
                // then 5 unmarks 2 and marks 5. Only a non-negative position selects a new icon.
                if (iconModel != null)
                    iconModel.setSelected(false);
                if (position >= 0) {
                    iconModel = icondata.get(position);
                    iconModel.setSelected(true);
                    iconAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    @OnClick(R.id.save)
    void clickOnSaveButton() {
        // The icon's label, such as "kitchen1", is the name sent to the server.
        if (iconModel != null)
            iconName = iconModel.getLabel();
        // Without an icon or label the sheet just closes, with no request and no callback. The
        // type check ignores case, so "Switch" also takes the switch call.
        if (checkValidations()) {
            if (type.equalsIgnoreCase("switch")) {
                callApiToChangeLabelOrImageOfSwitch();
            } else {
                callApiToChangeLabelOrImage();
            }
        } else
            dismiss();
    }

    private void callApiToChangeLabelOrImageOfSwitch() {
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                // A null response reports nothing but still dismisses. onDataFailiure does
                // neither, so the sheet stays open.
                if (response != null) {
                    if (response.getStatus()) {
                        sendClickResponseToFragment.sendClickRresponse(true);
                    } else {
                        sendClickResponseToFragment.sendClickRresponse(false);
                    }
                }
                dismiss();
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // The label is sent as typed, untrimmed, even though validation trims it.
        dataService.changeLabelAndIconNameOfSwitchs(Application.sharedPref.getString("userId", ""), iconName, etLabel.getText().toString(), id);
    }

    /**
     * Receives true when the server status is true and false otherwise.
     */
    public interface sendClickResponseToFragment {
        public void sendClickRresponse(boolean click);
    }

    /**
     * Same flow as the switch variant, but calls changeLabelAndIconName.
     */
    private void callApiToChangeLabelOrImage() {
        DataService dataService = new DataService(getActivity());
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                if (response != null) {
                    if (response.getStatus()) {
                        sendClickResponseToFragment.sendClickRresponse(true);
                    } else {
                        sendClickResponseToFragment.sendClickRresponse(false);
                    }

                }
                dismiss();
            }

            @Override
            public void onDataFailiure() {

            }
        });
        dataService.changeLabelAndIconName(Application.sharedPref.getString("userId", ""), iconName, etLabel.getText().toString(), id);
    }

    /**
     * Example: no icon and a label of "  " trims to empty, so this returns false.
     */
    private boolean checkValidations() {
        return iconModel != null ||
                !Validations.isEmpty(etLabel.getText().toString().trim());
    }

    /**
     * List order is grid order: fourteen icons in three columns gives four full rows and a fifth
     * with two. Each starts unselected, and its label is what Save sends as iconName.
     */
    private void setUpIconListModel() {
        icondata.add(new IconModel("bed1", R.drawable.bed_1, false));
        icondata.add(new IconModel("bed2", R.drawable.bed_2, false));
        icondata.add(new IconModel("garag1", R.drawable.garage_1, false));
        icondata.add(new IconModel("garag2", R.drawable.garage_2, false));
        icondata.add(new IconModel("home", R.drawable.home, false));
        icondata.add(new IconModel("kitchen1", R.drawable.kitchen_1, false));
        icondata.add(new IconModel("kitchen2", R.drawable.kitchen_2, false));
        icondata.add(new IconModel("office1", R.drawable.office_1, false));
        icondata.add(new IconModel("office2", R.drawable.office_2, false));
        icondata.add(new IconModel("office3", R.drawable.office_3, false));
        icondata.add(new IconModel("room", R.drawable.room_1, false));
        icondata.add(new IconModel("washroom", R.drawable.washroom, false));
        icondata.add(new IconModel("washroom2", R.drawable.washroom_2, false));
        icondata.add(new IconModel("washroom3", R.drawable.washroom_3, false));
    }

}
