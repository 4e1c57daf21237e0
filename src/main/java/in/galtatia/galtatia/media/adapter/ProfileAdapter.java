/*
 * Lists ProfileOptionList entries, each row showing an image and a name. RecyclerView inflates a
 * row once per holder in onCreateViewHolder, then onBindViewHolder copies the entry at each
 * position into that reused row's image and text views. The adapter keeps the caller's list
 * reference, so added or removed entries appear only after the caller notifies the adapter.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.profile.ProfileOptionList;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends
        RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    private List<ProfileOptionList> dataLists = new ArrayList<>();
    private Activity myActivity;

    public ProfileAdapter(Activity activity, List<ProfileOptionList> infoList) {
        this.myActivity = activity;
        this.dataLists = infoList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_profile_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getImage goes straight to Activity.getDrawable(int), so it must be a drawable resource
        // id, not a path or URL.
        holder.profileImage.setImageDrawable(myActivity.getDrawable(dataLists.get(position).getImage()));
        holder.tvname.setText(dataLists.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvname;
        ImageView profileImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvname=itemView.findViewById(R.id.tvname);
            profileImage=itemView.findViewById(R.id.imageName);
        }
    }
}
