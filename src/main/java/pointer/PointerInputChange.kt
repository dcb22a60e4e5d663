/*
 * Describes one pointer at one input event: its current and previous uptime, position and pressed
 * state, plus type, scroll delta, pressure and optional historical samples. The constructors chain
 * into the internal primary one, and each adds one optional value: first pressure, then history.
 * Consumption lives in a separate ConsumedData object that consume sets and isConsumed reads. copy
 * shares that object, so consuming a copy also marks the change it came from, and the reverse.
 */
package pointer

import geometry.Offset

class PointerInputChange internal constructor(
    val pointerId: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    private val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    val type: PointerType,
    val scrollDelta: Offset
) {
    /**
     * Stays null when the change is built through the primary constructor, and the pressure getter
     * then reports 0f.
     */
    private var pressureValue: Float? = null
    private var historicalValue: List<PointerInputChange>? = null
    /**
     * Both flags start equal to isInitiallyConsumed, and isConsumed is true when either flag is
     * set.
     */
    private var consumption: ConsumedData = ConsumedData(isInitiallyConsumed, isInitiallyConsumed)

    constructor(
        pointerId: PointerId,
        uptimeMillis: Long,
        position: Offset,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Offset,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: PointerType = PointerType.defaultType,
        scrollDelta: Offset = Offset.zero
    ) : this(
        pointerId,
        uptimeMillis,
        position,
        pressed,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        isInitiallyConsumed,
        type,
        scrollDelta
    ) {
        pressureValue = pressure
    }

    internal constructor(
        pointerId: PointerId,
        uptimeMillis: Long,
        position: Offset,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Offset,
        previousPressed: Boolean,
        isInitiallyConsumed: Boolean,
        type: PointerType,
        historical: List<PointerInputChange>,
        scrollDelta: Offset
    ) : this(
        pointerId,
        uptimeMillis,
        position,
        pressed,
        pressure,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        isInitiallyConsumed,
        type,
        scrollDelta
    ) {
        historicalValue = historical
    }

    /**
     * Sets both flags, so isConsumed becomes true here and on every change that shares this
     * object.
     */
    fun consume() {
        consumption.downChange = true
        consumption.positionChange = true
    }

    /**
     * historical has no default and must always be given. Pressure is not a parameter and is taken
     * from this change, so a change built without pressure copies as an explicit 0f.
     */
    fun copy(
        pointerId: PointerId = this.pointerId,
        uptimeMillis: Long = this.uptimeMillis,
        position: Offset = this.position,
        pressed: Boolean = this.pressed,
        previousUptimeMillis: Long = this.previousUptimeMillis,
        previousPosition: Offset = this.previousPosition,
        previousPressed: Boolean = this.previousPressed,
        type: PointerType = this.type,
        historical: List<PointerInputChange>,
        scrollDelta: Offset = this.scrollDelta
    ): PointerInputChange {
        // The false passed here has no effect, because the shared consumption object replaces this
        // change's own one right below.
        val change = PointerInputChange(
            pointerId,
            uptimeMillis,
            position,
            pressed,
            pressure,
            previousUptimeMillis,
            previousPosition,
            previousPressed,
            false,
            type,
            historical,
            scrollDelta
        )
        // The copy shares the consumption state of this change
        change.consumption = consumption
        return change
    }

    /**
     * Never null: a change built without history gives an empty list.
     */
    val historical: List<PointerInputChange> get() = historicalValue ?: emptyList()

    val isConsumed: Boolean get() = consumption.downChange || consumption.positionChange

    val pressure: Float get() = pressureValue ?: 0f

    override fun toString(): String {
        return "PointerInputChange(" +
                "id=$pointerId, " +
                "uptimeMillis=$uptimeMillis, " +
                "position=$position, " +
                "pressed=$pressed, " +
                "pressure=$pressure, " +
                "previousUptimeMillis=$previousUptimeMillis, " +
                "previousPosition=$previousPosition, " +
                "previousPressed=$previousPressed, " +
                "isConsumed=$isConsumed, " +
                "type=$type" +
                ", historical=$historical" +
                ",scrollDelta=$scrollDelta" +
                ")"
    }
}
