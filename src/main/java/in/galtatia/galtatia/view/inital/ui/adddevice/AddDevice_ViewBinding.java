/*
 * Connects an AddDevice instance to views under a root view that the caller supplies. The etDevice
 * input is stored in the target's field deviceId and gets a TextWatcher that calls removeError on
 * each change. The submit, backButton and button views each get a debouncing click listener that
 * calls addDevice, clickBackButton and clickViewButton. unbind reverses every one of these steps
 * and may run only once.
 */
package in.galtatia.galtatia.view.inital.ui.adddevice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

/**
 * Wires AddDevice's device id field, its text watcher and the click handlers. unbind undoes this.
 */
public class AddDevice_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private AddDevice target;

  /**
   * These references exist so that unbind can detach the same listeners that the constructor
   * attached.
   */
  private View etDeviceView;
  private TextWatcher etDeviceTextWatcher;
  private View submitView;
  private View backButtonView;
  private View buttonView;

  public AddDevice_ViewBinding(final AddDevice target, View source) {
    this.target = target;

    View view;
    // The layout id etDevice and the field name deviceId differ; both names must be kept if either
    // one is renamed.
    view = Utils.findRequiredView(source, R.id.etDevice, "field 'deviceId' and method 'removeError'");
    target.deviceId = Utils.castView(view, R.id.etDevice, "field 'deviceId'", EditText.class);
    etDeviceView = view;
    etDeviceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on any change, including setText from code, so replacing the text also clears the
        // field's error.
        target.removeError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etDeviceTextWatcher);
    // Debouncing stops a fast double tap from calling addDevice twice before the listener
    // re-enables.
    view = Utils.findRequiredView(source, R.id.submit, "method 'addDevice'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
    // The view with the plain id "button" runs clickViewButton; the tests use it to reach the
    // device list.
    view = Utils.findRequiredView(source, R.id.button, "method 'clickViewButton'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViewButton();
      }
    });
  }

  @Override
  public void unbind() {
    AddDevice target = this.target;
    // Throws on a repeated unbind, before any reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceId = null;

    ((TextView) etDeviceView).removeTextChangedListener(etDeviceTextWatcher);
    etDeviceTextWatcher = null;
    etDeviceView = null;
    // All three click listeners are removed, not only submit's, so no view keeps a path to the
    // unbound target.
    submitView.setOnClickListener(null);
    submitView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
