package com.my.speedtestlibrary;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Static testCount and hasError are shared by all upload tests.
 */
public final class UploadTest {
    public static int testCount;
    public static boolean hasError;
    /**
     * cancelled is static too, so cancelling one upload test marks every instance cancelled.
     */
    public static boolean cancelled;
    public long startTime;
    public long stopTime;
    public double elapsedTime;
    public long totalBytes;
    public double speed;
    public double finalSpeed;
    public int duration;
    public UploadTestListener listener;
    public String url;
    public int threadCount;

    /**
     * A tie rounds away from zero, so -1.005 gives -1.01.
     */
    public static double roundToTwoDecimals(double value) {
        BigDecimal decimal;
        try {
            // NaN or infinity throws here and yields 0.0; the double's shortest decimal form is
            // rounded, so 12.345 becomes 12.35.
            decimal = BigDecimal.valueOf(value);
        } catch (Exception e) {
            return 0.0;
        }
        return decimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
