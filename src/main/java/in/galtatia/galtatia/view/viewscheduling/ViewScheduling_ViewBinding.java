/*
 * Connects a ViewScheduling activity to its layout. It finds the required list, main card and
 * empty-state text under the source view, which defaults to the window's decor view, and assigns
 * them to the activity's fields. It also routes debounced back-button clicks to clickBackButton.
 * unbind clears those fields and the listener and may run only once.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ViewScheduling_ViewBinding implements Unbinder {
  private ViewScheduling target;

  private View view7f0a0057;

  public ViewScheduling_ViewBinding(ViewScheduling target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the quoted field or method, when the id is absent or the view has
   * the wrong type.
   */
  public ViewScheduling_ViewBinding(final ViewScheduling target, View source) {
    this.target = target;

    target.cardValue = Utils.findRequiredViewAsType(source, R.id.cardValue, "field 'cardValue'", RecyclerView.class);
    target.mainCardView = Utils.findRequiredViewAsType(source, R.id.mainCardView, "field 'mainCardView'", CardView.class);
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
    ViewScheduling target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardValue = null;
    target.mainCardView = null;
    target.noDataFound = null;

    // Removing the listener ends its hold on the activity.
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
