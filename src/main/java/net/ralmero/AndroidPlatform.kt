/*
 * Android platform layer that routes TLS setup and negotiated-protocol queries for each SSL socket
 * to the first socket adapter that matches it. Adapters are built once per instance, and any that
 * report themselves unsupported are dropped, so list order sets precedence. A certificate chain
 * cleaner comes from the factory when one is available, otherwise from the base Platform.
 * Cleartext permission defers to Android's network security policy.
 */
package net.ralmero

import adapters.ConscryptSocketAdapter
import adapters.ReflectionSocketAdapter
import adapters.AndroidSocketAdapterFactory
import adapters.Jdk9SocketAdapterFactory
import adapters.StandardSocketAdapterFactory
import adapters.CertificateChainCleanerFactory
import certificates.CertificateChainCleaner
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class AndroidPlatform : Platform () {
  private val socketAdapters = listOf(
      ConscryptSocketAdapter.buildIfSupported(),
      ReflectionSocketAdapter(StandardSocketAdapterFactory.create()),
      ReflectionSocketAdapter(AndroidSocketAdapterFactory.create()),
      ReflectionSocketAdapter(Jdk9SocketAdapterFactory.create())
  ).filter { it.isSupported() }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
      CertificateChainCleanerFactory.buildIfSupported(trustManager) ?: super.buildCertificateChainCleaner(
          trustManager)

  override fun configureTls(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<String>,
  ) {
    // If no adapter matches the socket, nothing is configured.
    socketAdapters
        .find { it.matchesSocket(sslSocket) }
        ?.configureTls(sslSocket, hostname, protocols)
  }

  override fun selectProtocol(sslSocket: SSLSocket): String? {
    // Returns null when no adapter matches the socket.
    return socketAdapters
        .find { it.matchesSocket(sslSocket) }
        ?.getSelectedProtocol(sslSocket)
  }

  override fun isCleartextTrafficPermitted2(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  companion object Factory {
    /**
     * Computed once when the companion loads, so instances are only offered on API 29 or later.
     */
    private val api29OrLater = isAndroid && Build.VERSION.SDK_INT >= 29

    fun buildIfSupported(): Platform? = if (isSupported()) AndroidPlatform() else  null

    fun isSupported() = api29OrLater
  }
}
