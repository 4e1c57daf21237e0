/*
 * Connects SensorAction's annotated fields and click handlers to the views of its layout, and
 * undoes that on unbind. The one-argument constructor uses the activity's decor view as the search
 * root. The two-argument constructor looks up each view by id, assigns it to the matching activity
 * field, and attaches click listeners that call the activity's handler methods. unbind may run
 * once: it nulls the target, the fields and the listeners so the views no longer point at the
 * activity.
 */
package in.galtatia.galtatia.view.sensoraction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class SensorAction_ViewBinding implements Unbinder {
  private SensorAction target;

  private View view7f0a0175;

  private View view7f0a0057;

  @UiThread
  public SensorAction_ViewBinding(SensorAction target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorAction_ViewBinding(final SensorAction target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // a different type, so no bound field is left null.
    target.switchBoard = Utils.findRequiredViewAsType(source, R.id.switchBoard, "field 'switchBoard'", AppCompatSpinner.class);
    target.switchListData = Utils.findRequiredViewAsType(source, R.id.switchListData, "field 'switchListData'", RecyclerView.class);
    target.customlayout = Utils.findRequiredViewAsType(source, R.id.customLayout, "field 'customlayout'", LinearLayout.class);
    target.tvheadername = Utils.findRequiredViewAsType(source, R.id.tvheaderName, "field 'tvheadername'", TextView.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateSpinner'", AppCompatSpinner.class);
    // The clickable views are kept in fields only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmitButton'");
    view7f0a0175 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run clickSubmitButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'backButton'");
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorAction target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBoard = null;
    target.switchListData = null;
    target.customlayout = null;
    target.tvheadername = null;
    target.stateSpinner = null;

    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
