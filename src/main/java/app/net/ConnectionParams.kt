/*
 * Holds a server's host, path, port and TLS flag, and prints them in readable form.
 */
package app.net

class ConnectionParams(
    val baseHost: String,
    val path : String,
    val port : Int,
    val ssl : Boolean,
) {
    override fun toString(): String {
        return "$baseHost ($path) [$port${if(ssl) ", ssl/tsl" else ""}]"
    }
}
