/*
 * Shows each switch board as a card with a label, a device count, an optional appliance icon and a
 * random background colour. Each bind paints a new colour from getRandomColor, so a card changes
 * colour whenever it is bound again. Cards whose item reports isSelected are animated to 1.2 times
 * their size over 150 ms, and all others back to normal size. Toggling a flag and rebinding
 * therefore moves the emphasis.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ConnectionAdapter extends RecyclerView.Adapter<ConnectionAdapter.ViewHolder> {
    List<SwitchBoardList> switchBoardLists = new ArrayList<>();
    private Activity myActivity;

    public ConnectionAdapter(Activity myActivity, List<SwitchBoardList> switchBoardLists) {
        this.myActivity = myActivity;
        this.switchBoardLists = switchBoardLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_swtich_board_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A fresh colour is drawn on every bind; nothing stores the colour per board.
        holder.mainCardView.setCardBackgroundColor(getRandomColor());
        holder.label.setText(switchBoardLists.get(position).getConnLabel());
        // The total arrives as text and is parsed with Integer.parseInt, so "4" reaches
        // Utility.showDevice as 4. A value that is not a whole number, such as "" or "4a", throws
        // NumberFormatException here.
        holder.totalDevices.setText(Utility.showDevice(Integer.parseInt(switchBoardLists.get(position).getTotalSwitch())));

        // The icon is set only for a non-empty name. Otherwise the image view is cleared, so a
        // reused card shows no other board's icon.
        if (!Validations.isEmpty(switchBoardLists.get(position).getAppIcon())) {
            holder.applianceImage.setImageDrawable(myActivity.getDrawable(Utility.getImageName(switchBoardLists.get(position).getAppIcon())));
        } else {
            holder.applianceImage.setImageDrawable(null);
        }

        // Both branches animate, so a reused card that was enlarged for another board returns to
        // scale 1.
        if (switchBoardLists.get(position).isSelected()) {
            holder.mainCardView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150);
        } else {
            holder.mainCardView.animate().scaleX(1f).scaleY(1f).setDuration(150);

        }
    }

    @Override
    public int getItemCount() {
        return switchBoardLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView totalDevices, label;
        ImageView applianceImage;
        CardView mainCardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            totalDevices = itemView.findViewById(R.id.totalDevices);
            label = itemView.findViewById(R.id.label);
            applianceImage = itemView.findViewById(R.id.applianceimage);
            mainCardView = itemView.findViewById(R.id.mainCardView);

        }
    }

    /**
     * Builds an opaque colour with alpha 255 and each of red, green and blue drawn from 0 to 255
     * inclusive. A new Random is created on every call.
     */
    public int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }
}
