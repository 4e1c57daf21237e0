/*
 * Binds the action list and mode name views of a ViewCustomModeDetails activity using ButterKnife,
 * and sends clicks on the delete and back views to its methods. unbind() clears those fields and
 * listeners, and may run only once.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ViewCustomModeDetails_ViewBinding implements Unbinder {
  private ViewCustomModeDetails target;

  /**
   * view7f0a0096 and view7f0a0057 keep the delete and back views, so unbind() can remove their
   * listeners.
   */
  private View view7f0a0096;

  private View view7f0a0057;

  @UiThread
  public ViewCustomModeDetails_ViewBinding(ViewCustomModeDetails target) {
    // Uses the window's decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCustomModeDetails_ViewBinding(final ViewCustomModeDetails target, View source) {
    this.target = target;

    View view;
    target.rvModeDetail = Utils.findRequiredViewAsType(source, R.id.modeViewData, "field 'rvModeDetail'", RecyclerView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.modename, "field 'tvModeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'clickDeleteButton'");
    view7f0a0096 = view;
    // The debouncing listener makes a quick double tap call clickDeleteButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteButton();
      }
    });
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
  @CallSuper
  public void unbind() {
    ViewCustomModeDetails target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModeDetail = null;
    target.tvModeName = null;

    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
