/*
 * Builds the side menu: each SideMenuData row shows an image and a name, is highlighted when
 * selected, and, when it has several entries, holds a nested list driven by a SubSideMenuAdapter.
 * Taps reach the hosting activity through ReplaceFragments: a row tap reports touchPosition(row,
 * 6), and a sub-item tap closes the drawer and reports touchPosition(row, sub-item index). The row
 * index for sub-item taps travels through view tags that SubSideMenuAdapter writes from
 * setRowIndex.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.sidemenu.SideMenuData;
import in.galtatia.galtatia.model.util.RecyclerTouchListenerOnClick;

import java.util.ArrayList;
import java.util.List;

public class SideMenuAdapter extends
        RecyclerView.Adapter<SideMenuAdapter.ViewHolder> {

    private List<SideMenuData> dataLists = new ArrayList<>();
    private Activity mActivity;
    private ReplaceFragments replaceFragments;

    public SideMenuAdapter(Activity activity, List<SideMenuData> infoList) {
        this.mActivity = activity;
        this.dataLists = infoList;
        // The cast requires the activity to implement ReplaceFragments, or construction throws
        // ClassCastException; the field is null only when a null activity is passed.
        replaceFragments = (ReplaceFragments) activity;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_sidemenu_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.menuImage.setImageDrawable(mActivity.getResources().getDrawable(dataLists.get(position).getSideImage()));
        // Each branch sets both colours, so a selected row reads white on primary and an
        // unselected row primary on white, and a recycled holder keeps no colours from the row it
        // showed before.
        if (dataLists.get(position).getIsSelected()) {
            holder.sidelayout.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
            holder.menuName.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.sidelayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            holder.menuName.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
        }
        holder.menuName.setText(dataLists.get(position).getMenuName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replaceFragments != null) {
                    // The 6 is a fixed second argument for row taps; the sub-item listener below
                    // puts the sub-item index in that same slot.
                    replaceFragments.touchPosition(position, 6);
                }
            }
        });

        if (dataLists.get(position).getIsMultiple()) {

            holder.sideMenuImage.setVisibility(View.VISIBLE);
            holder.layoutManager = new LinearLayoutManager(mActivity);
            // A one-column GridLayoutManager lays the sub-items out as a single vertical column.
            GridLayoutManager listmanager = new GridLayoutManager(mActivity, 1);
            SubSideMenuAdapter mAdapter = new SubSideMenuAdapter(mActivity, dataLists.get(position).getSubMenuList());
            holder.subMenuList.setLayoutManager(listmanager);
            holder.subMenuList.setNestedScrollingEnabled(true);
            // setRowIndex runs before setAdapter, so every sub-item view the nested adapter binds
            // carries this row's index as its tag, which the sub-item listener reads back.
            mAdapter.setRowIndex(position);
            holder.subMenuList.setAdapter(mAdapter);
        } else {
            // INVISIBLE, not GONE, so the image still takes up its space in the row. A reused
            // holder drops the sub-items of the row it showed before.
            holder.sideMenuImage.setVisibility(View.INVISIBLE);
            holder.subMenuList.setAdapter(null);
        }

        // Here, view is a sub-item view whose tag SubSideMenuAdapter set to the parent row index,
        // so the call reports (row, sub-item). For example, the second sub-item under row 3 gives
        // touchPosition(3, 1). The cast needs the tag to be an Integer. A rebound holder swaps its
        // earlier listener for this one, so each tap is reported once.
        holder.subMenuList.removeOnItemTouchListener(holder.touchListener);
        holder.touchListener = new RecyclerTouchListenerOnClick(mActivity, holder.subMenuList, new RecyclerTouchListenerOnClick.ClickListener() {
            @Override
            public void onClick(View view, int subposition) {
                replaceFragments.closeDrawer();
                replaceFragments.touchPosition((int) view.getTag(), subposition);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        });
        holder.subMenuList.addOnItemTouchListener(holder.touchListener);

    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView menuName;
        ImageView menuImage, sideMenuImage;
        RecyclerView subMenuList;
        LinearLayout sidelayout;
        LinearLayoutManager layoutManager;
        /**
         * Null until this holder is first bound; each bind stores here the listener it has just
         * added.
         */
        RecyclerTouchListenerOnClick touchListener;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menuName);
            menuImage = itemView.findViewById(R.id.menuImage);
            sideMenuImage = itemView.findViewById(R.id.sideMenuImage);
            subMenuList = itemView.findViewById(R.id.subMenuList);
            sidelayout = itemView.findViewById(R.id.sidelayout);

        }
    }


}
