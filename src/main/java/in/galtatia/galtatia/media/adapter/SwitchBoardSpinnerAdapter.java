/*
 * Lets a Spinner show SwitchBoardList entries by their connection label, using one row builder for
 * both the closed view and the drop-down list. Each row is inflated fresh from spinner_item and
 * tagged with the index last given to setRowIndex.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.switchboard.SwitchBoardList;

import java.util.List;

public class SwitchBoardSpinnerAdapter extends ArrayAdapter<SwitchBoardList> {
    LayoutInflater flater;
    private int mRowIndex = 0;

    public SwitchBoardSpinnerAdapter(Activity context, int resouceId, int textviewId, List<SwitchBoardList> list) {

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
     * convertView is not reused, so every call inflates a new row, and all rows carry the same
     * tag, which stays 0 until setRowIndex is first called.
     */
    private View rowview(View convertView , int position){

        SwitchBoardList rowItem = getItem(position);

        ViewHolder holder = new ViewHolder();
        View rowview = flater.inflate(R.layout.spinner_item, null, false);
        holder.txtTitle = rowview.findViewById(R.id.itemname);
        rowview.setTag(mRowIndex);
        holder.txtTitle.setText(rowItem.getConnLabel());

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
