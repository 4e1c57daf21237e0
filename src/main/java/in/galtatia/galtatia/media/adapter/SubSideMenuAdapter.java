/*
 * Fills the nested list under one side-menu row with SubMenuList entries, each showing its name on
 * a primary-colour background when selected and on white otherwise. The owning row's index is
 * given through setRowIndex and written as the tag of every bound sub-item view, which is how a
 * tap listener on the nested list learns which parent row a tapped sub-item belongs to.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.sidemenu.SubMenuList;

import java.util.ArrayList;
import java.util.List;

public class SubSideMenuAdapter extends
        RecyclerView.Adapter<SubSideMenuAdapter.ViewHolder> {
    private List<SubMenuList> dataLists = new ArrayList<>();
    private Activity myActivity;
    private ReplaceFragments replaceFragments;
    /**
     * -1 means no row index has been given, so sub-item views bound before setRowIndex is called
     * are tagged -1.
     */
    private int mRowIndex = -1;

    public SubSideMenuAdapter(Activity activity, List<SubMenuList> infoList) {
        this.myActivity = activity;
        this.dataLists = infoList;
        // The cast requires the activity to implement ReplaceFragments, or the constructor throws
        // ClassCastException.
        replaceFragments=(ReplaceFragments)activity;
    }

    public void setRowIndex(int index) {
        mRowIndex = index;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_subsidemenu_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every sub-item in this adapter gets the same tag, the parent row index, rather than its
        // own position; the tap listener supplies the sub-item position separately.
        holder.itemView.setTag(mRowIndex);
        holder.subMenuName.setText(dataLists.get(position).getSubMenuName());
        if(dataLists.get(position).getIsselected()){
            holder.subMenuLayout.setBackgroundColor(myActivity.getResources().getColor(R.color.colorPrimary));
        }
        else {
            holder.subMenuLayout.setBackgroundColor(myActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView subMenuName;
        RelativeLayout subMenuLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subMenuName = itemView.findViewById(R.id.subMenuName);
            subMenuLayout = itemView.findViewById(R.id.subMenuLayout);
        }
    }
}
