/*
 * Runs the main screen. onCreate builds the layout, wires the two bottom bar buttons and the side
 * menu, and only on a fresh start puts HomeFragment in the container. Navigation goes through
 * touchPosition, which the bottom bar buttons call with y of 6 as a tap on the row itself; the
 * drawer list is drawn by SideMenuAdapter, which is given this activity. Screens reached this way
 * are either fragments pushed by replaceFragment or separate activities (Connectivity,
 * ViewCustomMode, ProfileMenu). Fragments reach the drawer, the no-internet banner and the bottom
 * bar through the ReplaceFragments methods.
 */
package in.galtatia.galtatia.view.inital;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.media.adapter.SideMenuAdapter;
import in.galtatia.galtatia.media.interfaces.ReplaceFragments;
import in.galtatia.galtatia.media.modelclass.sidemenu.SideMenuData;
import in.galtatia.galtatia.media.modelclass.sidemenu.SubMenuList;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.inital.ui.addcustommode.AddCustomMode;
import in.galtatia.galtatia.view.inital.ui.adddevice.AddDevice;
import in.galtatia.galtatia.view.inital.ui.addsensor.ViewSensors;
import in.galtatia.galtatia.view.inital.ui.gallery.GalleryFragment;
import in.galtatia.galtatia.view.inital.ui.home.HomeFragment;
import in.galtatia.galtatia.view.inital.ui.send.ScheduleMode;
import in.galtatia.galtatia.view.inital.ui.share.Sensor;
import in.galtatia.galtatia.view.inital.ui.tools.ScheduleFragment;
import in.galtatia.galtatia.view.profile.ProfileMenu;
import in.galtatia.galtatia.view.viewdeivce.Connectivity;
import in.galtatia.galtatia.view.viewscheduling.ViewCustomMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hosts the fragments in R.id.container, with the side drawer menu and the bottom bar. It opens on
 * HomeFragment; every other fragment goes on the back stack.
 */
public class HomeActivity extends AppCompatActivity implements ReplaceFragments {

    private DrawerLayout drawerLayout;
    private RelativeLayout bottomBar;
    private TextView noInternet;
    /**
     * Filled once in setUpSideMenu. touchPosition reads a row by index, so the order of the adds
     * fixes what each index means.
     */
    private List<SideMenuData> sideMenuData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawerLayout);
        bottomBar = findViewById(R.id.bottomBar);
        noInternet = findViewById(R.id.noInternet);

        findViewById(R.id.homeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 with y of 6 acts as a tap on the Home row: the drawer closes and the back
                // stack is cleared, which shows HomeFragment again.
                touchPosition(0, 6);
            }
        });
        findViewById(R.id.profileButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 6 opens ProfileMenu through the same path as a tap on the Profile row.
                touchPosition(6, 6);
            }
        });

        // The menu is built again on every create, including recreation, because the list lives
        // only in this instance.
        setUpSideMenu();

        // After a recreation the fragment manager restores the earlier fragments on its own, so
        // replacing here would throw away the restored screen.
        if (savedInstanceState == null) {
            // Committed without addToBackStack, so HomeFragment is the bottom screen and Back from
            // it leaves the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }

    /**
     * Row order is the index touchPosition receives. Rows with sub-items list them under the row.
     */
    private void setUpSideMenu() {
        sideMenuData.add(new SideMenuData("Home", false, false, false, new ArrayList<SubMenuList>(), R.drawable.home));
        sideMenuData.add(new SideMenuData("Switch Boards", false, false, false, new ArrayList<SubMenuList>(), R.drawable.switch_icon));
        // Rows 2 to 5 each have two sub-items, at positions 0 and 1, which reach touchPosition as
        // y.
        sideMenuData.add(new SideMenuData("Devices", false, true, true, Arrays.asList(
                new SubMenuList("Add Device", false), new SubMenuList("Connectivity", false)), R.drawable.power_icon));
        sideMenuData.add(new SideMenuData("Schedule", false, true, true, Arrays.asList(
                new SubMenuList("Switch", false), new SubMenuList("Mode", false)), R.drawable.room_1));
        sideMenuData.add(new SideMenuData("Modes", false, true, true, Arrays.asList(
                new SubMenuList("Add Mode", false), new SubMenuList("View Modes", false)), R.drawable.office_1));
        sideMenuData.add(new SideMenuData("Sensors", false, true, true, Arrays.asList(
                new SubMenuList("Sensors", false), new SubMenuList("Sensor Actions", false)), R.drawable.kitchen_1));
        // Profile is row 6 and Logout is row 7. Moving either changes which case in touchPosition
        // runs, and the profile button passes 6 as a fixed value.
        sideMenuData.add(new SideMenuData("Profile", false, false, false, new ArrayList<SubMenuList>(), R.drawable.user_profile_icon));
        sideMenuData.add(new SideMenuData("Logout", false, false, false, new ArrayList<SubMenuList>(), R.drawable.account_circle_grey));

        RecyclerView sideMenuList = findViewById(R.id.sideMenuList);
        sideMenuList.setLayoutManager(new LinearLayoutManager(this));
        sideMenuList.setAdapter(new SideMenuAdapter(this, sideMenuData));
    }

    @Override
    public void replaceFragment(Fragment frag) {
        // Each call adds one back stack entry, so Back returns to the previous fragment; case 0 in
        // touchPosition pops them all.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, frag).addToBackStack(null).commit();
    }

    @Override
    public void clickDrawr() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * x is the side menu row. y is the sub-item's position in that row, or 6 for a tap on the row
     * itself; such a tap on a row with sub-items does nothing.
     */
    @Override
    public void touchPosition(int x, int y) {
        if (y == 6) {
            // x indexes sideMenuData directly, so it must be 0 to 7, or get throws
            // IndexOutOfBoundsException.
            if (sideMenuData.get(x).getIsMultiple()) {
                return;
            }
            // Sub-item taps (y of 0 or 1) skip this step and navigate without closing the drawer
            // here.
            closeDrawer();
        }
        switch (x) {
            case 0:
                // HomeFragment is the only screen not on the back stack.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case 1:
                replaceFragment(new GalleryFragment());
                break;
            case 2:
                // Any y other than 0 takes the else branch, so 1 opens the second sub-item.
                if (y == 0) {
                    replaceFragment(new AddDevice());
                } else {
                    // Opened as an activity on top, so it is not on this fragment back stack and
                    // Back returns to whichever fragment was showing.
                    startActivity(new Intent(this, Connectivity.class));
                }
                break;
            case 3:
                if (y == 0) {
                    replaceFragment(new ScheduleFragment());
                } else {
                    replaceFragment(new ScheduleMode());
                }
                break;
            case 4:
                if (y == 0) {
                    replaceFragment(new AddCustomMode());
                } else {
                    // Also started as an activity, so it is kept apart from the fragment back
                    // stack.
                    startActivity(new Intent(this, ViewCustomMode.class));
                }
                break;
            case 5:
                if (y == 0) {
                    replaceFragment(new Sensor());
                } else {
                    replaceFragment(new ViewSensors());
                }
                break;
            case 6:
                startActivity(new Intent(this, ProfileMenu.class));
                break;
            case 7:
                // Logout is row 7 and runs the same logout as clickLogoutButton called directly.
                clickLogoutButton();
                break;
        }
    }

    /**
     * These two only toggle the banner's visibility and keep no state, so the last call decides
     * what shows.
     */
    @Override
    public void internetAvailable() {
        noInternet.setVisibility(View.GONE);
    }

    @Override
    public void callNoInternet() {
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickLogoutButton() {
        SharedPreferences.Editor editor = Application.sharedPref.edit();
        // clear wipes every stored value, login data included. An editor applies clear before its
        // puts whatever their order, so the token put next survives.
        editor.clear();
        // This reads the stored preferences before apply, so it gets the old token, or the empty
        // default when none was saved.
        editor.putString("firebaseToken", Application.sharedPref.getString("firebaseToken", ""));
        editor.apply();
        startActivity(new Intent(this, LoginActivity.class));
        // finishAffinity closes this activity and every one below it in the task, so Back from the
        // login screen cannot return to the signed-out session.
        finishAffinity();
    }

    @Override
    public RelativeLayout bottomBar() {
        // Returns the view itself, so fragments change the real bar and not a copy.
        return bottomBar;
    }
}
