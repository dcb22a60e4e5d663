/*
 * Cycles through server connections, giving each one repeatsPerServer times and tracking 1-based
 * repeatIndex and serverIndex. next advances before returning, so it never returns the starting
 * position (1,1) on its first call. hasNext turns false at the last repeat of the last server;
 * skipRepeat and resetIfExhausted then rewind both counters to 1.
 */
package app.net

class ServerConnectionIterator(
    private val repeatsPerServer: Int,
    private val serverConnections: List<ServerConnection>
) : Iterator<ServerConnection> {
    var repeatIndex = 1
        private set
    var serverIndex = 1
        private set

    val current: ServerConnection?
        get() = serverConnections.getOrNull(index = serverIndex - 1)

    /** Общее количество подключений **/
    val totalCount: Int = serverConnections.size * repeatsPerServer

    private fun advance() {
        // With 2 repeats and 3 servers, (2,1) advances to (1,2), and (2,3) wraps to (1,1).
        if (++repeatIndex > repeatsPerServer) {
            repeatIndex = 1
            if (++serverIndex > serverConnections.size) {
                serverIndex = 1
            }
        }
    }

    private fun reset() {
        repeatIndex = 1
        serverIndex = 1
    }

    /** Пропуск повтора текущего сервера **/
    fun skipRepeat() {
        repeatIndex++
        if (!hasNext()) {
            reset()
        }
    }

    override fun hasNext() =
        serverIndex < serverConnections.size
            || serverIndex == serverConnections.size
            && repeatIndex < repeatsPerServer

    fun resetIfExhausted() {
        if (!hasNext()) {
            reset()
        }
    }

    override fun next(): ServerConnection {
        advance()
        return serverConnections[serverIndex - 1]
    }

    fun resetRepeatIndex() {
        repeatIndex = 1
    }
}
