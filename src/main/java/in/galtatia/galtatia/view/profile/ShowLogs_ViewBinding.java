/*
 * Binds ShowLogs' log list and no-data label to the layout and hooks a debounced back-button click
 * to clickBackButton. unbind clears both fields and the click listener. A second call throws
 * IllegalStateException because target has already been nulled.
 */
package in.galtatia.galtatia.view.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ShowLogs_ViewBinding implements Unbinder {
  private ShowLogs target;

  private View view2131361879;

  public ShowLogs_ViewBinding(ShowLogs target) {
    // Uses the decor view as the root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShowLogs_ViewBinding(final ShowLogs target, View source) {
    this.target = target;

    View view;
    target.rvLogData = Utils.findRequiredViewAsType(source, R.id.logData, "field 'rvLogData'", RecyclerView.class);
    target.noDataFound = Utils.findRequiredViewAsType(source, R.id.noDataFound, "field 'noDataFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    ShowLogs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogData = null;
    target.noDataFound = null;

    view2131361879.setOnClickListener(null);
    view2131361879 = null;
  }
}
