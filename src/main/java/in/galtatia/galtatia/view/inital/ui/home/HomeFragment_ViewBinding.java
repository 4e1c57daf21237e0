/*
 * Connects HomeFragment's four view fields and its drawer click handler to views found in the
 * inflated layout, and unbind reverses this. Each lookup requires its view to exist with the given
 * type, and the description string names the field or method in the error if it does not.
 */
package in.galtatia.galtatia.view.inital.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.galtatia.galtatia.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the drawer image.
   */
  private View view7f0a00a3;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The crossed ids match the annotations on the fragment's fields.
    target.homeListData = Utils.findRequiredViewAsType(source, R.id.otherComponentData, "field 'homeListData'", RecyclerView.class);
    target.switchBoardList = Utils.findRequiredViewAsType(source, R.id.homeListData, "field 'switchBoardList'", RecyclerView.class);
    target.yourRoomText = Utils.findRequiredViewAsType(source, R.id.yourRoomText, "field 'yourRoomText'", TextView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tvheaderName, "field 'tvHeaderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drawerImage, "method 'clickToOpenDrawer'");
    view7f0a00a3 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToOpenDrawer();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeListData = null;
    target.switchBoardList = null;
    target.yourRoomText = null;
    target.tvHeaderName = null;

    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
