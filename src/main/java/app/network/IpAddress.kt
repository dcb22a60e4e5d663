package app.network

import java.math.BigInteger
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun Inet6Address.formatIpv6Address(): String {
    // Sign 1 keeps the 16 bytes positive, and hex output is padded to 32 digits; fe80::1 becomes
    // fe80:0000:0000:0000:0000:0000:0000:0001.
    val ipv6String = BigInteger(1, this.address).toString(16).padStart(32, '0')
    val chunks = ipv6String.chunked(4)

    return chunks
            .mapIndexed { i, str ->
                if (i != chunks.lastIndex) "$str:"
                else "$str"
            }
            .fold("") { result, str -> result + str }
}

/**
 * Get the address of the first non-loopback address of any interface
 *
 * @return Address or empty string
 */
fun getLocalIpAddress(): String {
    try {
        // Returns the first non-loopback address in enumeration order, IPv4 or IPv6; any failure,
        // including a null interface list, returns an empty string.
        for (ni in Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (address in Collections.list(ni.getInetAddresses())) {
                if (!address.isLoopbackAddress) {
                    return when (address) {
                        is Inet6Address -> address.formatIpv6Address()
                        else -> address.hostAddress
                    }
                }
            }
        }
    } catch (ignored: Throwable) {
        // exceptions are ignored
    }

    return ""
}

fun getTimeZoneOffsetMinutes(): String {
    val tz = TimeZone.getDefault()
    // rawOffset ignores daylight saving; +05:30 gives "330", and -05:00 gives "-300".
    return TimeUnit.MILLISECONDS.toMinutes(tz.rawOffset.toLong()).toString()
}
