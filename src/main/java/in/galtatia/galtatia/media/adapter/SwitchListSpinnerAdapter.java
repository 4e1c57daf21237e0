/*
 * Lets a Spinner show SwitchDataList entries by their label, with getView and getDropDownView both
 * building rows through rowview. Each call inflates a fresh spinner_item row and tags it with the
 * index stored by setRowIndex.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;

import java.util.List;

public class SwitchListSpinnerAdapter extends ArrayAdapter<SwitchDataList> {
    LayoutInflater flater;
    private int mRowIndex = 0;

    public SwitchListSpinnerAdapter(Activity context, int resouceId, int textviewId, List<SwitchDataList> list) {
        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position);
    }


    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        return rowview(convertView, position);
    }

    /**
     * convertView is ignored, so no row is reused. The tag is the same mRowIndex for every row,
     * not the row's own position, and it stays 0 until setRowIndex is called.
     */
    private View rowview(View convertView , int position){

        SwitchDataList rowItem = getItem(position);

        ViewHolder holder = new ViewHolder();
        View rowview = flater.inflate(R.layout.spinner_item, null, false);
        holder.txtTitle = rowview.findViewById(R.id.itemname);
        rowview.setTag(mRowIndex);
        holder.txtTitle.setText(rowItem.getLabel());
        return rowview;
    }

    private class ViewHolder{
        TextView txtTitle;
    }

    public void setRowIndex(int index)
    {
        this.mRowIndex = index;
    }
}
