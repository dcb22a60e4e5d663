/*
 * A View whose onDraw draws nothing and whose r stays null, since only this class could set it.
 */
package com.elmelin.printforms

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.view.View

class BookingReceiptView(context: Context) : View(context) {

    var r: Resources? = null
        private set

    override fun onDraw(canvas: Canvas) {}
}
