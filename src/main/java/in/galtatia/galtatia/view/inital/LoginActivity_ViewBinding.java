/*
 * Connects LoginActivity's views to its fields and handlers, and keeps enough references to undo
 * that later. The constructor finds each required view by id and assigns it to the activity's
 * field. It hangs a TextWatcher on each input that forwards onTextChanged to the matching
 * error-clearing method, and a debouncing click listener on the login button that calls
 * clickLogin. unbind detaches those listeners, nulls the activity's fields and marks the binding
 * spent, so it can run only once.
 */
package in.galtatia.galtatia.view.inital;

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
 * Wires LoginActivity's two fields, their error labels and the login button.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * The input views and their watchers are kept only so that unbind can remove exactly these
   * watchers.
   */
  private View etUsernameView;
  private TextWatcher etUsernameTextWatcher;
  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;
  private View loginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception that is thrown when the id is absent or
    // of another type.
    view = Utils.findRequiredView(source, R.id.etUsername, "field 'etUsername' and method 'removeUsernameError'");
    target.etUsername = Utils.castView(view, R.id.etUsername, "field 'etUsername'", EditText.class);
    etUsernameView = view;
    // Only onTextChanged forwards; the before/after callbacks are required by the interface and
    // left empty.
    etUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        target.removeUsernameError();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etUsernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'removePasswordError'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", EditText.class);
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
    // The error labels get no listeners, so only the field references need clearing later.
    target.tvErrorUsername = Utils.findRequiredViewAsType(source, R.id.tvErrorUsername, "field 'tvErrorUsername'", TextView.class);
    target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.tvErrorPassword, "field 'tvErrorPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'clickLogin'");
    loginView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so a double tap does not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views from a torn-down layout.
    target.etUsername = null;
    target.etPassword = null;
    target.tvErrorUsername = null;
    target.tvErrorPassword = null;

    ((TextView) etUsernameView).removeTextChangedListener(etUsernameTextWatcher);
    etUsernameTextWatcher = null;
    etUsernameView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
