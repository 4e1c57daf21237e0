/*
 * Connects a ViewDevice activity to its layout. It finds the grid RecyclerView and the no-data
 * TextView by id under a root view and stores them in the activity. Back-button clicks reach
 * clickBackButton through a debouncing listener. unbind clears those fields and the listener, and
 * throws if called again.
 */
package in.galtatia.galtatia.view.viewdeivce;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ViewDevice_ViewBinding implements Unbinder {
  private ViewDevice target;

  /**
   * The back button view, kept so unbind can detach its click listener.
   */
  private View view7f0a0057;

  public ViewDevice_ViewBinding(ViewDevice target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ViewDevice_ViewBinding(final ViewDevice target, View source) {
    this.target = target;

    View view;
    target.cardValue = Utils.findRequiredViewAsType(source, R.id.cardValue, "field 'cardValue'", RecyclerView.class);
    target.noDataFound = Utils.findRequiredViewAsType(source, R.id.noDataFound, "field 'noDataFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    ViewDevice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardValue = null;
    target.noDataFound = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
