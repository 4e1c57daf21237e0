/*
 * Opens the app's private preferences file at process start and holds it in a static field, which
 * is null until onCreate runs.
 */
package in.galtatia.galtatia.model.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Application extends android.app.Application
{
    public static SharedPreferences sharedPref;

    @Override
    public void onCreate()
    {
        super.onCreate();
        sharedPref = getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }
}
