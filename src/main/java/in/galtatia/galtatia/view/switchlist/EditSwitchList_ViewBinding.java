/*
 * Binds EditSwitchList's list and its two count labels to the layout, and routes the submit button
 * to clickSubmitButton. The one-argument constructor searches the activity's decor view. unbind
 * clears the fields and the submit listener and may run only once.
 */
package in.galtatia.galtatia.view.switchlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class EditSwitchList_ViewBinding implements Unbinder {
  private EditSwitchList target;

  private View view7f0a0175;

  @UiThread
  public EditSwitchList_ViewBinding(EditSwitchList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSwitchList_ViewBinding(final EditSwitchList target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an exception here rather than leaving the field
    // null.
    target.switchBoardList = Utils.findRequiredViewAsType(source, R.id.switchBoardList, "field 'switchBoardList'", RecyclerView.class);
    target.activeDevices = Utils.findRequiredViewAsType(source, R.id.activeDevices, "field 'activeDevices'", TextView.class);
    target.inActiveDevices = Utils.findRequiredViewAsType(source, R.id.inactiveDevices, "field 'inActiveDevices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmitButton'");
    view7f0a0175 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one is
    // handled, so a quick double tap does not fire submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSwitchList target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBoardList = null;
    target.activeDevices = null;
    target.inActiveDevices = null;

    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
  }
}
