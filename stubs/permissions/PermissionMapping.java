// Stand-in for XXPermissions' tables: the Android version that introduced each newer permission, and the special permissions.
package permissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class PermissionMapping {
    public static final HashMap<String, Integer> MIN_SDK_VERSIONS = new HashMap<>();
    public static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.WRITE_SETTINGS",
            "android.permission.NOTIFICATION_SERVICE", "android.permission.PACKAGE_USAGE_STATS",
            "android.permission.SCHEDULE_EXACT_ALARM", "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
            "android.permission.ACCESS_NOTIFICATION_POLICY", "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
            "android.permission.BIND_VPN_SERVICE", "android.permission.PICTURE_IN_PICTURE");

    static {
        String p = "android.permission.";
        for (String name : new String[]{"READ_PHONE_NUMBERS", "ANSWER_PHONE_CALLS", "REQUEST_INSTALL_PACKAGES"}) MIN_SDK_VERSIONS.put(p + name, 26);
        MIN_SDK_VERSIONS.put(p + "ACCEPT_HANDOVER", 28);
        for (String name : new String[]{"ACCESS_BACKGROUND_LOCATION", "ACTIVITY_RECOGNITION", "ACCESS_MEDIA_LOCATION"}) MIN_SDK_VERSIONS.put(p + name, 29);
        MIN_SDK_VERSIONS.put(p + "MANAGE_EXTERNAL_STORAGE", 30);
        for (String name : new String[]{"BLUETOOTH_SCAN", "BLUETOOTH_CONNECT", "BLUETOOTH_ADVERTISE", "SCHEDULE_EXACT_ALARM"}) MIN_SDK_VERSIONS.put(p + name, 31);
        for (String name : new String[]{"POST_NOTIFICATIONS", "NEARBY_WIFI_DEVICES", "BODY_SENSORS_BACKGROUND",
                "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO", "READ_MEDIA_AUDIO"}) MIN_SDK_VERSIONS.put(p + name, 33);
        MIN_SDK_VERSIONS.put(p + "READ_MEDIA_VISUAL_USER_SELECTED", 34);
    }
}
