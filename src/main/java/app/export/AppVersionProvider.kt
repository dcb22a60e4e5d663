package app.export

import c3.AppBuildConfig

/**
 * Returns the given string unchanged.
 */
class AppVersionProvider(private val appVersion: String) : AppBuildConfig {
    override fun getAppVersion(): String {
        return appVersion
    }
}
