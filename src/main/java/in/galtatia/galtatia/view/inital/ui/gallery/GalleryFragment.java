/*
 * Lists the user's switch boards in a two-column grid, marks one as selected, and opens the switch
 * list for a tapped board. The board list is a field shared by reference with the adapter: the
 * fetch callback refills it and the touch listener reads it by position. switchBoardListData
 * points at the selected item, so a tap can clear its flag before setting the new one. A long
 * press opens a bottom sheet for that board. When the sheet reports a dismissal, the whole list is
 * fetched again.
 */
package in.galtatia.galtatia.view.inital.ui.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.SwitchBoardAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.util.RecyclerTouchListener;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.view.inital.ui.slideshow.BottomSheetFragment;
import in.galtatia.galtatia.view.switchlist.SwitchList;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment implements BottomSheetFragment.sendClickResponseToFragment {

    @BindView(R.id.switchBoardList)
    RecyclerView switchBoardList;
    private SwitchBoardAdapter switchBoardAdapter;
    private ReplaceFragments replaceFragments;
    private List<SwitchBoardList> switchBoardData=new ArrayList<>();
    private BottomSheetFragment iconScreen;
    /**
     * Null until the first non-empty reply. onClick reads it to clear the old selection.
     */
    SwitchBoardList switchBoardListData;
    @BindView(R.id.totalDevices)
    TextView totalDevices;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, root);
        replaceFragments=(ReplaceFragments) getActivity();
        // The adapter has to exist before the fetch, since the callback notifies it.
        setupRecyclerView();
        getSwitchBoardData();

        return root;
    }

    private void getSwitchBoardData() {
        DataService service=new DataService(getActivity());
        service.setOnServerListener(new DataService.ServerResponseListner<SwitchBoardModel>() {
            @Override
            public void onDataSuccess(SwitchBoardModel result) {
                 if(result!=null){
                     // A null or empty list leaves the grid and the device count as they were.
                     if(result.getData()!=null && result.getData().size()>0) {
                         if (switchBoardData.size() > 0) {
                             switchBoardData.clear();
                         }
                         switchBoardData.addAll(result.getData());
                         // Every refill selects the first board. After a reload the highlight is
                         // back on item 0, even if another board was tapped before.
                         switchBoardListData = switchBoardData.get(0);
                         switchBoardListData.setSelected(true);
                         switchBoardAdapter.notifyDataSetChanged();
                         totalDevices.setText(Utility.showDevice(result.getAllDevice()));
                     }
                 }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // User id, login token and sub-user flag all come from shared preferences, each an empty
        // string when absent.
        service.getSwitchBoardData(Application.sharedPref.getString("userId",""),Application.sharedPref.getString("login_token",""),
                Application.sharedPref.getString("sub_user",""));
    }

    private void setupRecyclerView() {
        // Two columns: a list of 5 boards fills three rows, and the last row has one cell.
        switchBoardList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        switchBoardAdapter = new SwitchBoardAdapter(getActivity(), switchBoardData);
        switchBoardList.setAdapter(switchBoardAdapter);

         switchBoardList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), switchBoardList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The old flag is cleared before the pointer moves, so one item carries it after
                // the tap.
                switchBoardListData.setSelected(false);
                switchBoardListData=switchBoardData.get(position);
                switchBoardListData.setSelected(true);
                switchBoardAdapter.notifyDataSetChanged();
                Intent board = new Intent(getActivity(), SwitchList.class);
                // Every extra is passed as a string. A null id becomes the text "null".
                board.putExtra("board_id",String.valueOf(switchBoardData.get(position).getId()));
                board.putExtra("label",String.valueOf(switchBoardData.get(position).getConnLabel()));
                board.putExtra("board_code",String.valueOf(switchBoardData.get(position).getDevice_code()));
                startActivity(board);
            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press opens the bottom sheet and neither changes the selection nor starts
                // an activity.
                showInAppDialogue(switchBoardData.get(position).getId());
            }
        }));

    }
    public void showInAppDialogue(String id) {
        iconScreen = new BottomSheetFragment(this);
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        // The type "board" travels with the id. The constructor and setTargetFragment both point
        // the sheet back at this fragment.
        bundle.putString("type","board");
        iconScreen.setArguments(bundle);
        iconScreen.setTargetFragment(this, 0);
        iconScreen.show(getActivity().getSupportFragmentManager(), BottomSheetFragment.class.getName());
    }

    @OnClick(R.id.drawerImage)
    void clickToOpenDrawer(){
        if(replaceFragments!=null){
            replaceFragments.clickDrawr();
        }
    }

    @Override
    public void sendClickRresponse(boolean isIconDismiss) {
        // A false flag leaves the list as it is. A true one fetches the boards again and resets
        // the selection to the first.
        if(isIconDismiss){
            getSwitchBoardData();
        }
    }
}
