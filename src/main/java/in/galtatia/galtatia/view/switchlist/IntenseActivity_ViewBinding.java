/*
 * Connects IntenseActivity's list, seek bar, label and progress bar to their layout views, and
 * undoes this on unbind. The one-argument constructor searches the activity's decor view. Only the
 * back button click is wired here; the seek bar and the row taps get their listeners in the
 * activity itself.
 */
package in.galtatia.galtatia.view.switchlist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

/**
 * Binding for IntenseActivity. It wires the back button to clickBackButton.
 */
public class IntenseActivity_ViewBinding implements Unbinder {
  private IntenseActivity target;

  private View view7f0a0057;

  @UiThread
  public IntenseActivity_ViewBinding(IntenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntenseActivity_ViewBinding(final IntenseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.rvSwitchList = Utils.findRequiredViewAsType(source, R.id.rvSwitchList, "field 'rvSwitchList'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.tvIntensity = Utils.findRequiredViewAsType(source, R.id.tvIntensity, "field 'tvIntensity'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    // Kept only so unbind can remove its listener.
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntenseActivity target = this.target;
    // unbind may run once; after it, the fields are null and the back button no longer calls the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSwitchList = null;
    target.seekBar = null;
    target.tvIntensity = null;
    target.progressBar = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
