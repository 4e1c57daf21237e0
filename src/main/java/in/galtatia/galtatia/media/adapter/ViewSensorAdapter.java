/*
 * Shows one row per ViewSensorList entry with its board, switch and action text, plus a delete
 * icon. Tapping the icon calls delete, which opens a confirmation dialog. Confirming runs
 * callApiToDeleteAction, which sends the stored user id and the row's id through DataService. Only
 * a successful response is passed to the ClickResponse callback, with true. The adapter only reads
 * dataLists and never changes it.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.media.modelclass.viewsensor.ViewSensorList;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.inital.ui.addsensor.ViewSensors;

import java.util.ArrayList;
import java.util.List;

// Adapter which displays the list of Switches assigned to Sensors
public class ViewSensorAdapter extends RecyclerView.Adapter<ViewSensorAdapter.ViewHolder> {


    Activity myActivity;
    /**
     * Replaced in the constructor by the caller's own list, held by reference, so getItemCount and
     * the bind calls always read that list.
     */
    private List<ViewSensorList> dataLists = new ArrayList<>();
     /**
      * Set from a ViewSensors argument, which compiles only because ViewSensors is a
      * ClickResponse.
      */
     ClickResponse clickResponse;
    public ViewSensorAdapter(Activity myActivity,List<ViewSensorList> dataLists,ViewSensors clickResponse) {
        this.myActivity = myActivity;
        this.dataLists = dataLists;
        this.clickResponse = clickResponse;

    }

    @Override
    public ViewSensorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflate_view_sensors_board_adapter, viewGroup, false);
        return new ViewSensorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewSensorAdapter.ViewHolder holder, final int position) {

        // Every text comes from the same list element; the delete listener below uses the position
        // captured at bind time to find the id.
        holder.sno.setText(dataLists.get(position).getBoard());
        holder.switchName.setText(dataLists.get(position).getSwitch());
        holder.actionname.setText(dataLists.get(position).getAction());

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Asks for confirmation, then calls callApiToDeleteAction to delete sensor
                delete(dataLists.get(position).getId());

            }
        });


    }

    /**
     * A new DataService is created on each call, and its listener is attached before the request
     * so that the response reaches it.
     */
    private void callApiToDeleteAction(String id) {
        final DataService dataService = new DataService(myActivity);
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                // Only a non-null response with status true triggers the callback; a false status
                // or onDataFailiure does nothing, so the user sees no message.
                if (response!=null && response.getStatus()){
                    clickResponse.clickResponseToFagment(true);
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // Falls back to an empty user id when "userId" is not in the shared preferences.
        dataService.callApiToDeleteAction(Application.sharedPref.getString("userId",
                ""),id);
    }




    /**
     * Implemented by the screen hosting this list so it can react after a successful delete.
     */
    public interface ClickResponse{

        void clickResponseToFagment(boolean flag);
    }


    //On click of delete button alert box will be displayed
    public void delete(final String id) {

        // Nothing is sent until the user presses Delete; Cancel only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callApiToDeleteAction(id);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // Tapping outside or pressing back cannot close the dialog, so the user must pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
        // getButton returns the buttons only after show(). btnNegative holds the Cancel button and
        // btnPositive the Delete button, so Cancel turns red and Delete black.
        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnNegative.setTextColor(myActivity.getResources().getColor(R.color.red));
        btnPositive.setTextColor(myActivity.getResources().getColor(R.color.black));

    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }


    /**
     * Looks up the four row views once per inflated row, so binding only sets their text and
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sno,switchName,actionname;
        ImageView deleteButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sno = itemView.findViewById(R.id.sNo);
            switchName = itemView.findViewById(R.id.switchelementName);
            actionname = itemView.findViewById(R.id.action);
            deleteButton = itemView.findViewById(R.id.delete);

        }
    }
}
