/*
 * Callbacks for swapping fragments, opening and closing the drawer, passing touch coordinates,
 * handling connectivity and logout, and returning a bottom bar layout.
 */
package in.galtatia.galtatia.media.interfaces;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public interface ReplaceFragments {
    void replaceFragment(Fragment frag);
    void clickDrawr();
    void closeDrawer();
    void touchPosition(int x, int y);
    void internetAvailable();
    void callNoInternet();
    void clickLogoutButton();
    RelativeLayout bottomBar();
}
