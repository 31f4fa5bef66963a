/*
 * Keeps a list of server configurations, read from preferences or fetched from a backend at most
 * once per calendar day once a list is stored. get() starts an IO coroutine that checks the stored
 * list and day stamp. It then uses the saved token with fetchSubs, or first gets a guest token
 * through requestGuestLogin, and a 401 clears the token and falls back to guest login. A
 * successful fetch replaces subsBean, which getServers parses through parseSubFile, and
 * saveServiceList stores the result with today's stamp. One shared instance from getInstance holds
 * the client, analytics handle and job.
 */
package com.bratalia.virtuallibrary

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.LogHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bratalia.virtuallibrary.bean.ServerConfig
import com.bratalia.virtuallibrary.bean.SsoGuestBean
import com.bratalia.virtuallibrary.bean.SubsBean
import com.bratalia.virtuallibrary.util.PreferenceStore
import com.bratalia.virtuallibrary.util.ServerConfigParser
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class VirtualLibraryManager {

    // 使用 Gson 解析 JSON 字符串
    private val gson = Gson()
    /**
     * Built lazily by initHttpClient and reused for every request; each request path calls
     * initHttpClient before dereferencing it with !!.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * SimpleDateFormat is not thread-safe, and the IO coroutine and the OkHttp callback thread
     * both format dates, so each use gets a new one.
     */
    private val dateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyyMMdd")

    // 用于存储订阅信息
    private var subsBean: SubsBean? = null

    /**
     * The running fetch coroutine; get() starts no new one while it is active. The coroutine ends
     * as soon as a guest login is enqueued, so an inactive job does not mean the login or its
     * fetchSubs call has finished.
     */
    private var job: Job? = null

    /**
     * Set on every get() call; before the first call it is null and every analytics?. call is
     * skipped.
     */
    private var analytics: FirebaseAnalytics? = null

    private fun initHttpClient() {
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                .connectTimeout(Constants.TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(Constants.TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(Constants.TIME_OUT, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * Prefers the stored JSON list, copied into a new ArrayList; when nothing is stored or it
     * fails to parse, falls back to the in-memory subscription, and to an empty list if that is
     * absent too.
     */
    fun getServerList(context: Context): ArrayList<ServerConfig> {
        getServiceList(context)?.let {
            return ArrayList(it)
        }
        return getServers() ?: arrayListOf()
    }

    /**
     * 请求游客登录
     */
    private fun requestGuestLogin(context: Context, packageName: String, deviceId: String) {
        analytics?.let { LogHelpers.logEvent(it, "vpn_create_login") }
        // 创建 FormBody.Builder 构建表单数据
        val formUserInfo = FormBody.Builder().apply {
            add("open_platform", "android")
            add("package_name", packageName)
            add("device_id", deviceId)
        }

        // 构建请求体
        val request = Request.Builder()
            .url(System.getProperty("vpn.base.url", "https://api.backend.example:8443/") + "api/auth/guest/")
            .post(formUserInfo.build())  // 使用 POST 请求
            .build()

        initHttpClient()

        // Asynchronous: this returns at once and the callbacks run on an OkHttp thread, so the
        // caller goes on before any token exists.
        httpClient!!.newCall(request).enqueue(object : Callback {
            // A network failure leaves the stored token as it was; only the event is logged.
            override fun onFailure(call: Call, e: IOException) {
                analytics?.let { LogHelpers.logEvent(it, Constants.EVENT_CREATE_VPN_LOGIN_ERROR) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Any non-2xx answer clears the stored token, so the next get() starts with a
                // guest login again.
                if (!response.isSuccessful) {
                    Bundle().apply {
                        putString("error", "${response.code}-${response.message}")
                    }.also {
                        analytics?.a(it, Constants.EVENT_CREATE_VPN_LOGIN_FAILED)
                    }
                    // 登錄失敗移除token
                    PreferenceStore.setPreference(context.applicationContext, "token", "")
                    Log.e(
                        "VirtualLibraryManager",
                        "login failed: ${response.code}-${response.message}"
                    )
                    response.close()
                } else {
                    // 成功获取到响应后，解析 token
                    val responseBody = response.body?.string()
                    // An empty body gives null and a body that is not JSON throws; both count as
                    // an answer without a token.
                    val ssoGuestBean = try {
                        gson.fromJson(responseBody, SsoGuestBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // A missing or unparsable body ends here as an empty token, which is still
                    // stored and so also clears any earlier token.
                    val token = ssoGuestBean?.token ?: ""
                    // 登錄成功保存token
                    PreferenceStore.setPreference(context.applicationContext, "token", token)
                    if (token.isNotEmpty()) {
                        // 用 logcat 打印相关信息
                        Log.e("VirtualLibraryManager", "fetchSubs: token received")
                        // fetchSubs blocks with execute(), which works here because this callback
                        // already runs off the main thread.
                        fetchSubs(context, token)
                    } else {
                        Bundle().apply {
                            putString("error", "token is null or empty")
                        }.also {
                            analytics?.a(it, Constants.EVENT_CREATE_VPN_LOGIN_FAILED)
                        }
                        Log.d("VirtualLibraryManager", "fetchSubs: token is null or empty")
                    }
                }
            }
        })
    }

    /**
     * Returns 200 on success, the HTTP code for any other response and -1 when the call or JSON
     * parsing throws; get() treats 401 as an expired token. Only exactly 200 counts as success, so
     * another 2xx code is returned as a failure.
     */
    private fun fetchSubs(context: Context, token: String): Int {
        initHttpClient()
        analytics?.let { LogHelpers.logEvent(it, "vpn_create_get_service") }
        val request = Request.Builder()
            .url(System.getProperty("vpn.base.url", "https://api.backend.example:8443/") + "api/vpn/subs/")
            .addHeader("Authorization", "Bearer $token")  // 添加 token 到请求头
            .build()
        try {
            val response = httpClient!!.newCall(request).execute()
            if (response.code == 200) {
                val jsonData = response.body?.string()
                // 将响应数据转化为 SubsBean 对象
                subsBean = Gson().fromJson(jsonData, SubsBean::class.java)
                // subsBean is replaced before the list is built, so getServers reflects this
                // answer even when nothing is saved. An empty result skips saveServiceList, so no
                // day stamp is written and the next get() fetches again.
                val servers = getServers()
                if (servers != null && !servers.isEmpty()) {
                    saveServiceList(context, servers)
                }
                analytics?.a(Bundle(), "vpn_create_get_service_ok")
            } else {
                Bundle().apply {
                    putString("error", "${response.code}-${response.message}")
                }.also {
                    analytics?.a(it, "vpn_create_get_service_failed")
                }
                Log.e("VirtualLibraryManager", "fetchSubs: ${response.code}-${response.message}")
                response.close()
                return response.code
            }
        } catch (e: Exception) {
            analytics?.let { LogHelpers.logEvent(it, "vpn_create_get_service_error") }
            e.printStackTrace()
            return -1
        }
        return 200
    }

    /**
     * 保存服務列表和上次請求時間
     */
    private fun saveServiceList(context: Context, servers: ArrayList<ServerConfig>) {
        // The day stamp is written only after the list, so a stored stamp implies a stored list;
        // if toJson or the list write throws, the stamp is not written.
        try {
            // 轉json字符串
            val json = gson.toJson(servers)
            context.applicationContext.also {
                PreferenceStore.setPreference(it, "service_list", json)
            }
            val currentTime = Date(System.currentTimeMillis())
            // yyyyMMdd gives eight digits with year, then month, then day, so read as a Long a
            // later day is always a larger number, which get() compares against.
            val currentTimeFormat = dateFormat.format(currentTime)
            context.applicationContext.also {
                PreferenceStore.setPreference(it.applicationContext, "last_get_time", currentTimeFormat.toLong())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 獲取本地存儲的服務列表
     */
    fun getServiceList(context: Context): List<ServerConfig>? {
        // An empty string means nothing was saved yet and yields null, as does JSON that fails to
        // parse.
        val json = PreferenceStore.getPreference(context.applicationContext, "service_list", "") as String
        if (json.isEmpty()) {
            return null
        }
        try {
            // 使用 Gson 解析 JSON 字符串為列表
            val type = object : TypeToken<List<ServerConfig?>?>() {}.type
            return gson.fromJson<List<ServerConfig>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 解析訂閱鏈接，跳過空鏈接和解析失敗的鏈接
     */
    fun parseSubFile(servers: List<String?>): ArrayList<ServerConfig> {
        // Entries that are null, empty, parse to null or throw in parseTrojan are skipped one by
        // one, so one bad link does not drop the rest, and the output keeps input order. For three
        // links where the second is empty, two configs come back.
        try {
            if (servers.isEmpty()) {
                return ArrayList()
            }
            val list = ArrayList<ServerConfig>()
            for (server in servers) {
                val config = server?.let {
                    try {
                        if (!TextUtils.isEmpty(it)) ServerConfigParser.parseTrojan(it) else null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (config != null) {
                    list.add(config)
                }
            }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList()
        }
    }

    fun getServers(): ArrayList<ServerConfig>? {
        var servers: ArrayList<ServerConfig>? = null
        // Returns null when no subscription was fetched or it has no links, and otherwise a list
        // that may be empty.
        subsBean?.takeIf { it.links.isNotEmpty() }?.also {
            servers = parseSubFile(it.links)
            servers?.takeIf { it.isNotEmpty() }?.also {
                // removeIf exists only from API 24, so older devices build a filtered copy
                // instead; both keep configs with index up to 10000, so 10000 stays and 10001 is
                // dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.removeIf {
                        it.index > 10000
                    }
                } else {
                    servers = it.filter{
                        it.index <= 10000
                    } as ArrayList<ServerConfig>?
                }
            }
        }
        return servers
    }


    companion object {
        @Volatile
        private var instance: VirtualLibraryManager? = null

        // 單例模式獲取實例
        fun getInstance(): VirtualLibraryManager {
            // Double-checked locking: the @Volatile read skips the lock once set, and the second
            // check inside synchronized stops two threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: VirtualLibraryManager().also {
                    instance = it
                }
            }
        }
    }

    fun get(context: Context, packageName: String, deviceId: String) {
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
        // Calling get() again while a fetch runs does nothing beyond refreshing the analytics
        // handle.
        if (job?.isActive == true) {
            return
        }
        // 從服務器拉取訂閱並保存
        job = CoroutineScope(Dispatchers.IO).launch {
            // 本地有數據
            (PreferenceStore.getPreference(context, "service_list", "") as String)
                .takeIf { it.isNotEmpty() }?.also {
                    // 如果上次請求時間大於0，判斷當前時間和上次請求時間如果為同一天就無需在請求了
                    val lastGetTime = PreferenceStore.getPreference(context.applicationContext, "last_get_time", 0L) as Long
                    val currentTime = Date(System.currentTimeMillis())
                    val currentTimeFormat = dateFormat.format(currentTime)
                    // A zero stamp means no list has been saved with a stamp yet. Otherwise a
                    // fetch happens only when today's number is larger than the stored one, so a
                    // stored list is refreshed at most once a day.
                    if (lastGetTime != 0L && currentTimeFormat.toLong() <= lastGetTime) {
                        return@launch
                    }
                    // 判斷 Token 是否存在
                    val token = PreferenceStore.getPreference(context.applicationContext, "token", "") as String
                    if (token.isEmpty()) {
                        requestGuestLogin(context, packageName, deviceId)
                    } else {
                        // fetchSubs runs on the IO dispatcher here; on 401 the token is cleared
                        // before the guest login, so an empty stored token remains if that login
                        // fails on the network.
                        val code = fetchSubs(context, token)
                        if(code == 401){
                            PreferenceStore.setPreference(context.applicationContext, "token", "")
                            requestGuestLogin(context, packageName, deviceId)
                        }
                    }
                } ?: run {
                // Without a stored list any saved token is ignored and a guest login always comes
                // first.
                requestGuestLogin(context, packageName, deviceId)
            }
        }
    }
}
