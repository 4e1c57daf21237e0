/*
 * Connects a ViewCustomMode activity to its layout. The constructor looks up the required list and
 * empty-state text under the source view, which defaults to the window's decor view, and stores
 * them in the activity's fields. It also routes debounced back-button clicks to clickBackButton.
 * unbind undoes all of this exactly once.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ViewCustomMode_ViewBinding implements Unbinder {
  private ViewCustomMode target;

  private View view7f0a0057;

  public ViewCustomMode_ViewBinding(ViewCustomMode target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewCustomMode_ViewBinding(final ViewCustomMode target, View source) {
    this.target = target;

    target.cardValue = Utils.findRequiredViewAsType(source, R.id.cardValue, "field 'cardValue'", RecyclerView.class);
    target.noDataFound = Utils.findRequiredViewAsType(source, R.id.noDataFound, "field 'noDataFound'", TextView.class);
    view7f0a0057 = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    view7f0a0057.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    ViewCustomMode target = this.target;
    // A second unbind finds target already null and fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardValue = null;
    target.noDataFound = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
