/*
 * Connects a Connectivity activity to its layout and to its back button. The constructor finds the
 * RecyclerView, the two TextViews and the LinearLayout by id under a root view and stores them in
 * the activity's fields. Clicks on the back button reach clickBackButton through a
 * DebouncingOnClickListener. unbind undoes this and may run only once.
 */
package in.galtatia.galtatia.view.viewdeivce;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class Connectivity_ViewBinding implements Unbinder {
  private Connectivity target;

  /**
   * Kept so unbind can remove the listener set on the back button.
   */
  private View view7f0a0057;

  public Connectivity_ViewBinding(Connectivity target) {
    // Without an explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public Connectivity_ViewBinding(final Connectivity target, View source) {
    this.target = target;

    View view;
    target.rvConnectionData = Utils.findRequiredViewAsType(source, R.id.connectionData, "field 'rvConnectionData'", RecyclerView.class);
    target.totalDevices = Utils.findRequiredViewAsType(source, R.id.totalDevices, "field 'totalDevices'", TextView.class);
    target.noDataFound = Utils.findRequiredViewAsType(source, R.id.noDataFound, "field 'noDataFound'", TextView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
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
    Connectivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConnectionData = null;
    target.totalDevices = null;
    target.noDataFound = null;
    target.mainLinearLayout = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
