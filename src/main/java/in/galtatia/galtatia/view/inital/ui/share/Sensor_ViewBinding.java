/*
 * ButterKnife view binding for Sensor. The constructor finds the required views in the inflated
 * layout and assigns them to the fragment's fields. It routes back-button taps to clickBackButton
 * through a debouncing listener. unbind clears those fields and detaches the listener.
 */
package in.galtatia.galtatia.view.inital.ui.share;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class Sensor_ViewBinding implements Unbinder {
  private Sensor target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f0a0057;

  public Sensor_ViewBinding(final Sensor target, View source) {
    this.target = target;

    View view;
    target.sensorsList = Utils.findRequiredViewAsType(source, R.id.sensorsList, "field 'sensorsList'", RecyclerView.class);
    target.totalDevice = Utils.findRequiredViewAsType(source, R.id.totalDevices, "field 'totalDevice'", TextView.class);
    target.activeDevices = Utils.findRequiredViewAsType(source, R.id.activeDevices, "field 'activeDevices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    Sensor target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sensorsList = null;
    target.totalDevice = null;
    target.activeDevices = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
