/*
 * Extends AppGlideModule without overriding anything, keeping the base class's configuration.
 */
package internet.speedtest.connection.network.utils;

public final class MyGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
