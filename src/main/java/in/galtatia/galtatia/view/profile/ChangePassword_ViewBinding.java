/*
 * Connects ChangePassword's annotated fields and handlers to the views of its layout, and releases
 * them on unbind. The constructor finds each id under the root and assigns it into the activity's
 * fields. It hangs a TextWatcher on each of the three password inputs and click listeners on
 * submit and back. It keeps each input view with its watcher because unbind must remove the same
 * instances it added. The layout has to be inflated before construction, or the required lookups
 * fail.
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

public class ChangePassword_ViewBinding implements Unbinder {
  /**
   * unbind nulls this; a later unbind sees the null and throws.
   */
  private ChangePassword target;

  /**
   * Each input view is paired with its watcher so the exact watcher object can be removed again.
   */
  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;
  private View etNewPasswordView;
  private TextWatcher etNewPasswordTextWatcher;
  private View etReEnterPasswordView;
  private TextWatcher etReEnterPasswordTextWatcher;
  private View submitView;
  private View backButtonView;

  public ChangePassword_ViewBinding(ChangePassword target) {
    // For an activity, all ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    // The description names what needs this id, and findRequiredView uses it in the exception
    // raised when the view is absent. castView then enforces the EditText type.
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'removePasswordError'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    // Only onTextChanged calls into the activity, so every change to the field, typed or set from
    // code, clears its error.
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
    // The new and repeated password inputs get the same treatment, each with its own clearing
    // method.
    view = Utils.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword' and method 'removeNewPasswordError'");
    target.etNewPassword = Utils.castView(view, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    etNewPasswordView = view;
    etNewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.removeNewPasswordError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.etReEnterPassword, "field 'etReEnterPassword' and method 'removeReEnterPasswordError'");
    target.etReEnterPassword = Utils.castView(view, R.id.etReEnterPassword, "field 'etReEnterPassword'", EditText.class);
    etReEnterPasswordView = view;
    etReEnterPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.removeReEnterPasswordError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etReEnterPasswordTextWatcher);
    // These views carry no handlers, so they are only looked up and type-checked.
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tvErrorPassword, "field 'tvErrorPassword'", TextView.class);
    target.tvErrorNewPassword = Utils.findRequiredViewAsType(source, R.id.tvErrorNewPassword, "field 'tvErrorNewPassword'", TextView.class);
    target.tvErrorReEnterPassword = Utils.findRequiredViewAsType(source, R.id.tvErrorReEnterPassword, "field 'tvErrorReEnterPassword'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    // This id is needed only for clickChangePassword, so no field is assigned from it.
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickChangePassword'");
    submitView = view;
    // DebouncingOnClickListener screens out taps arriving in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangePassword();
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
    ChangePassword target = this.target;
    // The null check makes a repeated unbind fail loudly. Clearing target right after makes sure
    // any later call hits it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are dropped so it no longer points into the layout.
    target.etPassword = null;
    target.etNewPassword = null;
    target.etReEnterPassword = null;
    target.tvErrorPassword = null;
    target.tvErrorNewPassword = null;
    target.tvErrorReEnterPassword = null;
    target.userName = null;
    target.profileImage = null;

    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    // Each watcher was removed just above using these references, which is why they are nulled
    // only afterwards.
    etPasswordTextWatcher = null;
    etPasswordView = null;
    ((TextView) etNewPasswordView).removeTextChangedListener(etNewPasswordTextWatcher);
    etNewPasswordTextWatcher = null;
    etNewPasswordView = null;
    ((TextView) etReEnterPasswordView).removeTextChangedListener(etReEnterPasswordTextWatcher);
    etReEnterPasswordTextWatcher = null;
    etReEnterPasswordView = null;

    // Removing the click listeners keeps taps on submit or back from calling into the released
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
