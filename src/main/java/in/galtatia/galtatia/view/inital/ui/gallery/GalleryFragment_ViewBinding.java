/*
 * Binds GalleryFragment's grid and device-count views by id and routes taps on the drawer image to
 * clickToOpenDrawer. unbind clears both fields and the listener, and throws if it is called a
 * second time.
 */
package in.galtatia.galtatia.view.inital.ui.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * Held so that unbind can detach the listener from the drawer image.
   */
  private View view7f0a00a3;

  @UiThread
  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.switchBoardList = Utils.findRequiredViewAsType(source, R.id.switchBoardList, "field 'switchBoardList'", RecyclerView.class);
    target.totalDevices = Utils.findRequiredViewAsType(source, R.id.totalDevices, "field 'totalDevices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drawerImage, "method 'clickToOpenDrawer'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToOpenDrawer();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBoardList = null;
    target.totalDevices = null;

    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
