/*
 * Creates full-width CardViews with equal outer margins, small rounded corners, a thin content
 * padding, a caller-chosen background color and no elevation, with sizes converted through the
 * inherited dp helper.
 */
package app.res2

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView

class CardFrameBuilder(padding: Int, density: Float) : DpConverter(density) {
    /**
     * The constructor value is in dp and is converted once here, so every card shares the same
     * pixel margin.
     */
    private val padding: Int = dp(padding).toInt()

    fun createCard(context: Context, cardColor: Int): CardView {
        return CardView(context).apply {
            val cardLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            cardLayoutParams.setMargins(padding, padding, padding, padding)
            layoutParams = cardLayoutParams

            radius = dp(4f) // скругления

            setCardBackgroundColor(0xFFFF00FF.toInt())

            // внутренние отступы для содержимого

            val padding = dp(2).toInt()
            setContentPadding(padding, padding, padding, padding)

            setCardBackgroundColor(cardColor)
            cardElevation = 0f
        }
    }
}
