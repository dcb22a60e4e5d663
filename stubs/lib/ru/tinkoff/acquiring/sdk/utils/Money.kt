// Stand-in for the Tinkoff Acquiring SDK Money: an amount kept in kopecks, made from roubles.
package ru.tinkoff.acquiring.sdk.utils

import kotlin.math.roundToLong

class Money private constructor(val coins: Long) {
    companion object {
        fun ofRubles(rubles: Double) = Money((rubles * 100).roundToLong())
    }
}
