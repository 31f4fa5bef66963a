/*
 * Collects several unrelated helpers in one final class, and the constructor chooses the
 * behaviour: each constructor sets an integer kind and fills the four shared Object slots primary,
 * secondary, extra and holder with the objects its methods later cast back. A method therefore
 * works only on an instance built by the constructor that set up those slots. The roles include
 * runtime permission requests with manifest checks, variable scopes for an expression evaluator,
 * Bundle persistence as JSON in SharedPreferences, bitmap subtitle decoding, media load event
 * forwarding, AES parameter building, reflective calls on a hosted object, and ad open actions.
 * The callbacks t, zza and zzb switch on kind.
 */
package app.permission;

import adsclient.AdWebView;
import adsclient.FlagProvider;

import adslog.DebugLog;

import adsoverlay.OverlayListener;

import adsruntime.AdsRuntime;

import adsutil.AdsLog;
import adsutil.FragmentConfig;

import analytics.Flags;
import analytics.MeasurementService;
import app.tasks.StorageHelper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.LogHelpers;
import androidx.room.RoomDatabase;

import com.bumptech.glide.n_2;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.aj0;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.bm0;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.d40;
import com.google.android.gms.internal.ads.d70;
import com.google.android.gms.internal.ads.dh1;
import com.google.android.gms.internal.ads.dm0;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.en0;
import com.google.android.gms.internal.ads.es0;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.hm0;
import com.google.android.gms.internal.ads.hx0;
import com.google.android.gms.internal.ads.hy0;
import com.google.android.gms.internal.ads.i9;
import com.google.android.gms.internal.ads.ih1;
import com.google.android.gms.internal.ads.jb1;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.jz0;
import com.google.android.gms.internal.ads.l71;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.lm0;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.mb1;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.mn0;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.o80;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.oh1;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.p4_2;
import com.google.android.gms.internal.ads.pb1;
import com.google.android.gms.internal.ads.pd0;
import com.google.android.gms.internal.ads.pf0;
import com.google.android.gms.internal.ads.pi0;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.ads.pn0;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.rh1;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.sf0;
import com.google.android.gms.internal.ads.sj0;
import com.google.android.gms.internal.ads.t30;
import com.google.android.gms.internal.ads.tm0;
import com.google.android.gms.internal.ads.tq0;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.un0;
import com.google.android.gms.internal.ads.vc0;
import com.google.android.gms.internal.ads.vf1;
import com.google.android.gms.internal.ads.vh1;
import com.google.android.gms.internal.ads.w10;
import com.google.android.gms.internal.ads.wf1;
import com.google.android.gms.internal.ads.x61;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.SpeedRequestContext;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.ads.zz;
import com.google.android.gms.internal.ads.zzfhb;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.u9;

import common.Preconditions;

import converter.EntityConverter;

import grant.GrantNotifier;

import interceptor.RequestInterceptor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import manifest.ManifestRegistry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.ActivityEntry;
import permissions.PermissionCallback;
import permissions.PermissionChecker;
import permissions.PermissionEntry;
import permissions.PermissionManifest;
import permissions.PermissionMapping;
import permissions.PermissionRequester;
import permissions.PermissionUtils;
import permissions.ServiceEntry;

import scope.VariableScope;

import sdk.SdkInfo;

import subtitle.CueConsumer;

import wrapper.ListenerWrapper;

/**
 * The same instance implements all five interfaces whatever its kind, so an interface call that
 * the current kind does not handle either takes a default branch or fails on a cast of the shared
 * slots.
 */
public final class PermissionHelper implements e4_2, hx0, mn0, vh1, wf1 {
    /**
     * Shared by every permission instance whose extra slot is still null when request runs; it is
     * created once, with argument 12, on first use and is never replaced afterwards.
     */
    public static RequestInterceptor defaultInterceptor;
    /**
     * Caches the FLAG_DEBUGGABLE result from the first request call, and later requests reuse it
     * even when they pass a different context; null means it has not been computed yet.
     */
    public static Boolean debuggable;
    /**
     * The fixed constructors set 0, 3, 4, 8, 11, 12, 15 or 16, while the int constructor and the
     * two generic constructors take the value from the caller.
     */
    public final int kind;
    /**
     * The four slots mean different things per kind, for example primary is the parent scope for
     * kind 12, the preferences key for kind 15, the permission list for kind 16 and the key size
     * for the AES builder; every reader casts without checking, so a wrong type surfaces as a
     * ClassCastException at the point of use.
     */
    public Object primary;
    public Object secondary;
    public Object extra;
    public Object holder;

    /**
     * Wires a staged request pipeline: four stage providers are registered under the pn0 keys in a
     * map, the map feeds a signal stage built from the t30 config factory and component.g, and
     * that stage goes into a one-element pb1 set wrapped by un0 and combined with component.d into
     * holder; extra holds a provider built from component.p.
     */
    public PermissionHelper(mv component, FragmentConfig config) {
        this.kind = 4;
        this.secondary = component;
        primary = config;
        jb1 provider = component.p;
        extra = jb1.b(new sj0(provider, 10));
        t30 configFactory = new t30(config, 1);
        jb1 gmsSignals = jb1.b(l71.E);
        jb1 buildUrl = jb1.b(en.x);
        jb1 http = jb1.b(en.y);
        jb1 preProcess = jb1.b(l71.F);
        int mapMarker = mb1.b;
        // The map is a LinkedHashMap, so its iteration order is the insertion order below:
        // GMS_SIGNALS, BUILD_URL, HTTP, then PRE_PROCESS.
        LinkedHashMap map = es0.w(4);
        pn0 gmsSignalsKey = pn0.GMS_SIGNALS;
        ds0.k(gmsSignalsKey, "key");
        map.put(gmsSignalsKey, gmsSignals);
        pn0 buildUrlKey = pn0.BUILD_URL;
        ds0.k(buildUrlKey, "key");
        map.put(buildUrlKey, buildUrl);
        pn0 httpKey = pn0.HTTP;
        ds0.k(httpKey, "key");
        map.put(httpKey, http);
        pn0 preProcessKey = pn0.PRE_PROCESS;
        ds0.k(preProcessKey, "key");
        map.put(preProcessKey, preProcess);
        mb1 stageMap = new mb1(map);
        jb1 signalStage = jb1.b(new bg(configFactory, component.g, stageMap, 16));
        int setMarker = pb1.c;
        // The pb1 set receives an empty list of individual entries and a one-element collection
        // list holding the signal stage.
        List individual = Collections.emptyList();
        List collection = new ArrayList<>(1);
        collection.add(signalStage);
        pb1 stageSet = new pb1(individual, collection);
        un0 stages = new un0(stageSet);
        holder = jb1.b(new pi0(component.d, stages, 21));
    }

    /**
     * A null input returns null instead of throwing; any other array, including an empty one, goes
     * through the message builder below.
     */
    public static String encodeToBase64(byte[] input) {
        if (input == null) {
            return null;
        }
        // The bytes are not encoded directly: the builder applies C and then A with the input
        // bytes to an i9 message, b() finishes it, and the Base64 text is made from the serialized
        // message that d() returns.
        m71 builder = i9.z();
        builder.e();
        i9.C((i9) builder.i);
        x61 bytes = x61.zzv(input, 0, input.length);
        builder.e();
        i9.A((i9) builder.i, bytes);
        // URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(((i9) builder.b()).d(), 11);
    }

    /**
     * Turns the varargs into a list and lets PermissionChecker decide; request makes the same
     * check before deciding whether to start the request flow.
     */
    public static boolean isGranted(Context context, String... permissions) {
        return PermissionChecker.isGranted(context, PermissionUtils.asArrayList(permissions));
    }

    private final void ignoreFailure(Throwable error) {}

    /**
     * 通过反射调用托管接口的 he 方法上报触摸事件
     */
    public synchronized void reportTouch(MotionEvent event) throws tq0 {
        // Elapsed time is reported to holder under code 3003 only after he returns; any failure,
        // including a missing method or a wrong parameter type, becomes tq0 with code 2005 and
        // reports no timing.
        try {
            long time = System.currentTimeMillis();
            // A new Throwable records the current call stack when it is constructed, so the map
            // carries that stack under t, a null aid and the event under evt.
            HashMap<String, Object> map = new HashMap<>();
            map.put("t", new Throwable());
            map.put("aid", null);
            map.put("evt", event);
            // getDeclaredMethod looks only at methods declared on the runtime class of primary,
            // not inherited ones, and matches the exact parameter type Map.class.
            Method m = primary.getClass().getDeclaredMethod("he", Map.class);
            m.invoke(primary, map);
            ((n_2) holder).m(3003, System.currentTimeMillis() - time);
        } catch (Exception e) {
            throw new tq0(2005, e);
        }
    }

    /**
     * 通过反射调用托管接口的 lcs 方法
     */
    public synchronized int queryCount() throws tq0 {
        // The result is unboxed to int, so a null or non-Integer return also throws and ends up
        // wrapped as tq0 with code 2006; unlike touch and close, no timing is recorded.
        try {
            Method m = primary.getClass().getDeclaredMethod("lcs");
            return (int) m.invoke(primary);
        } catch (Exception ex) {
            throw new tq0(2006, ex);
        }
    }

    /**
     * Valid only for kind 8 instances: the request config comes from the zz component in secondary
     * and the request from the tm0 in primary, a new fp on the request context supplies j, and
     * these values are combined into one en0.
     */
    public en0 buildRequestInfo() {
        lm0 requestConfig = ((zz) this.secondary).d();
        zzfhb request = (zzfhb) ((tm0) primary).x;
        Context context = request.c;
        gp info = new fp(context).a();
        String requestName = requestConfig.f;
        zzw requestSize = requestConfig.j;
        zzl adRequest = requestConfig.d;
        int infoValue = info.j;
        String requestValue = request.d0;
        return new en0(adRequest, requestName, infoValue, requestValue, requestSize);
    }

    /**
     * All four slots must be set before building: key size in primary via setKeySize, variant in
     * holder, IV size in secondary and tag size in extra via setDefaultTagSize. Only key size and
     * variant reach jz0. A missing value raises GeneralSecurityException, which the catch passes
     * unchanged through rethrow, so callers receive the checked exception without a throws clause.
     */
    public jz0 buildParameters() {
        try {
            Integer keySize = (Integer) primary;
            if (keySize == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            // For kind 10, holder starts as hy0.h0, so this check fails only when an instance was
            // built another way or holder was cleared.
            if (holder == null) {
                throw new GeneralSecurityException("Variant is not set");
            }
            if (secondary == null) {
                throw new GeneralSecurityException("IV size is not set");
            }
            if (extra == null) {
                throw new GeneralSecurityException("Tag size is not set");
            }
            int keySizeBytes = keySize;
            hy0 variant = (hy0) holder;
            return new jz0(keySizeBytes, variant);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes both the start and the end time through source.v with the window tag from primary, so
     * each is translated in the same way.
     */
    public oh1 adjustLoadData(oh1 data, rh1 mediaPeriod) {
        long startTime = data.c;
        dh1 source = (dh1) holder;
        Object windowTag = primary;
        startTime = source.v(startTime, windowTag);
        long endTime = data.d;
        endTime = source.v(endTime, windowTag);
        // When neither time changes, the original object is returned and nothing is allocated;
        // otherwise a new oh1 copies fields a and b and takes the mapped times.
        if (startTime == data.c && endTime == data.d) {
            return data;
        }
        return new oh1(data.a, data.b, startTime, endTime);
    }

    /**
     * 通过反射调用托管接口的 close 方法
     */
    public synchronized void closeSession() throws tq0 {
        // Timing is reported to holder under code 3001 only after close returns; a failure becomes
        // tq0 with code 2003.
        try {
            long time = System.currentTimeMillis();
            Method m = primary.getClass().getDeclaredMethod("close");
            m.invoke(primary);
            ((n_2) holder).m(3001, System.currentTimeMillis() - time);
        } catch (Exception ex) {
            throw new tq0(2003, ex);
        }
    }

    /**
     * Runs before every forwarded event. A non-null period is translated by source.w, and a null
     * translation returns false, so callers drop the event. A null period stays null and still
     * counts as accepted.
     */
    public boolean updateDispatchers(rh1 mediaPeriod) {
        Object windowTag = primary;
        dh1 source = (dh1) holder;
        rh1 adjusted;
        if (mediaPeriod != null) {
            adjusted = source.w(windowTag, mediaPeriod);
            if (adjusted == null) {
                return false;
            }
        } else {
            adjusted = null;
        }
        // Runs for every accepted event, before the dispatchers are compared.
        source.u(windowTag);
        d40 eventDispatcher = (d40) this.secondary;
        // A dispatcher is rebuilt only when its stored period differs from the adjusted one under
        // aj0.c, so repeated events for one period reuse the current objects; a rebuilt d40 or vf1
        // takes the listener list from source.c.x or source.d.x.
        if (!aj0.c((rh1) eventDispatcher.i, adjusted)) {
            this.secondary = new d40((CopyOnWriteArrayList) source.c.x, adjusted, 28, false);
        }
        vf1 sessionDispatcher = (vf1) this.extra;
        if (!aj0.c((rh1) sessionDispatcher.i, adjusted)) {
            this.extra = new vf1((CopyOnWriteArrayList) source.d.x, adjusted, 0);
        }
        return true;
    }

    /**
     * 通过反射调用托管接口的 init 方法
     */
    public synchronized boolean initSession() throws tq0 {
        // The reflective result is unboxed to boolean, so a null return fails and is reported as
        // tq0 with code 2001, like any other error.
        try {
            Method m = primary.getClass().getDeclaredMethod("init");
            return (boolean) m.invoke(primary);
        } catch (Exception ex) {
            throw new tq0(2001, ex);
        }
    }

    /**
     * 通过反射调用托管接口的 xss 方法，失败时返回 null
     */
    public synchronized byte[] fetchBytes(HashMap filesData) {
        // Unlike the other reflective wrappers, this one never throws: a failure reports code
        // 2007, the elapsed time and the exception to holder, and returns null, so callers must
        // handle null. The first map passed to xss is always null.
        long time = System.currentTimeMillis();
        try {
            Method m = primary.getClass().getDeclaredMethod("xss", Map.class, Map.class);
            return (byte[]) m.invoke(primary, (Map) null, filesData);
        } catch (Exception ex) {
            ((n_2) holder).l(2007, System.currentTimeMillis() - time, ex);
            return null;
        }
    }

    /**
     * Events a to e follow one pattern: updateDispatchers must accept the period, then the event
     * goes to the d40 in secondary with its data remapped. secondary is read only after that call
     * because the call may replace it.
     */
    @Override
    public void a(int windowIndex, rh1 mediaPeriod, oh1 data) {
        if (updateDispatchers(mediaPeriod)) {
            ((d40) secondary).n(adjustLoadData(data, mediaPeriod));
        }
    }

    /**
     * Error variant: the load info, the IOException and the cancelled flag pass through to s
     * unchanged.
     */
    @Override
    public void b(int windowIndex, rh1 mediaPeriod, ih1 loadInfo, oh1 data, IOException error, boolean cancelled) {
        if (updateDispatchers(mediaPeriod)) {
            ((d40) secondary).s(loadInfo, adjustLoadData(data, mediaPeriod), error, cancelled);
        }
    }

    /**
     * Same flow as a, with the load info passed along to p.
     */
    @Override
    public void c(int windowIndex, rh1 mediaPeriod, ih1 loadInfo, oh1 data) {
        if (updateDispatchers(mediaPeriod)) {
            ((d40) secondary).p(loadInfo, adjustLoadData(data, mediaPeriod));
        }
    }

    /**
     * Same flow as a, with the load info passed along to r.
     */
    @Override
    public void d(int windowIndex, rh1 mediaPeriod, ih1 loadInfo, oh1 data) {
        if (updateDispatchers(mediaPeriod)) {
            ((d40) secondary).r(loadInfo, adjustLoadData(data, mediaPeriod));
        }
    }

    /**
     * Same flow as a, with the load info passed along to u.
     */
    @Override
    public void e(int windowIndex, rh1 mediaPeriod, ih1 loadInfo, oh1 data) {
        if (updateDispatchers(mediaPeriod)) {
            ((d40) secondary).u(loadInfo, adjustLoadData(data, mediaPeriod));
        }
    }

    /**
     * 分包处理：必要时先解压，再逐段解析调色板、位图与显示区域
     */
    @Override
    public void f(byte[] source, int offset, int len, CueConsumer output) {
        // input is loaded via g with source and the end bound offset + len, then moved to offset
        // via i; n() counts what is left for the checks and loops below.
        pf0 input = (pf0) primary;
        input.g(offset + len, source);
        input.i(offset);
        // 0x78 表示 zlib 压缩数据
        if (input.n() > 0 && (input.a[input.b] & 0xff) == 120) {
            if (holder == null) {
                // The Inflater is created once and kept in holder, so later packets reuse it; the
                // finally block resets it after each use.
                holder = new Inflater();
            }
            Inflater inflater = (Inflater) holder;
            int utilMarker = aj0.a;
            if (input.n() > 0) {
                pf0 inflated = (pf0) secondary;
                // When the target buffer is too small, it is grown to twice the compressed length,
                // for example 300 compressed bytes give 600.
                if (inflated.a.length < input.n()) {
                    int size = input.n();
                    inflated.d(size + size);
                }
                Inflater activeInflater = inflater == null ? new Inflater() : inflater;
                activeInflater.setInput(input.a, input.b, input.n());
                int total = 0;
                boolean complete = false;
                try {
                    while (true) {
                        byte[] buffer = inflated.a;
                        // Each pass inflates into the unused tail of the buffer, and total
                        // accumulates the bytes produced so far.
                        total += activeInflater.inflate(buffer, total, buffer.length - total);
                        if (activeInflater.finished()) {
                            inflated.h(total);
                            complete = true;
                            break;
                        }
                        // Needing a dictionary or more input ends the loop without success;
                        // complete stays false and input keeps its original bytes.
                        if (activeInflater.needsDictionary() || activeInflater.needsInput()) {
                            break;
                        }
                        byte[] current = inflated.a;
                        // A full buffer is doubled before the next pass, for example from 600 to
                        // 1200 bytes, so inflation can continue.
                        if (total == current.length) {
                            int length = current.length;
                            inflated.d(length + length);
                        }
                    }
                } catch (DataFormatException e) {
                    /* ignore */
                } finally {
                    // Runs on success, early stop or a DataFormatException alike; a corrupt stream
                    // is swallowed by the catch and leaves complete false.
                    activeInflater.reset();
                }
                // Only a finished stream replaces the contents of input with the inflated buffer
                // up to inflated.c.
                if (complete) {
                    byte[] buffer = inflated.a;
                    input.g(inflated.c, buffer);
                }
            }
        }
        // All parser state is cleared at the start of each packet, so nothing carries over from an
        // earlier call that had no end section.
        p4_2 parser = (p4_2) extra;
        parser.d = 0;
        parser.e = 0;
        parser.f = 0;
        parser.g = 0;
        parser.h = 0;
        parser.i = 0;
        pf0 bitmapData = parser.a;
        bitmapData.f(0);
        parser.c = false;
        List<w10> cues = new ArrayList<>();
        // Sections are read while at least three bytes remain; each begins with a type read by v()
        // and a length read by z().
        while (input.n() >= 3) {
            int limit = input.c;
            int type = input.v();
            int sectionLength = input.z();
            int sectionEnd = input.b + sectionLength;
            w10 cue;
            // A section whose declared length runs past the limit moves input to the limit, which
            // ends the loop, and it produces no cue.
            if (sectionEnd > limit) {
                input.i(limit);
                cue = null;
            } else {
                int[] palette = parser.b;
                // Type 128 is the only type that can produce a cue; 20, 21 and 22 only fill parser
                // state, and any other type is skipped.
                if (type != 128) {
                    switch (type) {
                        case 20:
                            // 调色板：YCbCr 转 ARGB
                            if (sectionLength % 5 == 2) {
                                input.j(2);
                                Arrays.fill(palette, 0);
                                int entries = sectionLength / 5;
                                for (int n = 0; n < entries; n++) {
                                    int index = input.v();
                                    int luma = input.v();
                                    int cr = input.v();
                                    int cb = input.v();
                                    int alpha = input.v();
                                    double lumaValue = luma;
                                    double crOffset = cr - 128;
                                    // With luma 128 and cr = cb = 128 both offsets are 0, giving
                                    // red = green = blue = 128; each channel is truncated to int,
                                    // clamped to 0..255, then shifted into place with alpha in the
                                    // top byte.
                                    int red = Math.max(0, Math.min((int) (1.402 * crOffset + lumaValue), 255)) << 16;
                                    double cbOffset = cb - 128;
                                    palette[index] = alpha << 24 | red
                                            | Math.max(0, Math.min((int) (lumaValue - 0.34414 * cbOffset - crOffset * 0.71414), 255)) << 8
                                            | Math.max(0, Math.min((int) (cbOffset * 1.772 + lumaValue), 255));
                                }
                                // Marks the palette as present; the end section builds no bitmap
                                // unless this is set.
                                parser.c = true;
                            }
                            break;
                        case 21:
                            {
                                // 位图数据
                                if (sectionLength < 4) {
                                    break;
                                }
                                input.j(3);
                                int firstFragment = input.v() & 0x80;
                                int remaining = sectionLength - 4;
                                // A first fragment needs seven more bytes: a total length from
                                // x(), then h and i from z(). The code takes 4 off the total
                                // before it sizes bitmapData, and a total below 4 drops the
                                // section.
                                if (firstFragment != 0) {
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int totalLength = input.x();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    parser.h = input.z();
                                    parser.i = input.z();
                                    totalLength -= 4;
                                    bitmapData.f(totalLength);
                                    // The header then uses 11 bytes, the 4 common ones plus the 7
                                    // of the first fragment, and the rest of the section is
                                    // payload.
                                    remaining = sectionLength - 11;
                                }
                                int position = bitmapData.b;
                                int dataLimit = bitmapData.c;
                                // Copies the smaller of the section payload and the room left in
                                // bitmapData; 1000 payload bytes with 400 free, for example, copy
                                // 400. The position then advances, so later fragments append.
                                if (position < dataLimit && remaining > 0) {
                                    int readBytes = Math.min(remaining, dataLimit - position);
                                    input.e(position, readBytes, bitmapData.a);
                                    bitmapData.i(position + readBytes);
                                }
                                break;
                            }
                        case 22:
                            // 显示区域
                            if (sectionLength < 19) {
                                break;
                            }
                            parser.d = input.z();
                            parser.e = input.z();
                            input.j(11);
                            parser.f = input.z();
                            parser.g = input.z();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    int dataLimit;
                    // A cue is built only when plane and bitmap sizes are non-zero, the bitmap
                    // data is non-empty and filled to its limit, and a palette was read; otherwise
                    // this end section yields nothing.
                    if (parser.d != 0 && parser.e != 0 && parser.h != 0 && parser.i != 0
                            && (dataLimit = bitmapData.c) != 0 && bitmapData.b == dataLimit && parser.c) {
                        bitmapData.i(0);
                        int pixelCount = parser.h * parser.i;
                        int[] pixels = new int[pixelCount];
                        int pos = 0;
                        // 游程解码
                        while (pos < pixelCount) {
                            // A non-zero byte is one pixel of that palette colour. A zero byte
                            // starts a run code: flags of 0 write nothing, the low six bits give
                            // the length, 0x40 adds one more length byte, and 0x80 means a colour
                            // byte follows; otherwise palette[0] is used.
                            int color = bitmapData.v();
                            if (color != 0) {
                                pixels[pos] = palette[color];
                                pos++;
                                continue;
                            }
                            int runFlags = bitmapData.v();
                            if (runFlags != 0) {
                                // For example 0x00 0x83 0x07 fills 3 pixels with palette[7], and
                                // 0x00 0x41 0x02 fills 1 << 8 | 2 = 258 pixels with palette[0].
                                int runLength = runFlags & 0x3f;
                                if ((runFlags & 0x40) != 0) {
                                    runLength = runLength << 8 | bitmapData.v();
                                }
                                int runColor = (runFlags & 0x80) == 0 ? palette[0] : palette[bitmapData.v()];
                                // Runs are cut at pixelCount, so a long run cannot write past the
                                // end of the array.
                                int end = Math.min(pos + runLength, pixelCount);
                                Arrays.fill(pixels, pos, end, runColor);
                                pos = end;
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, parser.h, parser.i, Bitmap.Config.ARGB_8888);
                        float left = parser.f;
                        float planeWidth = parser.d;
                        float top = parser.g;
                        float planeHeight = parser.e;
                        // Position and size are fractions of the plane: a 960x120 bitmap at (480,
                        // 900) on a 1920x1080 plane gives left 0.25, top about 0.833, width 0.5
                        // and height about 0.111.
                        float widthFraction = parser.h / planeWidth;
                        float heightFraction = parser.i / planeHeight;
                        cue = new w10(null, null, null, bitmap, top / planeHeight, 0, 0, left / planeWidth, 0, Integer.MIN_VALUE,
                                -3.4028235E38F, widthFraction, heightFraction, Integer.MIN_VALUE, 0.0F);
                    } else {
                        cue = null;
                    }
                    // State is cleared after every end section, whether or not a cue was built, so
                    // each display set starts empty.
                    parser.d = 0;
                    parser.e = 0;
                    parser.f = 0;
                    parser.g = 0;
                    parser.h = 0;
                    parser.i = 0;
                    bitmapData.f(0);
                    parser.c = false;
                }
                // Parsing always resumes at sectionEnd, so a handler that read fewer bytes than
                // the section declared does not shift the next section.
                input.i(sectionEnd);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // Every cue collected from the packet goes out in one z3_2 through output, even when the
        // list is empty.
        output.accept(new z3_2(cues, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Creates the stored scope lazily on the first call and returns a new VariableScope built from
     * it rather than the held instance; putStoredTypes writes into extra without a null check, so
     * this must run first.
     */
    public synchronized VariableScope getStoredTypes() {
        if (extra == null) {
            extra = new VariableScope();
        }
        return new VariableScope((VariableScope) extra);
    }

    /**
     * Mirrors getStoredTypes for secondary; putPendingTypes relies on this call having created the
     * scope.
     */
    public synchronized VariableScope getPendingTypes() {
        // 首次进入才创建
        if (secondary == null) {
            secondary = new VariableScope();
        }
        return new VariableScope((VariableScope) secondary);
    }

    /**
     * Appends each permission that is not already in primary, as containsPermission judges it, in
     * first-seen order; an empty or fully duplicate argument leaves the list unchanged. primary
     * must be the list from the kind 16 constructor.
     */
    public void addPermissions(String... permissions) {
        ArrayList list = PermissionUtils.asArrayList(permissions);
        if (!list.isEmpty()) {
            for (String permission : (ArrayList<String>) list) {
                ArrayList requested = (ArrayList) primary;
                if (PermissionUtils.containsPermission(requested, permission)) {
                    continue;
                }
                requested.add(permission);
            }
        }
    }

    /**
     * Validates and submits the collected permissions for the context in secondary. A null context
     * returns at once. A context that is not an activity, or an activity that is finishing or
     * destroyed, throws only in debuggable apps and otherwise returns without calling callback.
     * Debuggable apps then go through manifest and combination checks before compatibility
     * permissions are added and the request is either completed or started.
     */
    public void request(PermissionCallback callback) {
        Context context = (Context) this.secondary;
        if (context == null) {
            return;
        }
        if (this.extra == null) {
            if (defaultInterceptor == null) {
                defaultInterceptor = new RequestInterceptor(12);
            }
            this.extra = defaultInterceptor;
        }
        RequestInterceptor interceptor = (RequestInterceptor) this.extra;
        ArrayList requested = (ArrayList) primary;
        // Works on a copy, so the compatibility permissions added below never reach primary and
        // every request starts from the caller's list.
        ArrayList permissions = new ArrayList<>(requested);
        // The debuggable flag is computed once per process, cached in the static field and copied
        // into this instance's holder.
        if (holder == null) {
            if (debuggable == null) {
                Handler mainHandler = PermissionUtils.HANDLER;
                // ApplicationInfo.FLAG_DEBUGGABLE
                debuggable = (context.getApplicationInfo().flags & 2) != 0;
            }
            holder = debuggable;
        }
        boolean debug = (Boolean) holder;
        Handler mainHandler = PermissionUtils.HANDLER;
        Context current = context;
        Activity activity;
        // Unwraps ContextWrapper layers until it finds an Activity; a context that is not a
        // wrapper, or a null base context, gives null.
        while (true) {
            if (current instanceof Activity) {
                activity = (Activity) current;
                break;
            }
            if (current instanceof ContextWrapper) {
                current = ((ContextWrapper) current).getBaseContext();
                if (current != null) {
                    continue;
                }
            }
            activity = null;
            break;
        }
        if (activity == null) {
            if (debug) {
                throw new IllegalArgumentException("The instance of the context must be an activity object");
            }
        } else if (activity.isFinishing()) {
            if (debug) {
                throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
            }
        } else {
            // Only a live activity passes this test; a destroyed one falls through to the check at
            // the end of the method.
            if (!activity.isDestroyed()) {
                if (permissions.isEmpty()) {
                    if (debug) {
                        throw new IllegalArgumentException("The requested permission cannot be empty");
                    }
                    return;
                }
                // Up to API 33 and only in debug, every requested name must equal a String field
                // of PermissionManifest, read with field.get(null), which works for static fields;
                // a class with no declared fields skips the check.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU && debug) {
                    ArrayList knownPermissions = new ArrayList<>();
                    Field[] declaredFields = PermissionManifest.class.getDeclaredFields();
                    if (declaredFields.length != 0) {
                        int length = declaredFields.length;
                        for (int n = 0; n < length; n++) {
                            Class<String> stringClass = String.class;
                            Field field = declaredFields[n];
                            if (stringClass.equals(field.getType())) {
                                try {
                                    knownPermissions.add((String) field.get(null));
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        for (String permission : (ArrayList<String>) permissions) {
                            if (!PermissionUtils.containsPermission(knownPermissions, permission)) {
                                String message = androidx.activity.result.c_2.m("The ", permission,
                                        " is not a dangerous permission or special permission, please do not request dynamically");
                                throw new IllegalArgumentException(message);
                            }
                        }
                    }
                }
                // The checks from here on run only in debuggable apps and throw on the first
                // problem; release builds go straight to the compatibility step. A null manifest
                // skips the checks that need it.
                if (debug) {
                    ManifestRegistry manifest = PermissionUtils.parseManifest(context);
                    // ACCESS_MEDIA_LOCATION may be combined only with storage and media-read
                    // permissions, and it needs a read permission suited to targetSdkVersion:
                    // READ_MEDIA_IMAGES, READ_MEDIA_VIDEO or MANAGE from 33, READ_EXTERNAL_STORAGE
                    // or MANAGE below 33.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_MEDIA_LOCATION")) {
                        for (String permission : (ArrayList<String>) permissions) {
                            if (!PermissionUtils.equalsAny(permission,
                                    new String[]{"android.permission.ACCESS_MEDIA_LOCATION",
                                    "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.MANAGE_EXTERNAL_STORAGE"})) {
                                throw new IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location");
                            }
                        }
                        if (context.getApplicationInfo().targetSdkVersion >= 33) {
                            if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES")
                                    && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO")
                                    && !PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                            }
                        } else if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")
                                && !PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                        }
                    }
                    // Storage rules: from target 33, READ_EXTERNAL_STORAGE is rejected. Without
                    // media permissions, MANAGE_EXTERNAL_STORAGE must not be mixed with the legacy
                    // read or write pair. With media permissions, neither READ_EXTERNAL_STORAGE
                    // nor MANAGE may be added.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES")
                            || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO")
                            || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_AUDIO")
                            || PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")
                            || PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")
                            || PermissionUtils.containsPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        if (context.getApplicationInfo().targetSdkVersion >= 33
                                && PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO, rather than android.permission.READ_EXTERNAL_STORAGE");
                        }
                        if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES")
                                && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO")
                                && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_AUDIO")) {
                            if (PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")
                                    && (PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")
                                    || PermissionUtils.containsPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                                throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                            }
                            // Checked only when ACCESS_MEDIA_LOCATION is absent and the manifest
                            // has an application entry. ScopedStorage defaults to false when the
                            // key is absent or the package lookup fails. Example: target 30, no
                            // legacy flag and MANAGE requested makes the first test throw, asking
                            // for requestLegacyExternalStorage.
                            if (!PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_MEDIA_LOCATION") && manifest != null) {
                                d1_2 application = manifest.application;
                                if (application != null) {
                                    boolean scopedStorage;
                                    try {
                                        BaseBundle metaData = context.getPackageManager()
                                                .getApplicationInfo(context.getPackageName(), 128).metaData;
                                        if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                            scopedStorage = metaData.getBoolean("ScopedStorage");
                                        } else {
                                            scopedStorage = false;
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                        scopedStorage = false;
                                    }
                                    int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                                    boolean legacyStorage = application.i;
                                    if (targetSdkVersion >= 29 && !legacyStorage
                                            && (PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)) {
                                        throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                                    }
                                    if (targetSdkVersion >= 30
                                            && !PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage) {
                                        throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission");
                                    }
                                }
                            }
                        } else {
                            if (PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("If you have applied for media permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                            }
                            if (PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("Because the MANAGE_EXTERNAL_STORAGE permission range is very large, you can read media files with it, and there is no need to apply for additional media permissions.");
                            }
                        }
                    }
                    // BODY_SENSORS_BACKGROUND requires BODY_SENSORS and may not be combined with
                    // background location or media location; the outer test already guarantees it
                    // is present.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS_BACKGROUND")) {
                        if (PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS_BACKGROUND")
                                && !PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS")) {
                            throw new IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS");
                        }
                        for (String permission : (ArrayList<String>) permissions) {
                            if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported");
                            }
                            if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported");
                            }
                        }
                    }
                    // Background location may be combined only with the other two location
                    // permissions, and coarse location without fine location is rejected.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        if (PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_COARSE_LOCATION")
                                && !PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION")) {
                            throw new IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION");
                        }
                        for (String permission : (ArrayList<String>) permissions) {
                            if (!PermissionUtils.equalsAny(permission,
                                    new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION",
                                    "android.permission.ACCESS_BACKGROUND_LOCATION"})) {
                                throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                            }
                        }
                    }
                    // Passes as soon as any registered activity declares supportsPictureInPicture,
                    // not necessarily the current one; the error text suggests the current
                    // activity's class name with the package prefix removed.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.PICTURE_IN_PICTURE") && manifest != null) {
                        ArrayList activities = (ArrayList) manifest.activities;
                        int n = 0;
                        while (true) {
                            if (n >= activities.size()) {
                                String message = androidx.activity.result.c_2.m("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\"",
                                        activity.getClass().getName().replace(activity.getPackageName(), ""),
                                        "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml");
                                throw new IllegalArgumentException(message);
                            }
                            if (((ActivityEntry) activities.get(n)).supportsPictureInPicture) {
                                break;
                            }
                            n++;
                        }
                    }
                    // Passes as soon as any registered service declares
                    // BIND_NOTIFICATION_LISTENER_SERVICE as its permission attribute.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifest != null) {
                        ArrayList services = (ArrayList) manifest.services;
                        int n = 0;
                        while (true) {
                            if (n >= services.size()) {
                                throw new IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml");
                            }
                            if (TextUtils.equals(((ServiceEntry) services.get(n)).permission,
                                    "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                                break;
                            }
                            n++;
                        }
                    }
                    // When BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES is requested without fine
                    // location, each manifest entry for them must carry FLAG_NEVER_FOR_LOCATION.
                    // The first entry without it throws, and the message repeats its maxSdkVersion
                    // unless it is Integer.MAX_VALUE, which is treated as unset.
                    if ((PermissionUtils.containsPermission(permissions, "android.permission.BLUETOOTH_SCAN")
                            || PermissionUtils.containsPermission(permissions, "android.permission.NEARBY_WIFI_DEVICES"))
                            && !PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION") && manifest != null) {
                        for (PermissionEntry entry : (ArrayList<PermissionEntry>) manifest.permissions) {
                            String[] scanPermissions = {"android.permission.BLUETOOTH_SCAN",
                                    "android.permission.NEARBY_WIFI_DEVICES"};
                            if (!PermissionUtils.equalsAny(entry.name, scanPermissions)
                                    || (entry.flags & PermissionEntry.FLAG_NEVER_FOR_LOCATION) != 0) {
                                continue;
                            }
                            String maxSdk;
                            if (entry.maxSdkVersion != Integer.MAX_VALUE) {
                                maxSdk = androidx.activity.result.c_2.p(new StringBuilder("android:maxSdkVersion=\""), entry.maxSdkVersion,
                                        "\" ");
                            } else {
                                maxSdk = "";
                            }
                            StringBuilder builder = new StringBuilder("If your app doesn't use ");
                            builder.append(entry.name);
                            builder.append(" to get physical location, please change the <uses-permission android:name=\"");
                            LogHelpers.append(builder, entry.name, "\" ", maxSdk,
                                    "/> node in the manifest file to <uses-permission android:name=\"");
                            LogHelpers.append(builder, entry.name, "\" android:usesPermissionFlags=\"neverForLocation\" ", maxSdk,
                                    "/> node, if your app need use ");
                            String message = androidx.activity.result.c_2.r(builder, entry.name,
                                    " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions");
                            throw new IllegalArgumentException(message);
                        }
                    }
                    // READ_MEDIA_VISUAL_USER_SELECTED must come with READ_MEDIA_IMAGES,
                    // READ_MEDIA_VIDEO or both.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                            && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO")) {
                        throw new IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both");
                    }
                    // Each permission needs targetSdkVersion at or above its level: 33 for
                    // READ_MEDIA_VISUAL_USER_SELECTED, 23 for the three Bluetooth permissions,
                    // otherwise its MIN_SDK_VERSIONS entry, or 0 when it is not listed. Target 30
                    // with READ_MEDIA_VISUAL_USER_SELECTED throws because 30 < 33.
                    for (String permission : (ArrayList<String>) permissions) {
                        int requiredSdk;
                        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            requiredSdk = 33;
                        } else if (PermissionUtils.equalsAny(permission,
                                new String[]{"android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE"})) {
                            requiredSdk = 23;
                        } else {
                            Integer version = (Integer) PermissionMapping.MIN_SDK_VERSIONS.get(permission);
                            if (version == null) {
                                requiredSdk = 0;
                            } else {
                                requiredSdk = version;
                            }
                        }
                        if (context.getApplicationInfo().targetSdkVersion < requiredSdk) {
                            String message = "Request " + permission + " permission, The targetSdkVersion SDK must be " + requiredSdk
                                    + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission";
                            throw new IllegalStateException(message);
                        }
                    }
                    // An empty registered list fails outright; minSdkVersion comes from
                    // ApplicationInfo on API 24 and above, otherwise from the manifest's uses-sdk
                    // entry, otherwise 14.
                    if (manifest != null) {
                        ArrayList registered = (ArrayList) manifest.permissions;
                        if (registered.isEmpty()) {
                            throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
                        }
                        int minSdkVersion;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            minSdkVersion = context.getApplicationInfo().minSdkVersion;
                        } else {
                            SdkInfo usesSdk = (SdkInfo) manifest.usesSdk;
                            if (usesSdk != null) {
                                minSdkVersion = usesSdk.minSdkVersion;
                            } else {
                                minSdkVersion = 14;
                            }
                        }
                        // Special permissions are skipped and every other permission must be
                        // registered itself. Background sensors and background location also need
                        // their foreground partners, and GET_INSTALLED_APPS needs
                        // QUERY_ALL_PACKAGES. For the rest, nothing more is required once
                        // minSdkVersion reaches the permission's MIN_SDK_VERSIONS level; below it,
                        // the older counterpart must be registered, with the numeric first
                        // argument passed to checkRegistered.
                        for (String permission : (ArrayList<String>) permissions) {
                            if (!PermissionUtils.containsPermission(PermissionMapping.SPECIAL_PERMISSIONS, permission)) {
                                PermissionManifest.checkRegistered(Integer.MAX_VALUE, permission, registered);
                                if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                                    PermissionManifest.checkRegistered(Integer.MAX_VALUE, "android.permission.BODY_SENSORS", registered);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                    // From target 31, fine location is checked with 30 and coarse
                                    // location with Integer.MAX_VALUE; below 31, only fine
                                    // location is checked, with Integer.MAX_VALUE.
                                    if (context.getApplicationInfo().targetSdkVersion >= 31) {
                                        PermissionManifest.checkRegistered(30, "android.permission.ACCESS_FINE_LOCATION", registered);
                                        PermissionManifest.checkRegistered(Integer.MAX_VALUE, "android.permission.ACCESS_COARSE_LOCATION", registered);
                                    } else {
                                        PermissionManifest.checkRegistered(Integer.MAX_VALUE, "android.permission.ACCESS_FINE_LOCATION", registered);
                                    }
                                } else if (PermissionUtils.equalsPermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
                                    PermissionManifest.checkRegistered(Integer.MAX_VALUE, "android.permission.QUERY_ALL_PACKAGES", registered);
                                } else {
                                    Integer version = (Integer) PermissionMapping.MIN_SDK_VERSIONS.get(permission);
                                    if (minSdkVersion >= (version == null ? 0 : version.intValue())) {
                                        continue;
                                    }
                                    if (PermissionUtils.equalsAny(permission,
                                            new String[]{"android.permission.READ_MEDIA_IMAGES",
                                            "android.permission.READ_MEDIA_VIDEO",
                                            "android.permission.READ_MEDIA_AUDIO"})) {
                                        PermissionManifest.checkRegistered(32, "android.permission.READ_EXTERNAL_STORAGE", registered);
                                    } else {
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
                                            PermissionManifest.checkRegistered(32, "android.permission.ACCESS_FINE_LOCATION", registered);
                                            continue;
                                        }
                                        if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_SCAN")) {
                                            PermissionManifest.checkRegistered(30, "android.permission.BLUETOOTH_ADMIN", registered);
                                            PermissionManifest.checkRegistered(30, "android.permission.ACCESS_FINE_LOCATION", registered);
                                        } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_CONNECT")) {
                                            PermissionManifest.checkRegistered(30, "android.permission.BLUETOOTH", registered);
                                        } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
                                            PermissionManifest.checkRegistered(30, "android.permission.BLUETOOTH_ADMIN", registered);
                                        } else if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                            PermissionManifest.checkRegistered(29, "android.permission.READ_EXTERNAL_STORAGE", registered);
                                            PermissionManifest.checkRegistered(29, "android.permission.WRITE_EXTERNAL_STORAGE", registered);
                                        } else if (PermissionUtils.equalsPermission(permission, "android.permission.READ_PHONE_NUMBERS")) {
                                            PermissionManifest.checkRegistered(25, "android.permission.READ_PHONE_STATE", registered);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // 旧系统上补充对应的旧权限
                if (!PermissionManifest.isAndroid13OrAbove()) {
                    // Runs for every build type. Each older counterpart, such as
                    // NOTIFICATION_SERVICE, fine location, external storage, BODY_SENSORS or
                    // READ_PHONE_STATE, is added only when the version check fails and it is
                    // missing, so the list never gains duplicates.
                    if (PermissionUtils.containsPermission(permissions, "android.permission.POST_NOTIFICATIONS")
                            && !PermissionUtils.containsPermission(permissions, "android.permission.NOTIFICATION_SERVICE")) {
                        permissions.add("android.permission.NOTIFICATION_SERVICE");
                    }
                    if (PermissionUtils.containsPermission(permissions, "android.permission.NEARBY_WIFI_DEVICES")
                            && !PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION")) {
                        permissions.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    if ((PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_IMAGES")
                            || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_VIDEO")
                            || PermissionUtils.containsPermission(permissions, "android.permission.READ_MEDIA_AUDIO"))
                            && !PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                }
                if (!PermissionManifest.isAndroid12OrAbove() && PermissionUtils.containsPermission(permissions, "android.permission.BLUETOOTH_SCAN")
                        && !PermissionUtils.containsPermission(permissions, "android.permission.ACCESS_FINE_LOCATION")) {
                    permissions.add("android.permission.ACCESS_FINE_LOCATION");
                }
                if (PermissionUtils.containsPermission(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE") && !PermissionManifest.isAndroid11OrAbove()) {
                    if (!PermissionUtils.containsPermission(permissions, "android.permission.READ_EXTERNAL_STORAGE")) {
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    if (!PermissionUtils.containsPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                if (!PermissionManifest.isAndroid10OrAbove() && PermissionUtils.containsPermission(permissions, "android.permission.ACTIVITY_RECOGNITION")
                        && !PermissionUtils.containsPermission(permissions, "android.permission.BODY_SENSORS")) {
                    permissions.add("android.permission.BODY_SENSORS");
                }
                if (!PermissionManifest.isAndroid8OrAbove() && PermissionUtils.containsPermission(permissions, "android.permission.READ_PHONE_NUMBERS")
                        && !PermissionUtils.containsPermission(permissions, "android.permission.READ_PHONE_STATE")) {
                    permissions.add("android.permission.READ_PHONE_STATE");
                }
                // If every permission, including the added ones, is already granted, the callback
                // is told so directly with true and no request flow starts; otherwise
                // PermissionRequester takes over with the activity and the interceptor.
                if (PermissionChecker.isGranted(context, permissions)) {
                    GrantNotifier.notifyGranted(permissions, true, callback);
                    return;
                }
                PermissionRequester.start(activity, permissions, interceptor, callback);
                return;
            }
            // Reached only for a destroyed activity.
            if (debug) {
                throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
            }
        }
    }

    /**
     * Merges into the stored scope; extra must already hold the VariableScope that getStoredTypes
     * creates.
     */
    public synchronized void putStoredTypes(VariableScope types) {
        ((VariableScope) extra).putAll(types);
    }

    /**
     * Merges into the pending scope; secondary must already hold the VariableScope that
     * getPendingTypes creates.
     */
    public synchronized void putPendingTypes(VariableScope types) {
        ((VariableScope) secondary).putAll(types);
    }

    /**
     * Loads once and caches in extra, so later calls skip SharedPreferences. The stored text is a
     * JSON array of objects with name n, type t and textual value v; for example
     * {"n":"count","t":"l","v":"42"} becomes putLong("count", 42).
     */
    public Bundle loadBundle() {
        if (extra == null) {
            StorageHelper helper = ((StorageHelper) holder);
            String string = helper.getPreferences().getString((String) primary, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray storedEntries = new JSONArray(string);
                    for (int i = 0; i < storedEntries.length(); i++) {
                        // A bad entry is logged and dropped on its own while the remaining entries
                        // still load.
                        try {
                            JSONObject jSONObject = storedEntries.getJSONObject(i);
                            String name = jSONObject.getString("n");
                            String type = jSONObject.getString("t"); //键类型
                            switch (type) {
                                case "s":
                                    bundle.putString(name, jSONObject.getString("v"));
                                    break;
                                case "l":
                                    bundle.putLong(name, Long.parseLong(jSONObject.getString("v")));
                                    break;
                                case "d":
                                    bundle.putDouble(name, Double.parseDouble(jSONObject.getString("v")));
                                    break;
                                // Array entries load only while ARRAY_BUNDLE_VALUES is enabled and
                                // are otherwise skipped without logging. Their v holds text such
                                // as "[1, 2, 3]", which parses as a JSON array, and optLong
                                // returns 0 for an element that is not a number.
                                case "la":
                                    u9.a();
                                    if (((MeasurementService) helper.service).config.isEnabled(null, Flags.ARRAY_BUNDLE_VALUES)) {
                                        JSONArray jSONArray = new JSONArray(jSONObject.getString("v"));
                                        int length = jSONArray.length();
                                        long[] jArr = new long[length];
                                        for (int i2 = 0; i2 < length; i2++) {
                                            jArr[i2] = jSONArray.optLong(i2);
                                        }
                                        bundle.putLongArray(name, jArr);
                                    }
                                    break;
                                case "ia":
                                    u9.a();
                                    if (((MeasurementService) helper.service).config.isEnabled(null, Flags.ARRAY_BUNDLE_VALUES)) {
                                        JSONArray jSONArray2 = new JSONArray(jSONObject.getString("v"));
                                        int length = jSONArray2.length();
                                        int[] iArr = new int[length];
                                        for (int i3 = 0; i3 < length; i3++) {
                                            iArr[i3] = jSONArray2.optInt(i3);
                                        }
                                        bundle.putIntArray(name, iArr);
                                    }
                                    break;
                                default:
                                    helper.getLog().error.logWith(type, "Unrecognized persisted bundle type. Type");
                                    break;
                            }
                        } catch (JSONException | NumberFormatException e) {
                            helper.getLog().error.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    extra = bundle;
                } catch (JSONException e2) {
                    // If the outer array cannot be parsed, extra stays null, so the fallback below
                    // applies.
                    helper.getLog().error.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Covers both a missing key and an unreadable array, so for kind 15 the result is
            // never null and defaults to the empty bundle created by the constructor.
            if (extra == null) {
                extra = (Bundle) secondary;
            }
        }
        return (Bundle) extra;
    }

    /**
     * Evaluates the statements in iterator order with this scope and returns the last result, or
     * p_2.e_2 when there are none; a j_2 result stops the loop and is returned as it is.
     */
    public p_2 executeAll(com.google.android.gms.internal.measurement.g_2 statements) {
        p_2 result = p_2.e_2;
        Iterator iterator = statements.m();
        while (iterator.hasNext()) {
            p_2 statement = statements.f((Integer) iterator.next());
            result = ((SpeedRequestContext) secondary).evaluate(this, statement);
            // 遇到 return/break 等控制结果时停止
            if (result instanceof com.google.android.gms.internal.measurement.j_2) {
                break;
            }
        }
        return result;
    }

    /**
     * Evaluates one statement with this scope as its environment.
     */
    public p_2 execute(p_2 statement) {
        return ((SpeedRequestContext) secondary).evaluate(this, statement);
    }

    /**
     * Searches this scope, then each parent through primary, so the nearest definition shadows
     * outer ones; an undefined name throws IllegalArgumentException with "<name> is not defined".
     */
    public p_2 lookupVariable(String name) {
        for (PermissionHelper i = this; i != null; i = (PermissionHelper) i.primary) {
            if (((HashMap) i.extra).containsKey(name)) {
                return (p_2) ((HashMap) i.extra).get(name);
            }
        }
        throw new IllegalArgumentException(androidx.activity.result.c_2.C(name, " is not defined"));
    }

    // 创建一个新作用域，它的父级作用域是当前作用域
    public PermissionHelper createChild() {
        // The child shares the evaluator and starts with empty maps, so its definitions shadow the
        // parents without changing them.
        return new PermissionHelper(this, (SpeedRequestContext) this.secondary);
    }

    /**
     * A null bundle is saved as empty, which removes the key. Null values are skipped. With
     * ARRAY_BUNDLE_VALUES on, int and long arrays are stored as Arrays.toString text under ia and
     * la; with it off, only String, Long and Double are kept. Other types, including Integer and
     * Boolean, are logged and skipped.
     */
    public void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        StorageHelper helper = ((StorageHelper) holder);
        //保存对象到SharedPreferences
        SharedPreferences.Editor editor = helper.getPreferences().edit();
        int count = bundle.size();
        String preferencesKey = (String) primary;
        // An empty bundle removes the key instead of storing an empty array.
        if (count == 0) {
            editor.remove(preferencesKey);
        } else {
            JSONArray entries = new JSONArray();
            for (String currentKey : bundle.keySet()) {
                Object o = bundle.get(currentKey);
                if (o == null) {
                    continue;
                }
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("n", currentKey);
                    u9.a();
                    if (((MeasurementService) helper.service).config.isEnabled(null, Flags.ARRAY_BUNDLE_VALUES)) {
                        if (o instanceof String) {
                            jSONObject.put("v", String.valueOf(o));
                            jSONObject.put("t", "s");
                        } else if (o instanceof Long) {
                            jSONObject.put("v", String.valueOf(o));
                            jSONObject.put("t", "l");
                        } else if (o instanceof int[]) {
                            jSONObject.put("v", Arrays.toString((int[]) o));
                            jSONObject.put("t", "ia");
                        } else if (o instanceof long[]) {
                            jSONObject.put("v", Arrays.toString((long[]) o));
                            jSONObject.put("t", "la");
                        } else if (o instanceof Double) {
                            jSONObject.put("v", String.valueOf(o));
                            jSONObject.put("t", "d");
                        } else {
                            helper.getLog().error.logWith(o.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                    } else {
                        jSONObject.put("v", String.valueOf(o));
                        if (o instanceof String) {
                            jSONObject.put("t", "s");
                        } else if (o instanceof Long) {
                            jSONObject.put("t", "l");
                        } else if (o instanceof Double) {
                            jSONObject.put("t", "d");
                        } else {
                            helper.getLog().error.logWith(o.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                    }
                    entries.put(jSONObject);
                } catch (JSONException e) {
                    helper.getLog().error.logWith(e, "Cannot serialize bundle value to SharedPreferences");
                }
            }
            editor.putString(preferencesKey, entries.toString());
        }
        // apply writes asynchronously; the bundle is cached in extra, so loadBundle returns it
        // without parsing again.
        editor.apply();
        extra = bundle;
    }

    /**
     * Only kind 2 reports the error, under its fixed label; every other kind ignores it.
     */
    @Override
    public void t(Throwable error) {
        switch (kind) {
            case 2:
                AdsRuntime.INSTANCE.errorReporter.report("OpenGmsgHandler.attributionReportingManager", error);
                return;
            default:
                return;
        }
    }

    /**
     * Acts on this scope only. A name present in holder is left unchanged; otherwise the value is
     * put into extra, replacing any existing value, or removed when the value is null.
     */
    public void defineIfAbsent(String name, p_2 value) {
        PermissionHelper i = this;
        if (!((HashMap) i.holder).containsKey(name)) {
            HashMap y = (HashMap) i.extra;
            if (value == null) {
                y.remove(name);
            } else {
                y.put(name, value);
            }
        }
    }

    /**
     * Accepts only AES key lengths of 16, 24 and 32 bytes; 20, for example, raises
     * InvalidAlgorithmParameterException through rethrow and leaves primary unchanged.
     */
    public void setKeySize(int keySize) {
        try {
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize));
                throw new InvalidAlgorithmParameterException(message);
            }
            primary = keySize;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same walk as lookupVariable, but it answers only whether the name exists anywhere on the
     * chain.
     */
    public boolean isDefinedInScope(String name) {
        for (PermissionHelper i = this; i != null; i = (PermissionHelper) i.primary) {
            if (((HashMap) i.extra).containsKey(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tag size is fixed at 16; buildParameters only checks that it has been set.
     */
    public void setDefaultTagSize() {
        extra = 16;
    }

    /**
     * Climbs to the nearest scope that defines the name and writes there; if no scope defines it,
     * the write lands in this scope. If a global scope defines x, a child assigning x updates the
     * global, while assigning an undefined y creates y in the child. A name in the target scope's
     * holder is left unchanged, and null removes the entry.
     */
    public void assignVariable(String name, p_2 value) {
        PermissionHelper i;
        PermissionHelper parent;
        // 沿作用域链向上查找定义了该变量的作用域
        for (i = this; !((HashMap) i.extra).containsKey(name); i = parent) {
            parent = (PermissionHelper) i.primary;
            // isDefinedInScope scans the whole rest of the chain, so climbing stops at once when
            // no ancestor defines the name.
            if (parent == null || !parent.isDefinedInScope(name)) {
                break;
            }
        }
        if (!((HashMap) i.holder).containsKey(name)) {
            HashMap y = (HashMap) i.extra;
            if (value == null) {
                y.remove(name);
                return;
            }
            y.put(name, value);
        }
    }

    /**
     * Kind 7 hands its three stored objects to the pd0 held by the sf0 in primary.
     */
    @Override
    public void zza() {
        switch (kind) {
            case 7:
                ((pd0) ((sf0) primary).e).b((hm0) secondary, (bm0) extra, (md0) holder);
                return;
            default:
                secondary = 12;
                return;
        }
    }

    @Override
    public void zzb_2() {}

    /**
     * For kind 2, result is the resolved url: the params map is in primary, the action name in
     * extra, the web view in secondary and the qj handler in holder. Every other kind treats
     * result as the view and attaches its stored configs.
     */
    @Override
    public void zzb(Object result) {
        switch (this.kind) {
            case 2:
                {
                    String url = (String) result;
                    lf e9 = of.e9;
                    FlagProvider flagProvider = FlagProvider.INSTANCE;
                    boolean includeUrl = (Boolean) flagProvider.flags.a(e9);
                    Map params = (Map) primary;
                    // The url is copied into params under u only while the e9 flag is on.
                    if (includeUrl) {
                        params.put("u", url);
                    }
                    qj handler = (qj) holder;
                    AdWebView webView = (AdWebView) this.secondary;
                    xt view = (xt) webView;
                    bm0 adConfig = view.zzD();
                    dm0 adResponse = view.W();
                    boolean adFlag;
                    String adTag;
                    // Without both config and response, adTag is empty and adFlag false, and with
                    // adFlag false the handler.h checks below are never made.
                    if (adConfig != null && adResponse != null) {
                        adTag = adResponse.b;
                        adFlag = adConfig.i0;
                    } else {
                        adTag = "";
                        adFlag = false;
                    }
                    lf m9 = of.M9;
                    nf flags = flagProvider.flags;
                    boolean scFlag;
                    // scFlag is true unless M9 is on and sc equals "0"; ignoreClick is true only
                    // when Jb is on and ig_cl equals "true".
                    if ((Boolean) flags.a(m9) && params.containsKey("sc") && ((String) params.get("sc")).equals("0")) {
                        scFlag = false;
                    } else {
                        scFlag = true;
                    }
                    boolean ignoreClick;
                    if ((Boolean) flags.a(of.Jb) && params.containsKey("ig_cl") && ((String) params.get("ig_cl")).equals("true")) {
                        ignoreClick = true;
                    } else {
                        ignoreClick = false;
                    }
                    String action = (String) this.extra;
                    // Actions are matched ignoring case: expand, webapp, chrome_custom_tab, app
                    // with system_browser set to true, open_app, and everything else, including
                    // intent_async, goes to the intent branch.
                    if ("expand".equalsIgnoreCase(action)) {
                        if (view.E0()) {
                            AdsLog.warn("Cannot expand WebView that is already expanded.");
                        } else {
                            handler.g(false);
                            view.g0("1".equals(params.get("custom_close")), qj.a(params), scFlag);
                        }
                    } else if ("webapp".equalsIgnoreCase(action)) {
                        handler.g(false);
                        boolean lockScreenAllowed = (Boolean) flags.a(of.Sa) && Objects.equals(params.get("is_allowed_for_lock_screen"), "1");
                        // webapp loads url when one is given, otherwise it loads the html param
                        // with the baseurl param.
                        if (url != null) {
                            view.o0("1".equals(params.get("custom_close")), qj.a(params), url, scFlag, lockScreenAllowed);
                        } else {
                            view.T0("1".equals(params.get("custom_close")), qj.a(params), (String) params.get("html"),
                                    (String) params.get("baseurl"), scFlag);
                        }
                    } else {
                        boolean customTab = "chrome_custom_tab".equalsIgnoreCase(action);
                        vc0 interceptor = handler.Y;
                        if (customTab) {
                            view.getContext();
                            int customTabEnabled;
                            // customTabEnabled is 1 only when b4 is on and f4 is off. Enabled and
                            // supported opens a custom tab. Enabled but unsupported calls
                            // handler.i(4) first. Every path that does not return goes on to f
                            // with use_first_package and use_running_process set.
                            if ((Boolean) flags.a(of.b4)) {
                                if (!(Boolean) flags.a(of.f4)) {
                                    customTabEnabled = 1;
                                } else {
                                    DebugLog.log("User opt out chrome custom tab.");
                                    customTabEnabled = 0;
                                }
                            } else {
                                customTabEnabled = 0;
                            }
                            boolean customTabSupported = xf.a(view.getContext());
                            if (customTabEnabled != 0) {
                                if (customTabSupported) {
                                    handler.g(true);
                                    // An empty url stops here after handler.i(7), and nothing is
                                    // opened.
                                    if (TextUtils.isEmpty(url)) {
                                        AdsLog.warn("Cannot open browser with null or empty url");
                                        handler.i(7);
                                        return;
                                    }
                                    Uri uri = Uri.parse(url);
                                    Uri resolved = qj.d(qj.c(view.getContext(), view.G(), uri, view.B(), view.c(), view.v0()));
                                    // When adFlag is set and an interceptor exists, a true result
                                    // from handler.h means the url was taken over and nothing else
                                    // is opened.
                                    if (adFlag && interceptor != null && handler.h(webView, view.getContext(), resolved.toString(), adTag)) {
                                        return;
                                    }
                                    handler.d0 = new oj(handler);
                                    String resolvedUrl = resolved.toString();
                                    OverlayListener listener = handler.d0;
                                    ListenerWrapper wrapped = new ListenerWrapper(listener);
                                    view.Z0(new zzc(null, resolvedUrl, null, null, null, null, null, null, wrapped, true), scFlag, ignoreClick);
                                    return;
                                }
                                handler.i(4);
                            }
                            params.put("use_first_package", "true");
                            params.put("use_running_process", "true");
                            handler.f(webView, params, adFlag, adTag, scFlag, ignoreClick);
                        } else if ("app".equalsIgnoreCase(action)
                                && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
                            handler.f(webView, params, adFlag, adTag, scFlag, ignoreClick);
                        } else if ("open_app".equalsIgnoreCase(action)) {
                            // open_app does nothing unless r7 is on; it needs the package name in
                            // p and opens only when the package manager returns a launch intent.
                            if ((Boolean) flags.a(of.r7)) {
                                handler.g(true);
                                String packageName = (String) params.get("p");
                                if (packageName == null) {
                                    AdsLog.warn("Package name missing from open app action.");
                                } else if (!adFlag || interceptor == null || !handler.h(webView, view.getContext(), packageName, adTag)) {
                                    PackageManager packageManager = view.getContext().getPackageManager();
                                    if (packageManager == null) {
                                        AdsLog.warn("Cannot get package manager from open app action.");
                                    } else {
                                        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                                        if (launchIntentForPackage != null) {
                                            OverlayListener listener = handler.d0;
                                            view.Z0(new zzc(launchIntentForPackage, listener), scFlag, ignoreClick);
                                        }
                                    }
                                }
                            }
                        } else {
                            handler.g(true);
                            // The intent branch prefers intent_url. A parse error is logged and
                            // leaves intent null, and the branch then builds the launch from url
                            // and the i, m, p, c, f and e params.
                            String intentUrl = (String) params.get("intent_url");
                            boolean empty = TextUtils.isEmpty(intentUrl);
                            Intent intent = null;
                            if (!empty) {
                                try {
                                    intent = Intent.parseUri(intentUrl, 0);
                                } catch (URISyntaxException e) {
                                    AdsLog.error("Error parsing the url: ".concat(String.valueOf(intentUrl)), e);
                                }
                            }
                            if (intent != null && intent.getData() != null) {
                                Uri data = intent.getData();
                                // The intent data is rewritten through qj.c and qj.d like the url.
                                // With a MIME type present and s7 on, setDataAndType keeps that
                                // type, because setData alone clears it.
                                if (!Uri.EMPTY.equals(data)) {
                                    Uri uri = qj.d(qj.c(view.getContext(), view.G(), data, view.B(), view.c(), view.v0()));
                                    if (!TextUtils.isEmpty(intent.getType())) {
                                        lf s7 = of.s7;
                                        if ((Boolean) FlagProvider.INSTANCE.flags.a(s7)) {
                                            intent.setDataAndType(uri, intent.getType());
                                        } else {
                                            intent.setData(uri);
                                        }
                                    } else {
                                        intent.setData(uri);
                                    }
                                }
                            }
                            lf k7 = of.K7;
                            int async;
                            // Async mode needs K7, the intent_async action and an event_id. It
                            // installs a pj listener and forces scFlag to false. When handler.h
                            // takes the intent over, the event id is reported as true through
                            // openIntentAsync at once.
                            if ((Boolean) FlagProvider.INSTANCE.flags.a(k7) && "intent_async".equalsIgnoreCase(action)
                                    && params.containsKey("event_id")) {
                                async = 1;
                            } else {
                                async = 0;
                            }
                            HashMap outcome = new HashMap<>();
                            if (async != 0) {
                                handler.d0 = new pj(scFlag, webView, outcome, params);
                                scFlag = false;
                            }
                            if (intent != null) {
                                if (adFlag && interceptor != null && intent.getData() != null && handler.h(webView, view.getContext(), intent.getData().toString(), adTag)) {
                                    if (async != 0) {
                                        outcome.put((String) params.get("event_id"), Boolean.TRUE);
                                        ((jk) webView).p("openIntentAsync", outcome);
                                    }
                                } else {
                                    OverlayListener listener = handler.d0;
                                    view.Z0(new zzc(intent, listener), scFlag, ignoreClick);
                                }
                            } else {
                                if (!TextUtils.isEmpty(url)) {
                                    Uri uri = Uri.parse(url);
                                    url = qj.d(qj.c(view.getContext(), view.G(), uri, view.B(), view.c(), view.v0()))
                                            .toString();
                                }
                                if (adFlag && interceptor != null && handler.h(webView, view.getContext(), url, adTag)) {
                                    if (async != 0) {
                                        outcome.put((String) params.get("event_id"), Boolean.TRUE);
                                        ((jk) webView).p("openIntentAsync", outcome);
                                    }
                                } else {
                                    String intentAction = (String) params.get("i");
                                    String mimeType = (String) params.get("m");
                                    String packageName = (String) params.get("p");
                                    String className = (String) params.get("c");
                                    String flagsValue = (String) params.get("f");
                                    String extras = (String) params.get("e");
                                    OverlayListener listener = handler.d0;
                                    view.Z0(new zzc(intentAction, url, mimeType, packageName, className, flagsValue, extras, listener), scFlag, ignoreClick);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Passes the bm0 and dm0 configs to the view; when h9 is on and the view
                    // returns an observer, it registers the tw target twice, with config i and j
                    // and with config i and d.
                    xt view = (xt) result;
                    view.B0((bm0) primary, (dm0) this.secondary);
                    au observer = view.I();
                    lf h9 = of.h9;
                    if ((Boolean) FlagProvider.INSTANCE.flags.a(h9) && observer != null) {
                        d70 config = (d70) holder;
                        vc0 first = config.i;
                        ro0 second = config.j;
                        tw target = (tw) this.extra;
                        observer.k(target, first, second);
                        o80 third = config.d;
                        observer.l(target, config.i, third);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 8 stores the request and component read by buildRequestInfo; the executor is kept in
     * extra.
     */
    public PermissionHelper(tm0 request, zz component, Executor executor) {
        kind = 8;
        primary = request;
        this.secondary = component;
        this.extra = executor;
    }

    /**
     * Kind 11 starts with dispatchers that have no period, and updateDispatchers replaces them as
     * periods arrive; primary keeps the window tag passed to source.
     */
    public PermissionHelper(dh1 source, Integer windowTag) {
        kind = 11;
        holder = source;
        secondary = new d40((CopyOnWriteArrayList) source.c.x, null, 28, false);
        extra = new vf1((CopyOnWriteArrayList) source.d.x, null, 0);
        primary = windowTag;
    }

    /**
     * Argument order differs from the slot order: holder comes first, then primary, secondary and
     * extra.
     */
    public PermissionHelper(Object holder, Object primary, Object secondary, Object extra, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * flag is never read; the extra boolean only gives this overload, which fills the slots in
     * parameter order, a signature distinct from the previous one.
     */
    public PermissionHelper(Object first, Object second, Object third, Object fourth, int kind, boolean flag) {
        this.kind = kind;
        primary = first;
        secondary = second;
        extra = third;
        holder = fourth;
    }

    /**
     * Kind 10 prepares the AES builder with holder preset to hy0.h0. Kind 13 puts an empty list in
     * secondary and an empty string in holder. Kind 14 leaves every slot null. Any other kind
     * prepares the subtitle decoder: two pf0 objects and a p4_2 parser.
     */
    public PermissionHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                primary = null;
                secondary = null;
                extra = null;
                holder = hy0.h0;
                return;
            case 13:
                primary = null;
                secondary = new ArrayList<>();
                extra = null;
                holder = "";
                return;
            case 14:
                return;
            default:
                primary = new pf0();
                secondary = new pf0();
                extra = new p4_2();
                return;
        }
    }

    /**
     * Keeps the application context whenever getApplicationContext returns one, and the given
     * context only otherwise.
     */
    public PermissionHelper(Context context, ViewGroup container, xt view) {
        kind = 3;
        primary = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.extra = container;
        this.secondary = view;
        holder = null;
    }

    /**
     * Each scope has its own maps: extra holds the variables and holder the names that
     * defineIfAbsent and assignVariable leave unchanged; primary links to the parent.
     */
    public PermissionHelper(PermissionHelper parent, SpeedRequestContext evaluator) {
        kind = 12;
        extra = new HashMap<>();
        holder = new HashMap<>();
        primary = parent;
        this.secondary = evaluator;
    }

    /**
     * For kind 0, extra holds the converter, secondary the insert adapter and holder the third
     * query.
     */
    public PermissionHelper(RoomDatabase database) {
        kind = 0;
        extra = new EntityConverter(20);
        primary = database;
        secondary = new HistoryInsertAdapter(this, database);
        new HistoryUpdateAdapter(this, database);
        new HistoryQuery(database, 0);
        new HistoryQuery(database, 1);
        holder = new HistoryQuery(database, 2);
    }

    /**
     * primary starts as an empty list that addPermissions fills; extra and holder stay null until
     * request gives them defaults.
     */
    public PermissionHelper(FragmentActivity activity) {
        kind = 16;
        primary = new ArrayList<>();
        this.secondary = activity;
    }

    /**
     * The key must be non-empty, and secondary is the empty bundle that loadBundle falls back to.
     */
    public PermissionHelper(StorageHelper helper, String key) {
        kind = 15;
        holder = helper;
        Preconditions.checkNotEmpty(key);
        primary = key;
        secondary = new Bundle();
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
