/*
 * Builds a form card: a ConstraintLayout whose first child is a padded LinearLayout holding a
 * CardView, with a title, a help message, a restart icon and an error tooltip layered above it and
 * hidden until needed. bindCard calls createViews for a fresh set of views, then returns a
 * CardBinding whose two lambdas close over that holder. setProperties shows or changes the
 * overlays from ElementUpdate values, and delProperties hides them again by class. Every bindCard
 * call yields independent views, but the rootLayout field is overwritten on each call and so
 * refers to the most recent card.
 */
package app.res2

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.element.ElementUpdate
import biz.fenrerel.app.R

/**
 * Строит карточку формы: ConstraintLayout с карточкой,
 * заголовком, иконкой и всплывающей подсказкой
 */
class FormCardBuilder(
    paddingHorizontal: Int,
    paddingVertical: Int,
    density: Float,
    @ColorInt
    private val cardColor: Int
) : DpConverter(density) {

    private val paddingHorizontal: Int = dp(paddingHorizontal).toInt()
    private val paddingVertical: Int = dp(paddingVertical).toInt()
    /**
     * Uses density directly rather than dp, so 16 at density 2.0 gives 32 px.
     */
    private val margin = (16f * density).toInt()
    lateinit var rootLayout: LinearLayout

    /**
     * Each card gets a 4 dp outer margin inside rootLayout.
     */
    private val cardBuilder: CardFrameBuilder = CardFrameBuilder(4, density)

    /**
     * Создаёт корень с карточкой, заголовком, иконкой и подсказкой
     */
    private fun createViews(context: Context): CardViewHolder {

        // корневой ConstraintLayout
        val root = ConstraintLayout(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // A generated id is needed because ConstraintSet connects views only by id.
            id = View.generateViewId()
        }

        // Holds the card; its padding spaces the card away from the root edges so the overlays can
        // sit on the border area.
        rootLayout = LinearLayout(context).apply {
            id = View.generateViewId()
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The qualifiers make the builder's pixel fields be read, not any same-named member of
            // the LinearLayout receiver.
            setPadding(
                this@FormCardBuilder.paddingHorizontal, this@FormCardBuilder.paddingVertical,
                this@FormCardBuilder.paddingHorizontal, this@FormCardBuilder.paddingVertical
            )
            layoutParams = lp
        }
        // Inserted at index 0 so it stays first, letting later overlay children draw on top of the
        // card.
        root.addView(rootLayout, 0)

        // заголовок карточки (title)
        val titleView = TextView(context).apply {
            id = View.generateViewId()
            setPadding(dp(4).toInt(), 0, dp(4).toInt(), 0)
            background = AppCompatResources.getDrawable(context, R.drawable.title_rounded_background)
            // Each overlay is inserted at index 1, pushing the earlier ones up, so the final order
            // is rootLayout, messageView, iconView, helpMessage, titleView.
            root.addView(this, 1)
            setTextColor(resources.getColor(R.color.dimBlack))
            visibility = View.GONE
        }

        val helpMessage = TextView(context).apply {
            id = View.generateViewId()
            setPadding(dp(4).toInt(), 0, dp(4).toInt(), 0)
            background = AppCompatResources.getDrawable(context, R.drawable.title_rounded_background)
            root.addView(this, 1)
            setTextColor(resources.getColor(R.color.dimBlack))
            visibility = View.GONE
        }

        // A 32 dp square icon, hidden until an ErrorValue update arrives.
        val iconView = ImageView(context).apply {
            id = View.generateViewId()
            val lp = LinearLayout.LayoutParams(
                dp(32).toInt(), dp(32).toInt()
            )
            lp.marginStart = dp(4).toInt()
            lp.topMargin = dp(0).toInt()
            layoutParams = lp
            setImageResource(R.drawable.round_restart_alt_24)
            root.addView(this, 1)

            setOnClickListener {
                onIconClick(it)
            }
            visibility = View.GONE
        }

        // Error tooltip: white text on the error background, vertically aligned with the icon.
        val messageView = TextView(context).apply {
            id = View.generateViewId()
            setPadding(
                dp(8).toInt(),
                0,
                dp(8).toInt(),
                dp(2).toInt()
            )
            background = AppCompatResources.getDrawable(context, R.drawable.error_tooltip_background)
            root.addView(this, 1)
            setTextColor(Color.WHITE)
            visibility = View.GONE
        }

        // Cloned only after all children are added, so each child's id has an entry to connect.
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)

        // rootLayout is pinned to the top, start and end of the root, spanning its width, while
        // the root's height wraps it.
        constraintSet.connect(
            // корень
            rootLayout.id, ConstraintSet.TOP,
            root.id, ConstraintSet.TOP, 0
        )

        constraintSet.connect(
            // корень
            rootLayout.id, ConstraintSet.START,
            root.id, ConstraintSet.START, 0
        )

        constraintSet.connect(
            // корень
            rootLayout.id, ConstraintSet.END,
            root.id, ConstraintSet.END, 0
        )

        // The title sits at the top-right corner, inset from the end by the horizontal padding
        // plus 8 dp.
        constraintSet.connect(
            // заголовок
            titleView.id, ConstraintSet.TOP,
            root.id, ConstraintSet.TOP, dp(0).toInt()
        )

        constraintSet.connect(
            // заголовок
            titleView.id, ConstraintSet.END,
            root.id, ConstraintSet.END, paddingHorizontal + dp(8).toInt()
        )

        // The help message and the icon share the same top-left anchor, inset by the horizontal
        // padding plus 8 dp, so they overlap when both are visible.
        constraintSet.connect(
            helpMessage.id, ConstraintSet.TOP,
            root.id, ConstraintSet.TOP, dp(0).toInt()
        )

        constraintSet.connect(
            helpMessage.id, ConstraintSet.START,
            root.id, ConstraintSet.START, paddingHorizontal + dp(8).toInt()
        )

        constraintSet.connect(
            iconView.id, ConstraintSet.TOP,
            root.id, ConstraintSet.TOP, dp(0).toInt()
        )

        constraintSet.connect(
            iconView.id, ConstraintSet.START,
            root.id, ConstraintSet.START, paddingHorizontal + dp(8).toInt()
        )

        // Binding both top and bottom to the icon centers the tooltip vertically on it; the start
        // link places it 2 dp right of the icon.
        constraintSet.connect(
            messageView.id, ConstraintSet.TOP,
            // к иконке
            iconView.id, ConstraintSet.TOP, dp(0).toInt()
        )

        constraintSet.connect(
            messageView.id, ConstraintSet.BOTTOM,
            // к иконке
            iconView.id, ConstraintSet.BOTTOM, dp(0).toInt()
        )

        constraintSet.connect(
            messageView.id, ConstraintSet.START,
            // к иконке
            iconView.id, ConstraintSet.END, dp(2).toInt()
        )

        // применяем ограничения к корню
        constraintSet.applyTo(root)

        // The card is created after the constraints are applied and added inside rootLayout, so
        // the constraints only position rootLayout itself.
        val cardView = cardBuilder.createCard(
            context,
            cardColor
        )
        rootLayout.addView(cardView)
        // valueView receives helpMessage and hintView receives the tooltip; setProperties never
        // touches valueView.
        return CardViewHolder(
            root = root,
            constraintSet = constraintSet,
            cardView = cardView,
            titleView = titleView,
            valueView = helpMessage,
            iconView = iconView,
            hintView = messageView
        )
    }

    private fun onIconClick(view: View) {
    }

    /**
     * Создаёт карточку и возвращает функции установки и снятия свойств
     */
    fun bindCard(properties: List<ElementUpdate>, viewContext: Context): CardBinding {

        val viewHolder: CardViewHolder = createViews(viewContext)


        // Margins use the density-based margin, so the gap is 16 px per unit of density on every
        // side.
        val modifyLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        modifyLayoutParams.setMargins(margin, margin, margin, margin)

        // This vertical container is not attached to any view here; the caller receives it as
        // contentLayout and must place it.
        val modifierContainer = LinearLayout(viewContext).apply {
            setPadding(0, 0, 0, 0)
            orientation = LinearLayout.VERTICAL
            layoutParams = modifyLayoutParams
        }


        // The returned view is the ConstraintLayout root, which the caller adds to its own
        // hierarchy.
        return CardBinding(
            viewHolder.root,
            viewHolder.cardView,
            modifierContainer,
            setProperties = { updates: List<ElementUpdate> ->
                updates.forEach {
                    // ErrorValue shows the icon and the tooltip with its message, IntValue
                    // replaces the card color, and TextValue shows the title with its text; other
                    // subclasses are ignored. Updates apply in list order, so for two IntValues
                    // the later color wins.
                    when (it) {
                        is ElementUpdate.ErrorValue -> {
                            viewHolder.apply {
                                iconView?.visibility = View.VISIBLE
                                hintView?.visibility = View.VISIBLE
                                hintView?.text = it.message
                            }
                        }

                        is ElementUpdate.IntValue -> {
                            // it.value is color
                            viewHolder.cardView.setCardBackgroundColor(it.value)
                        }

                        is ElementUpdate.TextValue -> {
                            viewHolder.apply {
                                titleView?.visibility = View.VISIBLE
                                titleView?.text = it.message
                            }
                        }

                        else -> {}
                    }
                }

            },
            delProperties = { list: List<Class<*>> -> // ElementUpdate

                list.forEach {
                    // Matching compares exact Class objects, so only these two classes hide
                    // anything; an IntValue color stays until another IntValue replaces it. Hiding
                    // does not clear the text, and the next ErrorValue or TextValue overwrites it.
                    when (it) {

                        ElementUpdate.ErrorValue::class.java -> {
                            viewHolder.iconView?.visibility = View.GONE
                            viewHolder.hintView?.visibility = View.GONE
                        }

                        ElementUpdate.TextValue::class.java -> {
                            viewHolder.titleView?.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }


    /**
     * Holds what a caller needs after bindCard: the root to add to a layout, the card, the content
     * container and the two update lambdas.
     */
    class CardBinding(
        val view: ViewGroup,
        val cardView: CardView,
        val contentLayout: LinearLayout,
        val setProperties: (List<ElementUpdate>) -> Unit,
        val delProperties: (List<Class<*>>) -> Unit, // ElementUpdate
    )


    // --- вспомогательные структуры ---
    internal class CardViewHolder(
        val root: ViewGroup,
        val constraintSet: ConstraintSet,
        val cardView: CardView,
        val titleView: TextView?,
        val valueView: TextView?,
        val iconView: ImageView?,
        val hintView: TextView?
    )
}
