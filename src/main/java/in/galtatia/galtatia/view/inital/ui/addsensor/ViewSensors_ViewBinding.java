/*
 * Connects ViewSensors' annotated fields to the views with matching ids in the inflated layout and
 * wires the back button to clickBackButton. The ButterKnife.bind call in the fragment creates this
 * object. unbind nulls those fields and removes the listener, so the fragment no longer holds the
 * views.
 */
package in.galtatia.galtatia.view.inital.ui.addsensor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ViewSensors_ViewBinding implements Unbinder {
  private ViewSensors target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f0a005a;

  @UiThread
  public ViewSensors_ViewBinding(final ViewSensors target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in the message.
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", AppCompatSpinner.class);
    target.switchMode = Utils.findRequiredViewAsType(source, R.id.switchMode, "field 'switchMode'", RecyclerView.class);
    target.customlayout = Utils.findRequiredViewAsType(source, R.id.customLayout, "field 'customlayout'", LinearLayout.class);
    target.headerName = Utils.findRequiredViewAsType(source, R.id.tvheaderName, "field 'headerName'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.mainCardView = Utils.findRequiredViewAsType(source, R.id.mainCardView, "field 'mainCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.backpress, "method 'clickBackButton'");
    view7f0a005a = view;
    // The debouncing listener turns rapid repeat taps into a single clickBackButton call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    ViewSensors target = this.target;
    // A second unbind fails here, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frequency = null;
    target.switchMode = null;
    target.customlayout = null;
    target.headerName = null;
    target.noData = null;
    target.mainCardView = null;

    view7f0a005a.setOnClickListener(null);
    view7f0a005a = null;
  }
}
