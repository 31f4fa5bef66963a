/*
 * Starts an ad load for an ad unit and request, reporting back through the supplied y90 callback,
 * and declares abstract hooks for metadata-change and paid-event listeners. loadAd checks that the
 * context and ad unit ID are not null and that it runs on the main thread, then calls
 * of.a(context). Depending on two boolean flags, it either hands the load to a background executor
 * or performs it directly on the calling thread.
 */
package app.ads;

import adutil.AdExecutors;
import adutil.AdLogger;

import android.content.Context;

import androidx.annotation.Nullable;

import adtask.AdTask;

import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.y90;

import adsapi.AdRequest;
import adsapi.OnPaidEventListener;

import checks.Preconditions;

import adconfig.AdFlags;

public abstract class AdLoader {
    public static void loadAd(
            final Context context,
            final String adUnitId,
            final AdRequest adRequest,
            final y90 loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        of.a(context);
        if (((Boolean) ng.k.p()).booleanValue()) {
            if (((Boolean) AdFlags.instance.values.get(of.ia)).booleanValue()) {
                // The task gets the same four arguments plus the constant 5, and loadAd returns at
                // once without waiting for the task to finish.
                AdExecutors.executor.execute(new AdTask(context, adUnitId, adRequest, loadCallback, 5));
                return;
            }
        }
        AdLogger.log("Loading on UI thread");
        new dq(context, adUnitId).b(adRequest.request, loadCallback);
    }

    public abstract void setOnAdMetadataChangedListener(
            @Nullable AdMetadataListener listener);

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);
}
