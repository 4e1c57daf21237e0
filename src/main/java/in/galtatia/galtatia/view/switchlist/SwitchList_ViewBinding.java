/*
 * Connects SwitchList's annotated fields and click handlers to the views under a root, and undoes
 * that in unbind. The constructor finds each required view by id, casts it, and assigns it to the
 * target. For the five clickable views it keeps the view in a field and attaches a listener that
 * calls the matching method. unbind nulls the target's fields, removes those listeners and drops
 * the target. The one-argument constructor searches the window's decor view, so setContentView
 * must already have run; SwitchList calls ButterKnife.bind after it.
 */
package in.galtatia.galtatia.view.switchlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class SwitchList_ViewBinding implements Unbinder {
  private SwitchList target;

  /**
   * These view fields are kept only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View view7f0a01a5;

  private View view7f0a00d8;

  private View view7f0a0057;

  private View view7f0a0097;

  private View view7f0a0114;

  @UiThread
  public SwitchList_ViewBinding(SwitchList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchList_ViewBinding(final SwitchList target, View source) {
    this.target = target;

    View view;
    target.switchBoardList = Utils.findRequiredViewAsType(source, R.id.switchBoardList, "field 'switchBoardList'", RecyclerView.class);
    target.activeDevices = Utils.findRequiredViewAsType(source, R.id.activeDevices, "field 'activeDevices'", TextView.class);
    target.inActiveDevices = Utils.findRequiredViewAsType(source, R.id.inactiveDevices, "field 'inActiveDevices'", TextView.class);
    target.pageLabel = Utils.findRequiredViewAsType(source, R.id.pageLabel, "field 'pageLabel'", TextView.class);
    // turnOff and intenseCardView are both fields and click targets. Each is found once with
    // findRequiredView, then cast with castView for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.turnOff, "field 'turnOffOn' and method 'callApiToTurnOffOrOn'");
    target.turnOffOn = Utils.castView(view, R.id.turnOff, "field 'turnOffOn'", AppCompatButton.class);
    view7f0a01a5 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls callApiToTurnOffOrOn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callApiToTurnOffOrOn();
      }
    });
    target.noDataFound = Utils.findRequiredViewAsType(source, R.id.noDataFound, "field 'noDataFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.intenseCardView, "field 'intenseCardView' and method 'clickIntenseScreenLayout'");
    target.intenseCardView = Utils.castView(view, R.id.intenseCardView, "field 'intenseCardView'", CardView.class);
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntenseScreenLayout();
      }
    });
    target.powerConsumption = Utils.findRequiredViewAsType(source, R.id.powerConsumption, "field 'powerConsumption'", TextView.class);
    // backButton, deleteButton and editButton have no field in SwitchList, so they are only looked
    // up to attach click listeners.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'clickDeleteBoardButton'");
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteBoardButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.editButton, "method 'clickEditButton'");
    view7f0a0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchList target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBoardList = null;
    target.activeDevices = null;
    target.inActiveDevices = null;
    target.pageLabel = null;
    target.turnOffOn = null;
    target.noDataFound = null;
    target.intenseCardView = null;
    target.powerConsumption = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbind.
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a0114.setOnClickListener(null);
    view7f0a0114 = null;
  }
}
