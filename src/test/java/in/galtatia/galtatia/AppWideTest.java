/*
 * App-wide Robolectric tests built on JobTestBase. One checks that, with no active network, both
 * login and a help request show a toast and that no request reaches the server. One drives every
 * side-drawer entry and the bottom bar, checking either the fragment in the container or the
 * activity started. One calls DataService.loginWithGoogle directly and checks both a known account
 * and an unknown one. Server state is read under its own lock, because the server thread changes
 * it.
 */
package in.galtatia.galtatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.media.modelclass.LoginModel;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.inital.LoginActivity;
import in.galtatia.galtatia.view.inital.ui.addcustommode.AddCustomMode;
import in.galtatia.galtatia.view.inital.ui.adddevice.AddDevice;
import in.galtatia.galtatia.view.inital.ui.addsensor.ViewSensors;
import in.galtatia.galtatia.view.inital.ui.gallery.GalleryFragment;
import in.galtatia.galtatia.view.inital.ui.home.HomeFragment;
import in.galtatia.galtatia.view.inital.ui.send.ScheduleMode;
import in.galtatia.galtatia.view.inital.ui.share.Sensor;
import in.galtatia.galtatia.view.inital.ui.tools.ScheduleFragment;
import in.galtatia.galtatia.view.profile.HelpSupport;
import in.galtatia.galtatia.view.profile.ProfileMenu;
import in.galtatia.galtatia.view.viewdeivce.Connectivity;
import in.galtatia.galtatia.view.viewscheduling.ViewCustomMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 40 to 42: no connection, navigation, the Google account login call. */
public class AppWideTest extends JobTestBase {

    /**
     * Idling first lets pending fragment transactions commit, so the container shows what the last
     * tap asked for.
     */
    private static Fragment shown(HomeActivity home) {
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String started(HomeActivity home) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // and an earlier one cannot be matched twice.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutConnectionRequestsToastAndSendNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved so it can be restored before signIn, which needs a
        // connection.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is how the app is made to see itself offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(login, R.id.etUsername, "owner@example.com");
        type(login, R.id.etPassword, "secret1");
        click(login.findViewById(R.id.login));
        // No wait is used: the toast must already be showing, so the connection check happens
        // before any request is queued.
        assertEquals("No internet connection", toast());
        assertFalse(Application.sharedPref.contains("userId"));
        synchronized (server.state) {
            // The seed user's token is still null, which shows that no login reached the server.
            assertNull(server.state.user("1").loginToken);
        }

        shadowOf(cm).setActiveNetworkInfo(network);
        HomeActivity home = signIn();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Row 6, sub 6 opens ProfileMenu, as the activities table below also expects.
        home.touchPosition(6, 6);
        ProfileMenu profile = start(ProfileMenu.class, shadowOf(home).getNextStartedActivity());
        tap(profile.findViewById(R.id.profileListOption), 3);
        HelpSupport help = start(HelpSupport.class, shadowOf(profile).getNextStartedActivity());
        select(help.findViewById(R.id.product), 1);
        type(help, R.id.etQuery, "Is anyone there?");
        click(help.findViewById(R.id.submit));
        assertEquals("No internet connection", toast());
        // An absent request cannot be awaited, so a fixed pause gives a wrongly sent one time to
        // arrive before the check.
        Thread.sleep(300); // time for a request, had one been sent, to reach the server
        synchronized (server.state) {
            assertTrue(server.state.queries.isEmpty());
        }
    }

    @Test
    public void everyDrawerScreenIsReachable() {
        HomeActivity home = signIn();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        click(shown(home).getView().findViewById(R.id.drawerImage));
        // The drawer slides open; Robolectric draws no frames, so run what a frame's draw runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The drawer's own rows: a plain row and a sub-item.
        RecyclerView menu = home.findViewById(R.id.sideMenuList);
        // Row 1 is a plain row and shows GalleryFragment on its own.
        click(row(menu, 1));
        assertEquals(GalleryFragment.class, shown(home).getClass());
        // Scrolled down and back a row at a time, the rows are bound again; a sub-item tap still
        // opens its screen once.
        for (int step = -6; step < 6; step++) {
            // Steps -6 to -1 scroll down 100 px six times, and steps 0 to 5 scroll back up six
            // times. The net offset is 0, but rows leave and re-enter the screen and are bound
            // again.
            menu.scrollBy(0, step < 0 ? 100 : -100);
            idle();
        }
        // Recording the count before the tap proves that it adds exactly one back-stack entry, not
        // one per binding.
        int screens = home.getSupportFragmentManager().getBackStackEntryCount();
        tap(row(menu, 2).findViewById(R.id.subMenuList), 0);
        assertEquals(AddDevice.class, shown(home).getClass());
        assertEquals(screens + 1, home.getSupportFragmentManager().getBackStackEntryCount());
        tap(row(menu, 5).findViewById(R.id.subMenuList), 1);
        assertEquals(ViewSensors.class, shown(home).getClass());

        // Each entry holds a touchPosition row, a sub index and the fragment class expected in the
        // container. The last one returns to HomeFragment.
        Object[][] fragments = {{1, 6, GalleryFragment.class}, {2, 0, AddDevice.class}, {3, 0, ScheduleFragment.class},
                {3, 1, ScheduleMode.class}, {4, 0, AddCustomMode.class}, {5, 0, Sensor.class}, {5, 1, ViewSensors.class},
                {0, 6, HomeFragment.class}};
        for (Object[] f : fragments) {
            home.touchPosition((Integer) f[0], (Integer) f[1]);
            assertEquals(f[2], shown(home).getClass());
        }
        // These positions start an activity instead of replacing the fragment, so the check reads
        // the started intent.
        Object[][] activities = {{2, 1, Connectivity.class}, {4, 1, ViewCustomMode.class}, {6, 6, ProfileMenu.class}};
        for (Object[] a : activities) {
            home.touchPosition((Integer) a[0], (Integer) a[1]);
            assertEquals(((Class<?>) a[2]).getName(), started(home));
        }

        // The bottom bar.
        home.touchPosition(1, 6);
        click(home.findViewById(R.id.homeButton));
        assertEquals(HomeFragment.class, shown(home).getClass());
        click(home.findViewById(R.id.profileButton));
        assertEquals(ProfileMenu.class.getName(), started(home));
    }

    @Test
    public void googleLoginGivesTheAccountOrARefusal() {
        // The activity only supplies the Context that DataService needs; its own login form is not
        // used.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<LoginModel> replies = new ArrayList<>();
        DataService service = new DataService(screen);
        service.setOnServerListener(new DataService.ServerResponseListner<LoginModel>() {
            @Override
            public void onDataSuccess(LoginModel model) {
                replies.add(model);
            }

            @Override
            public void onDataFailiure() {
            }
        });
        // The email is in mixed case yet matches the seed account, so the server looks it up
        // without regard to case.
        service.loginWithGoogle("Owner@Example.com", "push-token-1");
        waitUntil(() -> replies.size() == 1);
        LoginModel account = replies.get(0);
        assertTrue(account.getStatus());
        assertEquals("1", account.getUserId());
        assertEquals("Home Owner", account.getName());
        synchronized (server.state) {
            assertEquals(server.state.user("1").loginToken, account.getLoginToken());
            // The push token sent with the call is stored on the account.
            assertEquals("push-token-1", server.state.user("1").fcmToken);
        }

        service.loginWithGoogle("stranger@example.com", "push-token-2");
        waitUntil(() -> replies.size() == 2);
        // An unknown email is still a success callback, but with status false and no user id.
        assertFalse(replies.get(1).getStatus());
        assertNull(replies.get(1).getUserId());
    }
}
