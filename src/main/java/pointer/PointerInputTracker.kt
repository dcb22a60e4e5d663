/*
 * Turns each raw input event into PointerInputChange objects by pairing every pointer with what
 * was recorded for the same id on the last event. Only pointers that are down are remembered. A
 * pointer reported up is dropped, so its next appearance counts as new. The stored position is in
 * screen coordinates and is mapped to local through the given PositionCalculator each time it is
 * used, and clear drops all records.
 */
package pointer

import geometry.Offset

internal class PointerInputTracker {
    private val pointerStates = mutableMapOf<PointerId, PointerSnapshot>()

    fun clear() {
        pointerStates.clear()
    }

    fun processEvent(
        pointerInputEvent: PointerInputEvent,
        positionCalculator: PositionCalculator
    ): PointerInputResult {
        // LinkedHashMap keeps the changes in the order the event lists the pointers, and it is
        // sized to that count.
        val pointerInputChanges: MutableMap<PointerId, PointerInputChange> =
            LinkedHashMap(pointerInputEvent.pointers.size)
        val pointers = pointerInputEvent.pointers
        for (index in 0 until pointers.size) {
            val pointerInput = pointers[index]
            val state = pointerStates[pointerInput.id]
            val previousUptime: Long
            val previousPosition: Offset
            val previousPressed: Boolean
            // With no record, the previous values equal the current ones and previousPressed is
            // false. A first down then reads as a press with no movement, and a pointer that is
            // not down reads as unpressed and still.
            if (state == null) {
                previousUptime = pointerInput.uptime
                previousPosition = pointerInput.position
                previousPressed = false
            } else {
                previousUptime = state.uptimeMillis
                // This is converted with the calculator passed to this call, while the current
                // position is used exactly as the event gives it.
                previousPosition = positionCalculator.screenToLocal(state.position)
                previousPressed = state.pressed
            }
            pointerInputChanges[pointerInput.id] = PointerInputChange(
                pointerInput.id,
                pointerInput.uptime,
                pointerInput.position,
                pointerInput.down,
                pointerInput.pressure,
                previousUptime,
                previousPosition,
                previousPressed,
                false,
                pointerInput.type,
                pointerInput.historical,
                pointerInput.scrollDelta
            )
            // The snapshot is recorded after the change is built, so the change above still sees
            // the values from the event before.
            if (pointerInput.down) {
                pointerStates[pointerInput.id] = PointerSnapshot(
                    pointerInput.uptime,
                    pointerInput.positionOnScreen,
                    pointerInput.down,
                    pointerInput.type
                )
            } else {
                pointerStates.remove(pointerInput.id)
            }
        }
        return PointerInputResult(pointerInputChanges, pointerInputEvent)
    }

    private class PointerSnapshot(
        val uptimeMillis: Long,
        val position: Offset,
        val pressed: Boolean,
        private val type: PointerType
    )
}
