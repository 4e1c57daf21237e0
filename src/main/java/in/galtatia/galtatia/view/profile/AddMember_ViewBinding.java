/*
 * Connects AddMember's annotated fields and handlers to the views of its layout, and detaches them
 * again on unbind. The constructor looks up each id under the given root and assigns the view into
 * the activity's package-private fields. It attaches a TextWatcher to each of the four inputs and
 * a click listener to submit and back. The views and watchers it attaches are kept in its own
 * fields because unbind needs those same instances to remove them. It has to be built after
 * setContentView, since every lookup needs the inflated layout.
 */
package in.galtatia.galtatia.view.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.galtatia.galtatia.R;

public class AddMember_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already released.
   */
  private AddMember target;

  /**
   * Each input view is stored next to its watcher so unbind can pass that exact watcher instance
   * back to removeTextChangedListener.
   */
  private View etNameView;
  private TextWatcher etNameTextWatcher;
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View etEmailView;
  private TextWatcher etEmailTextWatcher;
  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;
  private View submitView;
  private View backButtonView;

  public AddMember_ViewBinding(AddMember target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AddMember_ViewBinding(final AddMember target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that depend on this id.
    // findRequiredView puts it into the exception thrown when the layout has no such view, and
    // castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.etname, "field 'etName' and method 'removeNameError'");
    target.etName = Utils.castView(view, R.id.etname, "field 'etName'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty. So the error
    // is cleared on every change, including text set from code.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.removeNameError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    // Phone, email and password follow the same pattern, each watcher calling its own
    // remove...Error method.
    view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'removePhoneError'");
    target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.removePhoneError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.etemail, "field 'etEmail' and method 'removeEmailError'");
    target.etEmail = Utils.castView(view, R.id.etemail, "field 'etEmail'", EditText.class);
    etEmailView = view;
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.removeEmailError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etpassword' and method 'removePasswordError'");
    target.etpassword = Utils.castView(view, R.id.etPassword, "field 'etpassword'", EditText.class);
    etPasswordView = view;
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.removePasswordError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    // The error labels, the name and the image have no handlers, so they are only looked up and
    // type-checked.
    target.tvErrorName = Utils.findRequiredViewAsType(source, R.id.tvErrorName, "field 'tvErrorName'", TextView.class);
    target.tvErrorEmail = Utils.findRequiredViewAsType(source, R.id.tvErrorEmail, "field 'tvErrorEmail'", TextView.class);
    target.tvErrorPhone = Utils.findRequiredViewAsType(source, R.id.tvErrorPhone, "field 'tvErrorPhone'", TextView.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tvErrorPassword, "field 'tvErrorPassword'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmitButton'");
    submitView = view;
    // DebouncingOnClickListener filters taps that arrive in rapid succession before passing one on
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitButton();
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
  }

  @Override
  public void unbind() {
    AddMember target = this.target;
    // A second unbind throws instead of passing silently. The target is cleared first, so this
    // check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etpassword = null;
    target.tvErrorName = null;
    target.tvErrorEmail = null;
    target.tvErrorPhone = null;
    target.tvErrorPassword = null;
    target.userName = null;
    target.profileImage = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    // The removal call needs both references, so each pair is nulled only after its watcher has
    // been detached.
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;

    // Clearing the click listeners stops later taps on submit or back from reaching the released
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
