/*
 * Binds TermCondition's webView field to the layout's web view and attaches a debounced
 * back-button listener that calls clickBackButton. unbind nulls the web view field and removes the
 * listener. It may run once only: a second call finds target null and throws
 * IllegalStateException.
 */
package in.galtatia.galtatia.view.profile;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class TermCondition_ViewBinding implements Unbinder {
  private TermCondition target;

  private View view2131361879;

  public TermCondition_ViewBinding(TermCondition target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermCondition_ViewBinding(final TermCondition target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is absent or is not a WebView, and the message names the
    // field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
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
    TermCondition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131361879.setOnClickListener(null);
    view2131361879 = null;
  }
}
