package biz.fenrerel.app.ui.topbar

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The activity's top bar, as the screens set it up.
 */
interface TopBarSelect {
    fun setCaption(caption: String)

    /** Hides the whole bar; any setup call shows it again. */
    fun hide()

    /** Chess's bar: month, year and the date button ([getBinding] is a TopBarBinding). */
    fun initTopBar()

    /** A list's bar with the period picker ([getBinding] is a BarTopWithCalendarPickerBinding). */
    fun bind(onClick: ((View) -> Unit)?)

    /** The binding of the bar's middle part that the last setup call chose. */
    fun getBinding(): ViewBinding?

    /** The right button: shown when [onClick] is given and [hidden] is not true. */
    fun setupRightButton(hidden: Boolean?, rightButtonText: String? = null, onClick: (() -> Unit)? = null)

    /** The menu button left of the right button; null [onClick] hides it. */
    fun setMenuButton(icon: Int?, onClick: ((View) -> Unit)?)

    /** A view shown over the bar while a screen needs it (sorting, say). */
    var actionView: View?

    fun showActionView()

    fun hideActionView()

    /** The bar's background colour. */
    fun setColor(color: Int)
}
