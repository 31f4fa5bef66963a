/*
 * Provides one SignInPrefs per process. getInstance creates it lazily from the application context
 * under a static lock. getString reads a key from a private SharedPreferences file under a
 * per-instance lock and returns null when the key is absent.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import common.Checks;

public final class SignInPrefs {
    public static final ReentrantLock staticLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPrefs(Context appContext) {
        this.preferences = appContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context context) {
        Checks.checkNotNull(context);
        // The null test and the construction both happen while staticLock is held, so concurrent
        // first calls still build only one instance.
        staticLock.lock();
        try {
            if (instance == null) {
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            staticLock.unlock();
        }
    }

    public final String getString(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
