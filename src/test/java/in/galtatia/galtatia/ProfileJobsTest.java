/*
 * Exercises the profile menu and each screen it leads to, against the server's seed owner account.
 * Most tests reach their screen through open(), which signs in, opens ProfileMenu from the home
 * screen and starts whatever activity a tap on the given row launched, so the row positions here
 * must match the menu's order. Results from screens started for a result are passed back by hand
 * with receiveResult. Outcomes are checked both in the app (field errors, toasts, shared
 * preferences) and in server.state under its lock.
 */
package in.galtatia.galtatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.profile.AddMember;
import in.galtatia.galtatia.view.profile.ChangePassword;
import in.galtatia.galtatia.view.profile.HelpSupport;
import in.galtatia.galtatia.view.profile.ProfileMenu;
import in.galtatia.galtatia.view.profile.ShowLogs;
import in.galtatia.galtatia.view.profile.TermCondition;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.BackendServer;

/** Jobs 33 to 39: profile menu, picture, password, members, logs, help, terms. */
public class ProfileJobsTest extends JobTestBase {

    private static ProfileMenu openProfile(HomeActivity home) {
        // touchPosition(6, 6) makes home start ProfileMenu, which is then built from the intent
        // home sent.
        home.touchPosition(6, 6);
        return start(ProfileMenu.class, shadowOf(home).getNextStartedActivity());
    }

    /** Taps the profile menu row and returns the intent the app started. */
    private static Intent openRow(ProfileMenu profile, int position) {
        // The tap goes through the list's touch listener at the row's centre, as a finger would.
        tap(profile.findViewById(R.id.profileListOption), position);
        return shadowOf(profile).getNextStartedActivity();
    }

    /** Signs in as the owner and opens the screen of the profile menu row. */
    private <T extends Activity> T open(Class<T> type, int position) {
        // Positions follow the owner's menu: 0 Change Password, 1 Add New Member, 2 Show Logs, 3
        // Help & Support, 4 Terms & Conditions.
        return start(type, openRow(openProfile(signIn()), position));
    }

    @Test
    public void profileMenuShowsNameAndOptionsAndEachRowOpensItsScreen() {
        HomeActivity home = signIn();
        checkMenu(home, "Change Password", ChangePassword.class, "Add New Member", AddMember.class,
                "Show Logs", ShowLogs.class, "Help & Support", HelpSupport.class, "Terms & Conditions", TermCondition.class);
        // A member's session (sub_user "1", as login stores it) has no "Add New Member" row.
        Application.sharedPref.edit().putString("sub_user", "1").commit();
        // With the member row gone, every later row moves up by one.
        checkMenu(home, "Change Password", ChangePassword.class, "Show Logs", ShowLogs.class,
                "Help & Support", HelpSupport.class, "Terms & Conditions", TermCondition.class);
    }

    /** Opens the profile menu and checks each row's text and the screen its tap opens. */
    private static void checkMenu(HomeActivity home, Object... rowsAndScreens) {
        ProfileMenu profile = openProfile(home);
        assertEquals("Home Owner", text(root(profile), R.id.userName));
        RecyclerView list = profile.findViewById(R.id.profileListOption);
        // Arguments come in pairs of row text and screen class, so ten arguments mean five rows.
        assertEquals(rowsAndScreens.length / 2, list.getAdapter().getItemCount());
        for (int i = 0; i < rowsAndScreens.length / 2; i++) {
            assertTrue(shows(row(list, i), (String) rowsAndScreens[2 * i]));
            // Each tap's intent is compared by class name. getNextStartedActivity takes the intent
            // off Robolectric's queue, so the next row reads its own intent.
            assertEquals(((Class<?>) rowsAndScreens[2 * i + 1]).getName(), openRow(profile, i).getComponent().getClassName());
        }
    }

    @Test
    public void pickedPictureIsUploadedAndStored() throws Exception {
        // A device creates the manifest's providers (Picasso's among them) at process start;
        // Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "in.galtatia.galtatia.com.squareup.picasso");
        ProfileMenu profile = openProfile(signIn());
        // Tapping the profile area starts the cropper for a result, and the cropper in turn asks
        // for a picture with GET_CONTENT.
        click(profile.findViewById(R.id.profileLayout));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        CropImageActivity cropper = start(CropImageActivity.class, crop.intent);
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A 40 by 30 red JPEG written to the cache directory serves as the picked file.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        File file = new File(profile.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The cropper finishes as soon as it gets the picked picture, and its result is then
        // passed back to the profile screen by hand.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(cropper.isFinishing());
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        waitUntil(() -> !Application.sharedPref.getString("profile_image", "").isEmpty());
        // The stored address is the server base plus uploads/profile_1.jpg, named after user 1.
        assertEquals(server.baseUrl() + "uploads/profile_1.jpg", Application.sharedPref.getString("profile_image", null));
        assertEquals("Profile Picture updated successfully", toast());
        synchronized (server.state) {
            // The held bytes begin with the JPEG start marker and decode back to 40 by 30, so the
            // picture arrived whole and at its original size.
            byte[] held = server.state.user("1").picture;
            assertEquals((byte) 0xFF, held[0]);
            assertEquals((byte) 0xD8, held[1]);
            Bitmap stored = BitmapFactory.decodeByteArray(held, 0, held.length);
            assertEquals(40, stored.getWidth());
            assertEquals(30, stored.getHeight());
        }
    }

    @Test
    public void passwordChangeIsHeldAndFieldErrorsShow() {
        ChangePassword screen = open(ChangePassword.class, 0);
        click(screen.findViewById(R.id.submit));
        // An empty form reports the current and the new password fields together.
        assertEquals(screen.getString(R.string.please_enter_password), text(root(screen), R.id.tvErrorPassword));
        assertEquals(screen.getString(R.string.plase_enter_new_password), text(root(screen), R.id.tvErrorNewPassword));

        type(screen, R.id.etPassword, "secret1");
        type(screen, R.id.etNewPassword, "newpass1");
        click(screen.findViewById(R.id.submit));
        // The re-entry field is checked only once both earlier fields are filled, and after that
        // for a match.
        assertEquals(screen.getString(R.string.plase_enter_password_again), text(root(screen), R.id.tvErrorReEnterPassword));
        type(screen, R.id.etReEnterPassword, "newpass2");
        click(screen.findViewById(R.id.submit));
        assertEquals(screen.getString(R.string.password_not_matched), text(root(screen), R.id.tvErrorReEnterPassword));
        // A mismatch sends nothing, so the server still holds the old password.
        synchronized (server.state) {
            assertEquals("secret1", server.state.user("1").password);
        }

        type(screen, R.id.etReEnterPassword, "newpass1");
        click(screen.findViewById(R.id.submit));
        waitUntil(() -> "Password changed successfully".equals(toast()));
        // Clearing the preferences drops the session, so signIn can run the login screen again and
        // prove that the new password works.
        Application.sharedPref.edit().clear().commit();
        signIn("owner@example.com", "newpass1");
        assertEquals("1", Application.sharedPref.getString("userId", null));
    }

    @Test
    public void addedMemberIsHeldAndCanLogInAndInvalidFieldsShowErrors() {
        AddMember screen = open(AddMember.class, 1);
        // The malformed email and the five-digit phone fail the format checks, while the empty
        // name and password fail as missing.
        type(screen, R.id.etemail, "not-an-email");
        type(screen, R.id.etPhone, "12345");
        click(screen.findViewById(R.id.submit));
        assertEquals(screen.getString(R.string.please_enter_name), text(root(screen), R.id.tvErrorName));
        assertEquals(screen.getString(R.string.please_enter_valid_email), text(root(screen), R.id.tvErrorEmail));
        assertEquals(screen.getString(R.string.please_enter_valid_phone), text(root(screen), R.id.tvErrorPhone));
        assertEquals(screen.getString(R.string.please_enter_password), text(root(screen), R.id.tvErrorPassword));

        type(screen, R.id.etname, "Asha Rao");
        type(screen, R.id.etemail, "asha@example.com");
        type(screen, R.id.etPhone, "9123456780");
        type(screen, R.id.etPassword, "member1");
        click(screen.findViewById(R.id.submit));
        waitUntil(() -> "Member added successfully".equals(toast()));
        synchronized (server.state) {
            BackendServer.User member = server.state.users.get(1);
            // The member is the second user held. Name, phone and owner are joined so that one
            // assertion reports all three, with owner account 1.
            assertEquals("Asha Rao/9123456780/1", member.name + "/" + member.phone + "/" + member.ownerId);
        }
        Application.sharedPref.edit().clear().commit();
        signIn("asha@example.com", "member1");
        // Logging in as a member stores sub_user 1, the same value the menu test sets by hand to
        // hide the member row.
        assertEquals("1", Application.sharedPref.getString("sub_user", null));
    }

    @Test
    public void logsShowWhatTheServerRecorded() {
        synchronized (server.state) {
            BackendServer.LogEntry e = new BackendServer.LogEntry();
            e.ownerId = "1";
            e.deviceName = "Porch Light";
            e.state = "1";
            e.ctime = "2024-05-01 09:05:00";
            server.state.logs.add(e);
        }
        ShowLogs screen = open(ShowLogs.class, 2);
        RecyclerView list = screen.findViewById(R.id.logData);
        // There are three rows: the entry added here plus two that the server already holds,
        // newest first.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View newest = row(list, 0);
        assertTrue(shows(newest, "Porch Light"));
        // State 1 shows as Connected, and ctime is split into a day-month-year date and a 12-hour
        // time.
        assertTrue(shows(newest, "Connected"));
        assertEquals("01 May 2024", text(newest, R.id.tvDate));
        assertEquals("9:05 AM", text(newest, R.id.tvTime));
        assertTrue(shows(row(list, 1), "Bedroom"));
        assertTrue(shows(row(list, 1), "Disconnected"));
        assertTrue(shows(row(list, 2), "Living Room"));
    }

    @Test
    public void queryIsHeldAndNoTopicOrEmptyQueryIsRefused() {
        HelpSupport screen = open(HelpSupport.class, 3);
        type(screen, R.id.etQuery, "The fan does not turn on");
        click(screen.findViewById(R.id.submit));
        // Query text alone is not enough without a topic, and the toast names the missing choice.
        assertEquals("Please select one option from query for", toast());

        select(screen.findViewById(R.id.product), 1);
        // A single space counts as an empty query, so the field error shows and nothing is sent.
        type(screen, R.id.etQuery, " ");
        click(screen.findViewById(R.id.submit));
        assertEquals(screen.getString(R.string.please_enter_query), text(root(screen), R.id.tvErrorQuery));
        synchronized (server.state) {
            assertTrue(server.state.queries.isEmpty());
        }

        type(screen, R.id.etQuery, "The fan does not turn on");
        click(screen.findViewById(R.id.submit));
        waitUntil(() -> "Query submitted".equals(toast()));
        synchronized (server.state) {
            assertEquals(1, server.state.queries.size());
            // Entry 1 of the product spinner is sent as its text, Switch Board, with the owner's
            // uid.
            assertEquals("Switch Board", server.state.queries.get(0).product);
            assertEquals("The fan does not turn on", server.state.queries.get(0).query);
            assertEquals("1", server.state.queries.get(0).uid);
        }
    }

    @Test
    public void termsShowInTheWebView() {
        TermCondition screen = open(TermCondition.class, 4);
        // The terms are loaded as data with a base URL, so the WebView shadow's last loaded data
        // holds the page.
        String shown = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webview))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("<h3>Terms of Use</h3>"));
        assertTrue(shown.contains("By using this app you agree to these terms."));
    }
}
