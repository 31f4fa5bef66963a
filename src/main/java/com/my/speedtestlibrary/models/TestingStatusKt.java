/*
 * Constants naming the two test types, download and upload, as string tags.
 */
package com.my.speedtestlibrary.models;

import org.jetbrains.annotations.NotNull;

public final class TestingStatusKt {
    @NotNull
    public static final String TESTTYPE_DOWNLOAD = "download";
    @NotNull
    public static final String TESTTYPE_UPLOAD = "upload";
}
