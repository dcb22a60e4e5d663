// Stand-in for the Tinkoff Acquiring SDK (ru.tinkoff.acquiring:core) settings: the debug (demo terminal) flag only.
package ru.tinkoff.acquiring.sdk

object AcquiringSdk {
    var isDebug: Boolean = false
}
