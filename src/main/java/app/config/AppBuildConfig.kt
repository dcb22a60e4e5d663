package app.config

/** Build facts of the installed app. */
interface AppBuildConfig {
    fun getAppVersion(): String
}
