/*
 * Keeps the app's persisted settings: login state, tokens, config beans, device ids and two JSON
 * maps for task configs and per-user records. Most properties delegate to kvBoolean, kvString or
 * KVBeanProperty on kvProvider, while tokens and lastVersion2 also keep an in-memory copy and
 * mirror into SPUtils "Common". updateUserLoginInfo switches kvProvider's default group to the
 * user id, or to "sysGroup" when logged out. The JSON maps are stored as strings: each edit parses
 * the whole string, changes one key and writes it all back.
 */
package com.calvirix.common

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.provider.center.kv.KVBeanProperty
import com.calvirix.architecture.provider.center.kv.KVOwner
import com.calvirix.architecture.provider.center.kv.kvBoolean
import com.calvirix.architecture.provider.center.kv.kvString
import com.calvirix.common.provider.account.LocalPreferentialInfo
import com.calvirix.common.provider.account.LoginInfoRESP
import com.calvirix.common.provider.account.VipInfo
import com.calvirix.common.provider.main.AITaskPrice
import com.calvirix.common.provider.main.AppInitConfig
import com.calvirix.common.provider.main.ScoreCmtRecord
import com.calvirix.stats.Stats

object CommonKVOwner : KVOwner {

    override val groupName: String = "SsVideoSys"

    /**
     * Both read userLoginInfo on every access, so they follow updateUserLoginInfo at once.
     */
    val userLoginId get() = userLoginInfo?.userId
    val isUserLogin get() = userLoginInfo != null
    private val gson = Gson()

    var isAgreePrivacy by kvBoolean(false)

    /**
     * In-memory token copies start as null in each process, so the first read falls through to
     * storage.
     */
    private var innerToken: String? = null
    private var innerToken2: String? = null
    var userLoginInfo by KVBeanProperty(LoginInfoRESP::class.java)
        private set

    /**
     * A non-null login with a null userId selects the "" group. Stats receives a user id only on
     * login, never on logout.
     */
    fun updateUserLoginInfo(loginInfoRESP: LoginInfoRESP?) {
        userLoginInfo = loginInfoRESP
        if (loginInfoRESP == null) {
            kvProvider.setDefaultGroup("sysGroup")
        } else {
            kvProvider.setDefaultGroup(loginInfoRESP.userId ?: "")
            Stats.getInstance().setUserId(loginInfoRESP.userId)
        }
    }

    var preferentialLimitMap by KVBeanProperty(LocalPreferentialInfo::class.java)

    var appInitConfig by KVBeanProperty(AppInitConfig::class.java)

    var settingIsIndividuation by kvBoolean(false)

    var userVipInfo by KVBeanProperty(VipInfo::class.java)

    var oaid by kvString()

    var androidId by kvString()

    var scoreRecord by KVBeanProperty(ScoreCmtRecord::class.java)

    var logoutMark by kvBoolean(false)

    var aiTaskPrice by KVBeanProperty(AITaskPrice::class.java)

    var needBindPhone by kvBoolean(false)

    var baseUrl by kvString()

    /**
     * A stored baseUrl wins over NetManager's. The match ignores case, so a URL containing "TEST"
     * counts as dev, and no URL at all gives false.
     */
    fun isDevEnv(): Boolean {
        val url = baseUrl ?: NetManager.netConfig.baseUrl ?: ""
        return url.contains("test", true)
    }

    private var innerLastVersion2: String? = null
    private var taskConfigs by kvString()
    private var kwaiUsers by kvString()
    var aigcFont by kvString()

    /**
     * Only the "oppo" channel compares versions; a null channel is treated as "haoyingDefault" and
     * returns true.
     */
    fun lastVersionOk(): Boolean {
        return if ((App.channel ?: "haoyingDefault") == "oppo") {
            (lastVersion2 != AppUtils.getAppVersionName())
        } else {
            true
        }
    }

    var lastVersion2: String
        get() {
        // Loaded once per process; a stored "" is cached too, so preferences are not read again.
        if (innerLastVersion2 == null) {
            innerLastVersion2 = SPUtils.getInstance("Common").getString("lastVersion2", "")
        }
        return innerLastVersion2 ?: ""
    }

        set(value) {
        innerLastVersion2 = value
        SPUtils.getInstance("Common").put("lastVersion2", value)
    }

    // Memory cache first, then the shared "Common" preferences, then the KV store.
    var saToken: String?
        get() {
        // TextUtils.isEmpty treats null and "" alike, so an empty cached value still falls back to
        // preferences and then the KV store.
        if (!TextUtils.isEmpty(innerToken2)) return innerToken2
        val spValue = SPUtils.getInstance("Common").getString("token2")
        if (!TextUtils.isEmpty(spValue)) return spValue
        return kvProvider.getStringValue("saToken", null, groupName)
    }

        set(token) {
        // The same value goes to all three layers so the getter's fallback order returns it.
        innerToken2 = token
        SPUtils.getInstance("Common").put("token2", token)
        kvProvider.setStringValue("saToken", token, groupName)
    }

    var userLoginToken: String?
        get() {
        if (!TextUtils.isEmpty(innerToken)) return innerToken
        val spValue = SPUtils.getInstance("Common").getString("token")
        if (!TextUtils.isEmpty(spValue)) return spValue
        return kvProvider.getStringValue("userLoginToken", null, groupName)
    }

        set(token) {
        innerToken = token
        SPUtils.getInstance("Common").put("token", token)
        kvProvider.setStringValue("userLoginToken", token, groupName)
    }

    fun canDownload(): Boolean {
        // VIP users can always download; otherwise appInitConfig.download must be exactly "1", and
        // a null config gives false.
        if (UserKVOwner.isVip) return true
        return appInitConfig?.download == "1"
    }

    fun clearLoginInfo() {
        UserKVOwner.userInfo = null
        UserKVOwner.userCount = null
        userVipInfo = null
        // The tokens below are written with an explicit groupName, so the default-group switch
        // done here does not change where they are cleared.
        updateUserLoginInfo(null)
        userLoginToken = null
        saToken = null
    }

    private fun parseJsonObject(raw: String?): JsonObject {
        // A null string, malformed JSON or any parse failure gives a fresh empty object, so
        // callers can always add or remove keys.
        return runCatching { gson.fromJson(raw, JsonObject::class.java) }.getOrNull() ?: JsonObject()
    }

    // Accepts both spellings of the nickname and cookie fields.
    private fun normalizeKwaiUser(userId: String, source: JsonObject?): JsonObject {
        // For {"nickname":"A"}, "nickName" reads as "" and ifEmpty falls back to "A". safeString
        // never returns null, so the ?: branches apply only when source is null.
        val nickName = source?.safeString("nickName")?.ifEmpty { source?.safeString("nickname") }
            ?: source?.safeString("nickname")
            ?: ""
        val avatar = source?.safeString("avatar") ?: ""
        // A missing or non-numeric fans value becomes 0.
        val fans = source?.safeLong("fans") ?: 0L
        val cookie = source?.safeString("cookie")?.ifEmpty { source?.safeString("cookies") }
            ?: source?.safeString("cookies")
            ?: ""
        // The result always has these five keys, and userId comes from the argument, not the
        // source.
        return JsonObject().apply {
            addProperty("userId", userId)
            addProperty("nickName", nickName)
            addProperty("avatar", avatar)
            addProperty("fans", fans)
            addProperty("cookie", cookie)
        }
    }

    /**
     * Missing keys, JSON null and values that cannot convert all return the default.
     */
    private fun JsonObject.safeLong(key: String, default: Long = 0L): Long {
        val value = get(key)
        if (value == null || value.isJsonNull) return default
        return runCatching { value.asLong }.getOrDefault(default)
    }

    private fun JsonObject.safeString(key: String, default: String = ""): String {
        val value = get(key)
        if (value == null || value.isJsonNull) return default
        return runCatching { value.asString }.getOrDefault(default)
    }

    /**
     * Overwrites any earlier config under the same key.
     */
    fun pushTaskConfig(key: String, config: JsonObject) {
        val root = parseJsonObject(taskConfigs)
        root.add(key, config)
        taskConfigs = root.toString()
    }

    /**
     * Reads the entry without removing it. A non-object element is re-parsed and yields null if it
     * cannot be read as an object.
     */
    fun popTaskConfig(key: String): JsonObject? {
        val root = parseJsonObject(taskConfigs)
        val value: JsonElement = root.get(key) ?: return null
        return if (value.isJsonObject) {
            value.asJsonObject
        } else {
            runCatching { gson.fromJson(value.toString(), JsonObject::class.java) }.getOrNull()
        }
    }

    /**
     * An unknown id gives a record with empty strings and fans 0, never null.
     */
    fun getKwaiUser(userId: String): JsonObject {
        val root = parseJsonObject(kwaiUsers)
        val entry = root.get(userId)
        if (entry == null || entry.isJsonNull) {
            return normalizeKwaiUser(userId, null)
        }
        val src = if (entry.isJsonObject) {
            entry.asJsonObject
        } else {
            runCatching { gson.fromJson(entry.toString(), JsonObject::class.java) }.getOrNull()
        }
        return normalizeKwaiUser(userId, src)
    }

    /**
     * Gson's JsonObject keeps insertion order, so results follow the stored order. Each entry is
     * normalized before the converter sees it.
     */
    fun <T> getKwaiUsers(converter: (JsonObject) -> T): List<T> {
        val root = parseJsonObject(kwaiUsers)
        if (root.entrySet().isEmpty()) return emptyList()
        val result = mutableListOf<T>()
        root.entrySet().forEach { entry ->
            val value = entry.value
            val src = when {
                value == null || value.isJsonNull -> null
                value.isJsonObject -> value.asJsonObject
                else -> runCatching { gson.fromJson(value.toString(), JsonObject::class.java) }.getOrNull()
            }
            result.add(converter(normalizeKwaiUser(entry.key, src)))
        }
        return result
    }

    fun addKwaiUser(userId: String, user: JsonObject) {
        val root = parseJsonObject(kwaiUsers)
        // Stored records use the canonical keys, and an existing id is replaced.
        root.add(userId, normalizeKwaiUser(userId, user))
        kwaiUsers = root.toString()
    }

    fun removeKwaiUser(userId: String) {
        val root = parseJsonObject(kwaiUsers)
        // Removing an absent id still rewrites the string, so a malformed stored value becomes
        // "{}".
        root.remove(userId)
        kwaiUsers = root.toString()
    }

}
