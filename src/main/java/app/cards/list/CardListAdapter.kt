/*
 * Backs a list view of saved payment cards: setCards replaces the data, and getView binds a logo,
 * masked number and expiry to each row. A shared selected card id decides which row gets the
 * selected style. Clicking a row records its id, notifies the select listener and rebinds every
 * row. The delete button only reports the card to deleteListener, so removing it means calling
 * setCards again.
 */
package app.cards.list

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.feedback.ShadowDrawable
import app.network.CardImageLoader
import app.res.CardStyle
import app.res2.LayoutIds
import app.res2.ViewIds
import ru.tinkoff.acquiring.sdk.localization.AsdkLocalization
import ru.tinkoff.acquiring.sdk.models.Card

internal class CardListAdapter(
    private val context: Context
) : BaseAdapter() {

    interface DeleteListener {
        fun onDelete(card: Card)
    }

    interface SelectListener {
        fun onSelect(card: Card)
    }

    private val imageLoader: CardImageLoader = CardImageLoader(context)
    private var cards: List<Card> = emptyList()
    /**
     * True only when the night bits of uiMode equal UI_MODE_NIGHT_YES; it is read once at
     * construction.
     */
    private val isDarkTheme : Boolean = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    var deleteListener: DeleteListener? = null
    private var selectListener: SelectListener? = null
    private var selectedCardId : String? = null

    fun setCards(cards: List<Card>) {
        this.cards = cards.toMutableList()
        this.notifyDataSetChanged()
    }

    fun setSelectListener(listener: SelectListener?) {
        this.selectListener = listener
    }

    fun selectCard(cardId: String) {
        this.selectedCardId = cardId
        this.notifyDataSetChanged()
    }

    /**
     * For example, "4111111111111111" gives "1111"; input shorter than four characters throws.
     */
    fun lastFourDigits(number: String): String =
        number.substring(number.length - 4, number.length)

    /**
     * Splits after the second character, so "1225" becomes "12/25".
     */
    private fun formatExpiry(expiry: String): String {
        return "${expiry.subSequence(0, 2)}/${expiry.subSequence(2, expiry.length)}"
    }

    private fun formatCardNumber(number: String): String {
        return String.format(
            AsdkLocalization.resources.cardListCardFormat!!,
            lastFourDigits(number)
        )
    }

    override fun getCount(): Int = cards.size

    override fun getItem(position: Int): Any = cards[position]

    /**
     * Every row reports id 0, so ids cannot distinguish cards.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val selected = cards[position].cardId == selectedCardId
        // A recycled row keeps its old state, which is why the background, texts and delete
        // listener are all reassigned below.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(LayoutIds.cardItem, parent, false)

        view.findViewById<View>(ViewIds.cardBackground).background =
        if (selected)
            // The selected style is drawn with a zero shadow radius; the unselected style keeps
            // its default radius.
            ShadowDrawable(context, isDarkTheme, CardStyle.selected).apply { setShadowRadius(0f) }
        else
            ShadowDrawable(context, isDarkTheme, CardStyle.unselected)

        val cardImage: ImageView = view.findViewById(ViewIds.cardLogo)
        val cardTitle: TextView = view.findViewById(ViewIds.cardNumber)
        val cardExpiry: TextView = view.findViewById(ViewIds.cardDate)
        // The pan and expDate fields must be non-null, or the !! operator throws while binding.
        cardImage.setImageBitmap(imageLoader.getCardLogo(cards[position].pan!!))
        cardTitle.text = formatCardNumber(cards[position].pan!!)
        cardExpiry.text = formatExpiry(cards[position].expDate!!)

        val deleteButton: ImageView = view.findViewById(ViewIds.cardDelete)
        deleteButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The position is captured at bind time, so the click reports whichever card sits
                // there in the current list.
                deleteListener?.onDelete(cards[position])
            }
        })

        // The listener present at bind time is the one notified on click
        val selectListener = this.selectListener
        if (selectListener != null) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The id is recorded before notifyDataSetChanged, so the rebind styles this
                    // row as selected.
                    selectedCardId = cards[position].cardId
                    selectListener.onSelect(cards[position])
                    notifyDataSetChanged()
                }
            })
        }

        return view
    }
}
