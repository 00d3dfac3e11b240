package com.calvirix.common.tools

import java.net.Inet4Address
import java.net.InetAddress
import com.blankj.utilcode.util.MetaDataUtils
import okhttp3.Dns

/**
 * 只返回 IPv4 地址；指定的接口域名固定解析到给定的 IPv4 地址。
 */
object Ipv4OnlyDns {
    val SYSTEM: Dns = object : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            // These hosts bypass DNS; a literal address is not looked up. The manifest setting
            // PINNED_API_IP, where given, takes the place of the fixed address.
            if (hostname == "api-test.service.example" || hostname == "api.service.example") {
                val pinned = MetaDataUtils.getMetaDataInApp("PINNED_API_IP")
                return listOf(InetAddress.getByName(if (pinned.isNullOrEmpty()) "203.0.113.10" else pinned))
            }
            // A host with only IPv6 records yields an empty list.
            return Dns.SYSTEM.lookup(hostname).filterIsInstance<Inet4Address>()
        }
    }
}
