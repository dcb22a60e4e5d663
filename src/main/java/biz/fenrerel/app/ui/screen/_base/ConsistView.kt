/*
 * Renders each element of an ElementRegistry as a titled card, stacked in this vertical layout.
 * setConsistPack stores the registry and rebuilds: every element's layout is inflated by its index
 * and bound, and matchFrameAndElement wraps it in a card with a caption and, when the element has
 * a binding, an expand/collapse indicator. Each element keeps its content view, its CardBinding
 * state and a property observer tied to its card, and these fields connect the build to later
 * updates. refreshOnlyComposeElements reuses the cards from the last full build and swaps only the
 * content of required elements, so a full build must come first.
 */
package biz.fenrerel.app.ui.screen._base

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import biz.fenrerel.app.R
import app.res2.CardFrameBuilder
import app.res2.ElementRegistry
import app.res2.FormCardBuilder
import app.element.ViewElement as AndroidViewElement
import app.element.ConsistMediator.PropertyObserver

class ConsistView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    /**
     * Consistance Pack
     */
    private var consistPack: ElementRegistry? = null

    /**
     * Pixels per dp. The sizes below are dp times this; for example, at density 2.0 the 8dp title
     * margin is 16px.
     */
    private val density = resources.displayMetrics.density
    private val cardViewBuilder: CardFrameBuilder = CardFrameBuilder(0, density)

    private val baseElementContainer = FormCardBuilder(8, 8, density, Color.parseColor("#FFC6D6C3"))

    private val paddingDp = 4
    private val paddingCaption = (paddingDp * density).toInt()

    private val marginTopTitleElement = (8 * density).toInt()
    private val paddingHorizontalTitleElement = (12 * density).toInt()
    private val paddingVerticalTitleElement = (2 * density).toInt()

    private val marginBottomCaption = (4 * density).toInt()

    private val inflater = LayoutInflater.from(context)


    /**
     * Card Creator
     */
    //HERE WE CREATE CARD FRAME AND CONTENT WITHIN.
    private fun matchFrameAndElement(vei: AndroidViewElement, contentLayout: View): FormCardBuilder.CardBinding {

        //--------------------------------------------
        //card - main container
        //--------------------------------------------

        //create the card
        val cardFrame =  baseElementContainer.bindCard(listOf(), context)
        // Ties the element's id to this card's setProperties and delProperties, so property
        // changes reach the card being built.
        vei.propertyObserver =
            PropertyObserver(
                elementId = vei.elementID,
                setProperties = cardFrame.setProperties,
                delProperties = cardFrame.delProperties
            )


        //--------------------------------------------
        //title
        //--------------------------------------------

        //card - title box.
        val titleTextView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTypeface(null, Typeface.BOLD)
            setTextColor(resources.getColor(R.color.black))
            text = vei.caption
            // Replaces the color set two lines above: black at alpha 210 of 255.
            setTextColor(Color.argb(210, 0, 0, 0))
            // White at alpha 140 of 255, so the frame background shows through the title.
            setBackgroundColor(Color.argb(140, 255, 255, 255))
            setPadding(
                paddingHorizontalTitleElement,
                paddingVerticalTitleElement,
                paddingHorizontalTitleElement,
                paddingVerticalTitleElement,
            )
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }



        // The element's content sits in the card's content layout. That layout is added under the
        // title box at the end, so the title comes first.
        cardFrame.contentLayout.addView(contentLayout)

        //card title box.
        val titleBox = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                val params: LayoutParams = this
                params.setMargins(
                    marginTopTitleElement,
                    marginTopTitleElement,
                    marginTopTitleElement,
                    0
                )
            }
            setPadding(0, 0, 0, 0)
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
            addView(titleTextView)
        }

        val containerFrame = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                val params: LayoutParams = this
                params.setMargins(
                    0, 0, 0, 0
                )
            }
            setPadding(0, 0, 0, 0)
            orientation = LinearLayout.VERTICAL
            background = ResourcesCompat.getDrawable(
                this.resources, R.drawable.frame_background, null
            )
            addView(titleBox)
        }

        //expand/collapse indicator
        vei.binding?.let { expandable ->
            //set the indicator icon and return the visibility of the content
            val buildMenu: (ImageView, Boolean) -> Int = { indicatorView, isActive ->
                if (isActive) {
                    // Active means expanded: the expanded icon and VISIBLE for the content.
                    // Otherwise the expand-more icon and GONE.
                    indicatorView.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.baseline_expand_20, null
                    )
                    View.VISIBLE
                } else {
                    indicatorView.background = ResourcesCompat.getDrawable(
                        resources, R.drawable.baseline_expand_more_24, null
                    )
                    View.GONE
                }
            }

            val expandIndicator = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = dipToPx(context, 0f)
                    topMargin = dipToPx(context, 8f)
                }
                // Toggles visibility through vei.view rather than the captured contentLayout, so
                // it also shows or hides content swapped in by refreshOnlyComposeElements. It then
                // reports the new state to readCallback.
                setOnClickListener {
                    expandable.active = expandable.active.not()
                    vei.view?.visibility = buildMenu(this, expandable.active)
                    expandable.readCallback?.invoke(expandable.active)
                }
                // Placeholder icon only; buildMenu sets the real one right after, from the current
                // state.
                background = ResourcesCompat.getDrawable(
                    resources, R.drawable.baseline_expand_more_24, null
                )
            }
            titleBox.addView(expandIndicator)

            //decide on the dynamic state.
            contentLayout.visibility = buildMenu(expandIndicator, expandable.active)

            // Lets outside code set the state. The value is cast to Boolean, so anything else
            // throws ClassCastException.
            expandable.writeCallback = {
                expandable.active = it as Boolean
                vei.view?.visibility = buildMenu(expandIndicator, expandable.active)
            }
        }

        // Nesting: cardView holds containerFrame, which holds the title box and then the content
        // layout.
        cardFrame.cardView.addView(containerFrame)
        vei.view = contentLayout
        containerFrame.addView(cardFrame.contentLayout)

        return cardFrame
    }

    /**
     * Public Area
     */

    fun setConsistPack(consistPack: ElementRegistry) {
        // Replacing the registry rebuilds all cards from scratch.
        this.consistPack = consistPack
        notifyDataSetChanged()
    }

    /**
     * At density 2.5, 4dp gives 10f. Unlike dipToPx, it does not round.
     */
    private fun dpToPx(dp: Int): Float {
        val scale = density // For example, context.resources.displayMetrics.density
        return dp * scale
    }

    private fun notifyDataSetChanged() {
        // Clears the old cards first. With no registry the view stays empty, and null elements are
        // skipped.
        removeAllViews()
        consistPack?.let { pack ->
            val _count = pack.count()

            for(i in 0 until _count) {
                pack.get(i)?.let { element ->
                    val vei = element as AndroidViewElement
                    // vei.index is used as a layout resource. Inflating against this parent
                    // without attaching gives the view layout params for it. An element that is
                    // not an AndroidViewElement fails at the cast above with ClassCastException.
                    val view = inflater.inflate(vei.index, this, false).let {
                        vei.bindView(it)
                        vei.view = it
                        val topElement = matchFrameAndElement(vei, it)
                        vei.state = topElement
                        // The card's root view, not the content, is what gets added here.
                        topElement.view
                    }
                    addView(view)
                }
            }
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    fun refreshOnlyComposeElements() {
        consistPack?.let { pack ->
            val pck = pack.count()
            for(i in 0 until pck) {
                pack.get(i)?.let { element ->
                    val vei = element as AndroidViewElement
                    // Only required elements are re-inflated; their card, title and expand state
                    // stay. state!! throws NullPointerException for an element that has no
                    // CardBinding from a full build.
                    if(vei.required)  inflater.inflate(vei.index, this, false).also {
                        vei.bindView(it)
                        // buildMenu is not rerun here, so the new content takes its visibility
                        // directly from the binding's active flag.
                        vei.binding?.let { b -> it.visibility = if (b.active) View.VISIBLE else View.GONE }
                        vei.view = it
                        vei.state!!.contentLayout.removeAllViews()
                        vei.state!!.contentLayout.addView(it)
                    }
                }
            }
        }
    }

    companion object {
        fun dipToPx(context: Context, dipValue: Float): Int {
            val metrics = context.resources.displayMetrics
            // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5 and becomes 5,
            // where plain truncation gives 4.
            return (dipValue * metrics.density + 0.5f).toInt()
        }
    }
}
