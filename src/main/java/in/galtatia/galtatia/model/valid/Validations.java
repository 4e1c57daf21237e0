/*
 * Static checks for user input and for location spoofing. isValidEmail, isEmpty and isValidMobile
 * test strings. isMockSettingsON asks AppOps whether any installed app may mock location.
 * getListOfFakeLocationApps gathers running packages through getRunningApps, drops system ones
 * with isSystemPackage, keeps those whose manifest requests the mock-location permission via
 * hasAppPermission, and returns their labels from getApplicationName. The package lookups log a
 * missing package and fall back to false or the package name instead of throwing.
 */
package in.galtatia.galtatia.model.valid;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class Validations {
    private Validations() {
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the platform email pattern is tried.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isValidMobile(String phone) {
        // Matches a string made wholly of one digit repeated at least four times, such as "0000".
        String regex = "(\\d)(\\1){3,}";
        Pattern pattern = Pattern.compile(regex);
        // The first pattern accepts an optional +91 prefix with an optional dash or space, an
        // optional 0, an optional 91, then ten digits starting with 6 to 9: "+91 9876543210" and
        // "09876543210" pass, "5876543210" fails. "9999999999" passes that pattern but is rejected
        // by the repeated-digit check. A null phone throws NullPointerException.
        return phone.matches("^(\\+91[\\-\\s]?)?[0]?(91)?[6789]\\d{9}$") && !pattern.matcher(phone).matches();
    }

    public static boolean isMockSettingsON(Context context) {
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        boolean isMock = false;
        for (ApplicationInfo applicationInfo : packages) {
            String packageName = applicationInfo.packageName;
            // The result is true if any installed app's uid has MODE_ALLOWED for mock location;
            // the loop does not stop at the first match.
            if (manager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, applicationInfo.uid, packageName) == AppOpsManager.MODE_ALLOWED) {
                isMock = true;
            }
        }
        return isMock;
    }

    public static List<String> getListOfFakeLocationApps(Context context) {
        List<String> apps = getRunningApps(context);
        List<String> fakeLocationApps = new ArrayList<>();
        for (String app : apps) {
            // Skip system packages
            if (isSystemPackage(context, app)) {
                continue;
            }

            // Check if the app uses the ACCESS_MOCK_LOCATION permission
            if (hasAppPermission(context, app, android.Manifest.permission.ACCESS_MOCK_LOCATION)) {
                // Adds the app's label, or its package name when the label lookup fails.
                fakeLocationApps.add(getApplicationName(context, app));
            }
        }

        return fakeLocationApps;
    }

    public static List<String> getRunningApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> apps = new HashSet<>();

        // Get running processes
        try {
            // Each source sits in its own try so a failure in one keeps the packages already
            // found; the HashSet removes packages reported by more than one source.
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                apps.addAll(Arrays.asList(processInfo.pkgList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get running tasks
        try {
            for (ActivityManager.RunningTaskInfo taskInfo : am.getRunningTasks(1000)) {
                // topActivity is read only on API 29 and above, so on older versions the task list
                // adds nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    apps.add(taskInfo.topActivity.getPackageName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get running services
        try {
            for (ActivityManager.RunningServiceInfo serviceInfo : am.getRunningServices(1000)) {
                apps.add(serviceInfo.service.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order of the returned list follows the HashSet and is not defined.
        return new ArrayList<>(apps);
    }

    public static boolean isSystemPackage(Context context, String packageName) {
        boolean isSystem = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // An unknown package leaves the result false after the exception is logged.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                isSystem = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isSystem;
    }

    public static boolean hasAppPermission(Context context, String packageName, String permission) {
        boolean hasPermission = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests no permissions.
            if (packageInfo.requestedPermissions != null) {
                for (String perm : packageInfo.requestedPermissions) {
                    // Only the request in the manifest is checked, not whether the permission was
                    // granted.
                    if (perm.equals(permission)) {
                        hasPermission = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    public static String getApplicationName(Context context, String packageName) {
        // Starting with the package name means a failed lookup returns the package name itself.
        String appName = packageName;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }
}
