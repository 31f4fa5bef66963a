package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;
import java.util.regex.Pattern;

import internet.speedtest.connection.network.ui.result.ResultActivity;

/**
 * The app's own helpers (not a Glide class): the result screen's intent and IP address checks.
 */
public abstract class AppHelpers {

    /**
     * The Intent that opens the result screen for the stored test uuid; isHistory marks a record
     * opened from the history list rather than a test just finished.
     */
    public static Intent resultIntent(Activity activity, UUID uuid, boolean isHistory) {
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("uuid", uuid.toString());
        intent.putExtra("isHistory", isHistory);
        return intent;
    }
    private static final Pattern IPV4 =
            Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /** Whether the text is a bare IPv4 or IPv6 address (no port, no brackets). */
    public static boolean isIpAddress(String value) {
        return IPV4.matcher(value).matches() || ipv6(value);
    }

    /**
     * Whether the text is an IP address, also with a CIDR suffix, an IPv4 port ("1.2.3.4:80") or in
     * IPv6 brackets with a port ("[::1]:80").
     */
    public static boolean isIpAddressWithPort(String value) {
        String addr = value.trim();
        if (addr.isEmpty()) return false;
        int slash = addr.indexOf('/');
        if (slash > 0) addr = addr.substring(0, slash);
        if (addr.startsWith("[")) {
            int end = addr.indexOf(']');
            return end > 0 && ipv6(addr.substring(1, end));
        }
        // At most one colon together with a dot is treated as IPv4, with or without a port.
        if (addr.indexOf(':') == addr.lastIndexOf(':') && addr.indexOf('.') > 0) {
            int colon = addr.indexOf(':');
            // Only the part before the colon is tested; the port text is not parsed.
            return IPV4.matcher(colon > 0 ? addr.substring(0, colon) : addr).matches();
        }
        return ipv6(addr);
    }

    private static boolean ipv6(String s) {
        if (!s.contains(":") || !s.matches("[0-9a-fA-F:]+")) return false;
        int gap = s.indexOf("::");
        // Only one "::" compression is allowed.
        if (gap != s.lastIndexOf("::")) return false;
        int groups = 0;
        for (String group : s.split(":", -1)) {
            // Groups of more than four hex digits fail; empty groups come from "::" or a leading
            // or trailing colon.
            if (group.length() > 4) return false;
            if (!group.isEmpty()) groups++;
        }
        // With "::" at most seven groups may be written, so "::" alone passes; without it exactly
        // eight are needed.
        return gap >= 0 ? groups <= 7 : groups == 8;
    }
}
