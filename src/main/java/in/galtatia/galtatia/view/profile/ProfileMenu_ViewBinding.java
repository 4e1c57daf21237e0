/*
 * Binds ProfileMenu's list, name label and profile image fields to the layout. It also attaches
 * debounced click listeners for the back button and the profile area, which call clickBackButton
 * and clickProfileImage. Views that get listeners are kept so unbind can remove them. unbind nulls
 * the activity's three fields, and calling it twice throws IllegalStateException.
 */
package in.galtatia.galtatia.view.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.galtatia.galtatia.R;

public class ProfileMenu_ViewBinding implements Unbinder {
  private ProfileMenu target;

  private View view2131361879;

  private View view2131362084;

  public ProfileMenu_ViewBinding(ProfileMenu target) {
    // The root is the window decor view, so setContentView must run first; otherwise a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileMenu_ViewBinding(final ProfileMenu target, View source) {
    this.target = target;

    View view;
    target.rvprofileListOption = Utils.findRequiredViewAsType(source, R.id.profileListOption, "field 'rvprofileListOption'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'tvUserName'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'clickBackButton'");
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackButton();
      }
    });
    // The profile area has no field in the activity, only a click handler, so the view is held
    // here solely for unbind.
    view = Utils.findRequiredView(source, R.id.profileLayout, "method 'clickProfileImage'");
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfileImage();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later call fail the check above.
    this.target = null;

    target.rvprofileListOption = null;
    target.tvUserName = null;
    target.profileImage = null;

    view2131361879.setOnClickListener(null);
    view2131361879 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
  }
}
