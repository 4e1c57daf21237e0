/*
 * Wires ScheduleFragment to its layout for ButterKnife. The constructor looks up each view by id,
 * assigns it to the fragment's bound fields and attaches click listeners that call the fragment's
 * click methods. The five clickable views are kept in fields so unbind can detach their listeners.
 * unbind also nulls every bound field and the target, and a second call throws
 * IllegalStateException. The required-view lookups fail when an id is missing or the view has
 * another type, and their messages name the field or method involved.
 */
package in.galtatia.galtatia.view.inital.ui.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private ScheduleFragment target;

    /**
     * These hold the clickable views only so that unbind can remove their listeners afterwards.
     */
    private View view7f0a0092;

    private View view7f0a0197;

    private View view7f0a0175;

    private View view7f0a0057;

    private View view7f0a01cd;

    public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
        this.target = target;

        View view;
        target.switchBoard = Utils.findRequiredViewAsType(source, R.id.switchBoard, "field 'switchBoard'", Spinner.class);
        target.switchList = Utils.findRequiredViewAsType(source, R.id.switchList, "field 'switchList'", Spinner.class);
        target.dateTimeLayout = Utils.findRequiredViewAsType(source, R.id.dateTimeLayout, "field 'dateTimeLayout'", LinearLayout.class);
        // date is both a bound field and a click target, so it is looked up once, cast for the
        // field and then given a listener.
        view = Utils.findRequiredView(source, R.id.date, "field 'tvdate' and method 'openCalender'");
        target.tvdate = Utils.castView(view, R.id.date, "field 'tvdate'", ImageView.class);
        view7f0a0092 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap does not open two pickers.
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
        // submit, backButton and viewSwitch are click targets only, so no fragment field is
        // assigned for them.
        view = Utils.findRequiredView(source, R.id.submit, "method 'clickTOSubmit'");
        view7f0a0175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTOSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
        view7f0a0057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBackButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewSwitch, "method 'clickViewButton'");
        view7f0a01cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickViewButton();
            }
        });
    }

    @Override
    public void unbind() {
        ScheduleFragment target = this.target;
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

        // Detaching the listeners stops these views from keeping a path back to the released
        // fragment.
        view7f0a0092.setOnClickListener(null);
        view7f0a0092 = null;
        view7f0a0197.setOnClickListener(null);
        view7f0a0197 = null;
        view7f0a0175.setOnClickListener(null);
        view7f0a0175 = null;
        view7f0a0057.setOnClickListener(null);
        view7f0a0057 = null;
        view7f0a01cd.setOnClickListener(null);
        view7f0a01cd = null;
    }
}
