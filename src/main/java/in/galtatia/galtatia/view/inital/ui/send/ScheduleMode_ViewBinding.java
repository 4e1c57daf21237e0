/*
 * Wires ScheduleMode's annotated fields and click handlers to views found under a given root view,
 * and undoes the wiring on unbind. The constructor looks up each required view by id, stores it in
 * the matching target field, and attaches a DebouncingOnClickListener that calls the fragment's
 * handler. The date and time icons are both a field and a click target. Each clickable view is
 * also kept in a private field so unbind can remove its listener. unbind may run only once, since
 * a second call finds target null and throws IllegalStateException.
 */
package in.galtatia.galtatia.view.inital.ui.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ScheduleMode_ViewBinding implements Unbinder {
  private ScheduleMode target;

  private View view837;

  private View view838;

  private View view840;

  private View view839;

  private View view836;

  /**
   * Utils.findRequiredView throws, naming the field or method in its message, when an id is
   * missing under source, so the layout must contain every one of these ids.
   */
  public ScheduleMode_ViewBinding(final ScheduleMode target, View source) {
    this.target = target;

    View view;
    target.customMode = Utils.findRequiredViewAsType(source, R.id.customMode, "field 'customMode'", AppCompatSpinner.class);
    target.frequecySpinner = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequecySpinner'", AppCompatSpinner.class);
    target.dateTimeLayout = Utils.findRequiredViewAsType(source, R.id.dateTimeLayout, "field 'dateTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.date, "field 'tvdate' and method 'openCalender'");
    target.tvdate = Utils.castView(view, R.id.date, "field 'tvdate'", ImageView.class);
    view837 = view;
    // A debouncing listener stops a quick second tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCalender();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'tvtime' and method 'openTimer'");
    target.tvtime = Utils.castView(view, R.id.time, "field 'tvtime'", ImageView.class);
    view838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimer();
      }
    });
    target.selectedTime = Utils.findRequiredViewAsType(source, R.id.selectedTime, "field 'selectedTime'", TextView.class);
    target.selectedDate = Utils.findRequiredViewAsType(source, R.id.selectedDate, "field 'selectedDate'", TextView.class);
    // backButton, submit and viewSwitch are click targets only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    view840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmit'");
    view839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewSwitch, "method 'clickViewopen'");
    view836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViewopen();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleMode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customMode = null;
    target.frequecySpinner = null;
    target.dateTimeLayout = null;
    target.tvdate = null;
    target.tvtime = null;
    target.selectedTime = null;
    target.selectedDate = null;

    // Removing the listeners stops these views from holding references back to the fragment after
    // unbind.
    view837.setOnClickListener(null);
    view837 = null;
    view838.setOnClickListener(null);
    view838 = null;
    view840.setOnClickListener(null);
    view840 = null;
    view839.setOnClickListener(null);
    view839 = null;
    view836.setOnClickListener(null);
    view836 = null;
  }
}
