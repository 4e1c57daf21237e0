/*
 * Robolectric tests of the account flow. They run against the test backend and helpers inherited
 * from JobTestBase (server, signIn, type, click, toast, waitUntil). Preference keys are read by
 * their literal names, so the tests break if the stored key strings change. The tests cover:
 * skipping the login screen once a session exists, the values saved by a login, local validation
 * and a rejected password, logout, and a session that goes stale after a newer login elsewhere.
 */
package in.galtatia.galtatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.inital.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 1 to 4: start, log in, log out, session expired. */
public class AccountTest extends JobTestBase {

    @Test
    public void startShowsLoginThenHomeOnceSignedIn() {
        // setup drives the activity through create, start and resume, so onCreate's session check
        // has already run.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.login).isShown());
        // With no stored session, nothing is started and the login form stays up.
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // Any value works, because LoginActivity only tests that the key is present.
        Application.sharedPref.edit().putString("userId", "1").apply();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is true because onCreate calls finish straight after starting home.
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginStoresTheSessionAndOpensHome() {
        HomeActivity home = signIn();
        assertEquals("1", Application.sharedPref.getString("userId", null));
        // Compared with the token the server holds now, so this proves the saved token is the one
        // just issued.
        assertEquals(server.state.user("1").loginToken, Application.sharedPref.getString("login_token", null));
        assertEquals("0", Application.sharedPref.getString("sub_user", null));
        assertEquals("Home Owner", Application.sharedPref.getString("name", null));
        assertEquals("owner@example.com", Application.sharedPref.getString("email", null));
        assertEquals("9876543210", Application.sharedPref.getString("phone", null));
        // The image value can legitimately differ, so only its presence is checked.
        assertTrue(Application.sharedPref.contains("profile_image"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, both messages appear and no request is made.
        click(login.findViewById(R.id.login));
        assertEquals(login.getString(R.string.please_enter_username), text(login.getWindow().getDecorView(), R.id.tvErrorUsername));
        assertEquals(login.getString(R.string.please_enter_password), text(login.getWindow().getDecorView(), R.id.tvErrorPassword));

        type(login, R.id.etUsername, "owner@example.com");
        type(login, R.id.etPassword, "wrong");
        click(login.findViewById(R.id.login));
        // The refusal comes back asynchronously, so the test waits for any toast; the server's
        // wording is not checked.
        waitUntil(() -> toast() != null);
        assertFalse(Application.sharedPref.contains("userId"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSession() {
        HomeActivity home = signIn();
        home.clickLogoutButton();
        assertFalse(Application.sharedPref.contains("userId"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerLoginElsewhereExpiresTheSession() {
        signIn();
        String first = Application.sharedPref.getString("login_token", null);
        // The same account logs in on another phone: the stored token is no longer current.
        Application.sharedPref.edit().clear().commit();
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(other, R.id.etUsername, "owner@example.com");
        type(other, R.id.etPassword, "secret1");
        click(other.findViewById(R.id.login));
        waitUntil(() -> Application.sharedPref.contains("login_token"));
        // A second login must yield a new token; otherwise the stale-session case below would
        // prove nothing.
        assertNotEquals(first, Application.sharedPref.getString("login_token", null));
        // Putting the first token back makes this device hold a token that the server no longer
        // treats as current.
        Application.sharedPref.edit().putString("login_token", first).commit();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity must detect the stale token by itself and remove the session, which the
        // test observes through userId vanishing.
        waitUntil(() -> !Application.sharedPref.contains("userId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
