package com.my.speedtestlibrary;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shared counters and flags are static across all tests; per-run figures are instance fields.
 */
public final class DownloadTest {
    /**
     * Static fields are process-wide: setting cancelled or hasError on one test is seen by every
     * instance.
     */
    public static int testCount;
    public static boolean hasError;
    public static boolean cancelled;
    public static boolean running;
    public long startTime;
    public long endTime;
    public double elapsedTime;
    public long totalBytes;
    public double speed;
    public double finalSpeed;
    public int duration;
    public int threadCount;
    public String url;
    public DownloadTestListener listener;
    public int timeout;

    /**
     * A tie rounds away from zero, so -2.345 gives -2.35.
     */
    public static double roundToTwoDecimals(double value) {
        BigDecimal decimal;
        try {
            // Throws for NaN or infinity, which this method turns into 0.0; HALF_UP maps the
            // double's shortest decimal form, so 2.345 rounds to 2.35.
            decimal = BigDecimal.valueOf(value);
        } catch (Exception e) {
            return 0.0;
        }
        return decimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
