/*
 * Measures the soft keyboard height with an invisible popup. A zero-width, full-height window set
 * to resize for the input method is shown over the activity's decor view. Each global layout of
 * its content compares the visible frame's bottom with the largest bottom seen so far and sends
 * the difference to the HeightListener, if one is set. Measurements arrive only while the popup is
 * showing.
 */
package app.feedback

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

class KeyboardHeightPopup(private val activity: Activity) :
    PopupWindow(activity),
    ViewTreeObserver.OnGlobalLayoutListener {
    private val contentView: View = View(activity)
    private var heightListener: HeightListener? = null
    private var maxBottom = 0

    init {
        setContentView(contentView)
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this)
        setBackgroundDrawable(ColorDrawable(0))
        // Zero width keeps the window from covering anything; the MATCH_PARENT height with
        // ADJUST_RESIZE lets the keyboard shrink it, and INPUT_METHOD_NEEDED ties it to the input
        // method.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    fun setHeightListener(listener: HeightListener?) {
        this.heightListener = listener
    }

    /**
     * Shows the popup only if it is not already showing, and returns itself for chaining.
     */
    fun showAtDecor(): KeyboardHeightPopup {
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0)
        }
        return this
    }

    fun dismissPopup() {
        dismiss()
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        var bottom = rect.bottom
        // maxBottom is treated as the bottom with no keyboard, so the first layout reports 0; a
        // maximum of 2000 with a current bottom of 1200 reports 800.
        if (bottom > maxBottom) {
            maxBottom = bottom
        }
        bottom = maxBottom - bottom

        if (heightListener != null) {
            heightListener!!.onHeightChanged(bottom)
        }
    }

    interface HeightListener {
        fun onHeightChanged(height: Int)
    }
}
