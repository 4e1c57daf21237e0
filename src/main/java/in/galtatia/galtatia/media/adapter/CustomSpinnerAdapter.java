/*
 * Supplies spinner rows for CustomModelList items, showing each item's name. Both the closed view
 * and the drop-down rows come from rowview, which ignores convertView and inflates a new
 * spinner_item row on every call. Each row is tagged with whatever index was last given to
 * setRowIndex, not with its own position.
 */
package in.galtatia.galtatia.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.modelclass.customschedulemode.CustomModelList;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<CustomModelList> {
    LayoutInflater flater;
    private int mRowIndex = 0;

    public CustomSpinnerAdapter(Activity context, int resouceId, int textviewId, List<CustomModelList> list) {

        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView, position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        return rowview(convertView, position);
    }

    private View rowview(View convertView, int position) {

        CustomModelList item = getItem(position);
        ViewHolder holder;
        holder = new ViewHolder();
        View r = flater.inflate(R.layout.spinner_item, null, false);
        holder.txtTitle = r.findViewById(R.id.itemname);
        r.setTag(mRowIndex);
        holder.txtTitle.setText(item.getName());

        return r;
    }

    /**
     * Only rows built after this call carry the new value as their tag; rows already shown keep
     * the old one.
     */
    public void setRowIndex(int position) {
        mRowIndex = position;
    }

    private class ViewHolder {

        TextView txtTitle;
    }
}
