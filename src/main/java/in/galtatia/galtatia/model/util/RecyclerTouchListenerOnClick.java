package in.galtatia.galtatia.model.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The side menu's name for RecyclerTouchListener: the same taps and long presses on the item
 * under the touch.
 */
public class RecyclerTouchListenerOnClick extends RecyclerTouchListener {

    public RecyclerTouchListenerOnClick(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        super(context, recyclerView, clickListener);
    }

    public interface ClickListener extends RecyclerTouchListener.ClickListener {
    }
}
