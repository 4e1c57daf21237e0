/*
 * Binds the list, card and empty-message views of an SMviewScheduling activity using ButterKnife,
 * and sends back-button clicks to clickBackButton. unbind() clears those fields and the listener,
 * and may run only once.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class SMviewScheduling_ViewBinding implements Unbinder {
  private SMviewScheduling target;

  /**
   * Kept so unbind() can detach the back button's listener.
   */
  private View view7f0a0057;

  @UiThread
  public SMviewScheduling_ViewBinding(SMviewScheduling target) {
    // Looks views up in the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMviewScheduling_ViewBinding(final SMviewScheduling target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type.
    target.cardValue = Utils.findRequiredViewAsType(source, R.id.modeViewData, "field 'cardValue'", RecyclerView.class);
    target.mainCardView = Utils.findRequiredViewAsType(source, R.id.mainCardView, "field 'mainCardView'", CardView.class);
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
  @CallSuper
  public void unbind() {
    SMviewScheduling target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardValue = null;
    target.mainCardView = null;
    target.noDataFound = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
