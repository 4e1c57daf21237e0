/*
 * Connects AddCustomMode to its inflated layout: the constructor looks up the label field, spinner
 * and recycler by id and assigns them to the fragment's fields. It then attaches debounced click
 * listeners to the submit and back views that call the fragment's handlers. unbind undoes this by
 * clearing the fields and listeners, and it can run only once.
 */
package in.galtatia.galtatia.view.inital.ui.addcustommode;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class AddCustomMode_ViewBinding implements Unbinder {
  private AddCustomMode target;

  private View view7f0a0175;

  private View view7f0a0057;

  /**
   * The required lookups fail if any of the five ids is missing from the source view, so the
   * layout must contain all of them.
   */
  public AddCustomMode_ViewBinding(final AddCustomMode target, View source) {
    this.target = target;

    View view;
    target.enterMode = Utils.findRequiredViewAsType(source, R.id.etMode, "field 'enterMode'", EditText.class);
    target.switchBoard = Utils.findRequiredViewAsType(source, R.id.switchBoard, "field 'switchBoard'", AppCompatSpinner.class);
    target.switchListData = Utils.findRequiredViewAsType(source, R.id.switchListData, "field 'switchListData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmitButton'");
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitButton();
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
  }

  @Override
  public void unbind() {
    AddCustomMode target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterMode = null;
    target.switchBoard = null;
    target.switchListData = null;

    // Removing the listeners releases their captured reference to the fragment.
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
