/*
 * Binds the views of an EditScheduling screen to its fields using ButterKnife, and sends clicks on
 * the date, time, submit and back views to its methods. The constructor looks up each view once
 * and keeps the four clickable views in its own fields. unbind() later clears the target's fields
 * and those listeners. Construction must happen after the layout is set, and unbind() may run only
 * once.
 */
package in.galtatia.galtatia.view.viewscheduling;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class EditScheduling_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here is how a second unbind() call is detected.
   */
  private EditScheduling target;

  /**
   * view7f0a0092 through view7f0a0058 keep the date, time, submit and back views, so unbind() can
   * remove their click listeners.
   */
  private View view7f0a0092;

  private View view7f0a0197;

  private View view7f0a0175;

  private View view7f0a0058;

  @UiThread
  public EditScheduling_ViewBinding(EditScheduling target) {
    // Searches the activity's whole window from the decor view down, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditScheduling_ViewBinding(final EditScheduling target, View source) {
    this.target = target;

    View view;
    target.switchBoard = Utils.findRequiredViewAsType(source, R.id.switchBoard, "field 'switchBoard'", Spinner.class);
    target.switchList = Utils.findRequiredViewAsType(source, R.id.switchList, "field 'switchList'", Spinner.class);
    target.dateTimeLayout = Utils.findRequiredViewAsType(source, R.id.dateTimeLayout, "field 'dateTimeLayout'", LinearLayout.class);
    // findRequiredView throws when the id is absent, and the text names the field and method for
    // that error message. The same view is both stored as tvdate and given the click listener.
    view = Utils.findRequiredView(source, R.id.date, "field 'tvdate' and method 'openCalender'");
    target.tvdate = Utils.castView(view, R.id.date, "field 'tvdate'", ImageView.class);
    view7f0a0092 = view;
    // The debouncing listener makes a quick double tap call openCalender only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalender();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'tvtime' and method 'openTimer'");
    target.tvtime = Utils.castView(view, R.id.time, "field 'tvtime'", ImageView.class);
    view7f0a0197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimer();
      }
    });
    target.spValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'spValue'", Spinner.class);
    target.spFrequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'spFrequency'", Spinner.class);
    target.selectedDate = Utils.findRequiredViewAsType(source, R.id.selectedDate, "field 'selectedDate'", TextView.class);
    target.selectedTime = Utils.findRequiredViewAsType(source, R.id.selectedTime, "field 'selectedTime'", TextView.class);
    // Submit and back only get listeners, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickTOSubmit'");
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTOSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'clickBackButton'");
    view7f0a0058 = view;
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
    EditScheduling target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBoard = null;
    target.switchList = null;
    target.dateTimeLayout = null;
    target.tvdate = null;
    target.tvtime = null;
    target.spValue = null;
    target.spFrequency = null;
    target.selectedDate = null;
    target.selectedTime = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
  }
}
