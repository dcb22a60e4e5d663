/*
 * Holds an installation's fid and auth token, both nullable, with custom toString text.
 */
package app.identity

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
