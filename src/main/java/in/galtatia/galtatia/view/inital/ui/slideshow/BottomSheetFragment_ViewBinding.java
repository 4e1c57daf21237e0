/*
 * ButterKnife view binding for BottomSheetFragment. The constructor finds the label field, error
 * text and icon grid in the inflated layout and assigns them to the fragment. It routes Save taps
 * to clickOnSaveButton through a debouncing listener. unbind clears those fields and the listener.
 */
package in.galtatia.galtatia.view.inital.ui.slideshow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class BottomSheetFragment_ViewBinding implements Unbinder {
  private BottomSheetFragment target;

  /**
   * Kept so unbind can detach the Save button's click listener.
   */
  private View view7f0a0133;

  public BottomSheetFragment_ViewBinding(final BottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.etLabel, "field 'etLabel'", EditText.class);
    target.tvErrorLabel = Utils.findRequiredViewAsType(source, R.id.tvErrorLabel, "field 'tvErrorLabel'", TextView.class);
    target.iconList = Utils.findRequiredViewAsType(source, R.id.iconList, "field 'iconList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'clickOnSaveButton'");
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnSaveButton();
      }
    });
  }

  @Override
  public void unbind() {
    BottomSheetFragment target = this.target;
    // The target is nulled on the first call, so calling unbind again throws rather than repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLabel = null;
    target.tvErrorLabel = null;
    target.iconList = null;

    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
  }
}
