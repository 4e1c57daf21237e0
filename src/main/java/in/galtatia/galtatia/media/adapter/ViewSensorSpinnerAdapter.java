/*
 * Feeds a spinner with SensorList items, showing each item's connection label. The closed spinner
 * and every dropdown row are built by the same rowview method from the spinner_item layout. Every
 * row view is tagged with mRowIndex, which starts at 0 and changes only through setRowIndex.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.sensor.SensorList;

import java.util.List;

public class ViewSensorSpinnerAdapter extends ArrayAdapter<SensorList> {
    LayoutInflater flater;
    private int mRowIndex = 0;
    public ViewSensorSpinnerAdapter(Activity context, int resouceId, int textviewId, List<SensorList> list){

        super(context,resouceId,textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView,position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView,position);
    }

    //______________This Function is used to inflate the custom layout for each item of spinner list_______________//
    private View rowview(View convertView , int position){

        // Reads the item from the list given to the ArrayAdapter constructor.
        SensorList rowItem = getItem(position);

        ViewHolder holder = new ViewHolder();
        // A fresh row is inflated on every call, so convertView does not affect the result.
        View rowview = flater.inflate(R.layout.spinner_item,null,false);

        holder.txtTitle = rowview.findViewById(R.id.itemname);
        // All rows get the same tag, the current mRowIndex, not their own position.
        rowview.setTag(mRowIndex);

        holder.txtTitle.setText(rowItem.getConnLabel());


        return rowview;
    }

    private class ViewHolder{
        TextView txtTitle;
    }

    public void setRowIndex(int i){
        this.mRowIndex=i;
    }
}
