/*
 * Supplies the build configuration's app version from a string given when it is built.
 */
package app.export

import app.config.AppBuildConfig

class AppVersionProvider(private val appVersion: String) : AppBuildConfig {
    override fun getAppVersion(): String {
        return appVersion
    }
}
