/*
 * Wires HelpSupport's annotated fields and handlers to its layout. It looks up the spinner, query
 * field and error label, attaches a text watcher that calls removeQueryError on each change, and
 * attaches debounced click listeners that call clickSendMail and clickBackButton. Each view that
 * gets a listener is kept in a field so unbind can detach it. unbind nulls the activity's three
 * fields and removes every listener added here; a second call throws IllegalStateException.
 */
package in.galtatia.galtatia.view.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class HelpSupport_ViewBinding implements Unbinder {
  private HelpSupport target;

  private View view2131361879;

  private View view2131362165;

  private TextWatcher view2131361970TextWatcher;

  private View view2131361970;

  public HelpSupport_ViewBinding(HelpSupport target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HelpSupport_ViewBinding(final HelpSupport target, View source) {
    this.target = target;

    View view;
    target.spProduct = Utils.findRequiredViewAsType(source, R.id.product, "field 'spProduct'", AppCompatSpinner.class);
    // One view backs both the etQuery field and the removeQueryError watcher, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.etQuery, "field 'etQuery' and method 'removeQueryError'");
    target.etQuery = Utils.castView(view, R.id.etQuery, "field 'etQuery'", EditText.class);
    view2131361970 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    view2131361970TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.removeQueryError();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131361970TextWatcher);
    target.tvErrorQuery = Utils.findRequiredViewAsType(source, R.id.tvErrorQuery, "field 'tvErrorQuery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSendMail'");
    view2131362165 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, which
    // guards against sending the same query twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendMail();
      }
    });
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
    HelpSupport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.spProduct = null;
    target.etQuery = null;
    target.tvErrorQuery = null;

    ((TextView) view2131361970).removeTextChangedListener(view2131361970TextWatcher);
    view2131361970TextWatcher = null;
    view2131361970 = null;

    view2131362165.setOnClickListener(null);
    view2131362165 = null;
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
  }
}
