package com.belvetra.lib.tools

/**
 * Server address and account settings. Each environment's address is a setting: a system property,
 * the dev one (used by a local build) pointing at this machine. Ids and keys are settings that stay
 * empty unless given as system properties.
 */
object ConfigInfo {

    enum class IPENUM(private val key: String, private val defaultValue: String) {
        IP_DEV("sfb.server", "http://localhost:8080/"),
        IP_STAG("sfb.server.staging", "http://staging.app.example/"),
        IP_DIS("sfb.server.release", "http://app.example/");

        @get:JvmName("value")
        val value: String
            get() = System.getProperty(key, defaultValue)

        fun getValue(): String = value
    }

    @get:JvmName("currentIp")
    var ip: String = ""

    fun getIp(): String = ip

    var wechatAppId: String = ""
    var wechatScreat: String = ""
    var qqAppId: String = ""
    var qqScreat: String = ""
    var syAppId: String = ""
    var umAppId: String = ""
    var agoraAppId: String = ""
    var sharePath: String = ""

    fun isTesting(): Boolean = java.lang.Boolean.getBoolean("sfb.testing")

    fun initAccountConfig() {
        wechatAppId = System.getProperty("sfb.wechatAppId", "")
        wechatScreat = System.getProperty("sfb.wechatScreat", "")
        qqAppId = System.getProperty("sfb.qqAppId", "")
        qqScreat = System.getProperty("sfb.qqScreat", "")
        syAppId = System.getProperty("sfb.syAppId", "")
        umAppId = System.getProperty("sfb.umAppId", "")
        agoraAppId = System.getProperty("sfb.agoraAppId", "")
        sharePath = System.getProperty("sfb.sharePath", "")
    }
}
