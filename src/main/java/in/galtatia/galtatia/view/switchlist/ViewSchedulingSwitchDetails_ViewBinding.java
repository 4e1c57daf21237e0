/*
 * Finds the modeViewData RecyclerView under the given root and assigns it to rvSchedulingData, and
 * unbind clears that field again. The one-argument constructor uses the activity window's decor
 * view as the root, so the content view must be set before binding.
 */
package in.galtatia.galtatia.view.switchlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ViewSchedulingSwitchDetails_ViewBinding implements Unbinder {
  private ViewSchedulingSwitchDetails target;

  @UiThread
  public ViewSchedulingSwitchDetails_ViewBinding(ViewSchedulingSwitchDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewSchedulingSwitchDetails_ViewBinding(ViewSchedulingSwitchDetails target, View source) {
    this.target = target;

    target.rvSchedulingData = Utils.findRequiredViewAsType(source, R.id.modeViewData, "field 'rvSchedulingData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewSchedulingSwitchDetails target = this.target;
    // A second unbind throws IllegalStateException, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchedulingData = null;
  }
}
