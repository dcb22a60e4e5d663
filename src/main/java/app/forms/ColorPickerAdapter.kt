/*
 * Shows a row of color swatches in a RecyclerView and tracks which one is highlighted. Each
 * ColorItem picks a view type in getItemViewType, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder passes the highlight color to bindItem in its position argument. A tap in a
 * holder reports the holder's bound item to the adapter's private itemActionListener. That
 * listener stores the item as selectedItem, forwards its color or a clear to the outer
 * ColorChangeListener, and redraws every row. selectColor sets the highlight from outside without
 * calling that listener.
 */
package app.forms

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.color.Color3
import app.res2.LayoutIds
import app.res2.ViewIds

class ColorPickerAdapter(
    private val colorItems: List<ColorItem>,
    private val changeListener: ColorChangeListener): RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    /**
     * The highlighted item. onBindViewHolder compares it with !=, and because these item classes
     * are plain classes, that means the same instance rather than an equal color.
     */
    private var selectedItem: ColorPickerAdapter.ColorItem? = null
    /**
     * Semi-transparent dark grey drawn behind the highlighted row; transparentColor goes behind
     * all other rows.
     */
    private val selectedColor = Color.argb(55, 22, 22, 22)
    private val transparentColor = Color.argb(0, 0, 0, 0)

    /**
     * Maps each item kind to the Int view type that RecyclerView passes from getItemViewType to
     * onCreateViewHolder.
     */
    enum class ColorItemType(val value: Int)
    {
        Unselect(-1),
        Single(1),
        Pair(2);

        companion object {
            /**
             * Searches the constants in order: 2 gives Pair and -1 gives Unselect, while any value
             * with no constant, such as 0, throws IndexOutOfBoundsException.
             */
            fun fromValue(value: Int): ColorItemType{
                enumValues<ColorItemType>().forEach {
                    if(it.value == value)
                        return it
                }
                throw IndexOutOfBoundsException("Type no found")
            }
        }
    }

    class SingleColorItem(override val color: Color3): ColorItem
    class PairColorItem(override val color: Color3, val secondColor: Color3): ColorItem
    class UnselectColorItem(override val color: Color3): ColorItem
    /**
     * Common shape of the three item kinds; only color is shared, so code must cast to
     * PairColorItem to reach secondColor.
     */
    interface ColorItem
    {
        val color: Color3
    }

    /**
     * Fluent builder for the adapter's list; each add appends in call order, and that order
     * becomes the on-screen order.
     */
    class ColorListBuilder {
        private val items = mutableListOf<ColorItem>()

        fun addSingle(red: Int, green: Int, blue: Int): ColorListBuilder {
            items.add(SingleColorItem(Color3(red, green,blue)))
            return this
        }

        fun addUnselect(): ColorListBuilder {
            // The clear entry still needs a color to satisfy ColorItem; UnselectColorViewHolder
            // never draws it, but selectColor compares against it like any other item's color.
            items.add(UnselectColorItem(Color3(0,0,0)))
            return this
        }

        fun build(): List<ColorItem> {
            // Returns a copy, so later add calls do not change a list already handed to the
            // adapter.
            return items.toList()
        }

    }

    /**
     * Internal channel from holders to the adapter; ColorChangeListener is the outward channel,
     * and it receives only the color or a clear, not the item.
     */
    interface ColorItemActionListener {
        fun onItemColorChanged(item: ColorItem)
        fun onItemCleared(item: ColorItem)
    }
    interface  ColorChangeListener {
        fun onColorChanged(color: Color3)
        fun onCleared()
    }

    /**
     * Draws one swatch; a tap on the swatch frame reports the item stored by the latest bindItem.
     */
    class SingleColorViewHolder(itemView: View,
                                onItemActionListener: ColorItemActionListener): ColorViewHolder(itemView, onItemActionListener)
    {
        private val backgroundLayout = itemView.findViewById<LinearLayoutCompat>(ViewIds.layoutBackground)
        private val singleColorFrame = itemView.findViewById<LinearLayoutCompat>(ViewIds.frameSingleColor)

        init {
            singleColorFrame.setOnClickListener { onSingleFrameClick() }
        }

        override fun bindItem(colorItem: ColorItem, position: Int) {
            setSelectedItem(colorItem)

            singleColorFrame.setBackgroundColor(colorItem.color.toColorInt())
            backgroundLayout.setBackgroundColor(position)
        }

        private fun onSingleFrameClick() {
            chooseColor()
        }
    }

    /**
     * Row for the clear entry; it draws no swatch, and a tap on its icon asks the adapter to clear
     * the selection.
     */
    class UnselectColorViewHolder(itemView: View,
                                  onItemActionListener: ColorItemActionListener): ColorViewHolder(itemView, onItemActionListener)
    {
        private val backgroundLayout = itemView.findViewById<LinearLayoutCompat>(ViewIds.layoutBackground)

        init {
            val unselectFrame = itemView.findViewById<ImageView>(ViewIds.unselectIcon)
            unselectFrame.setOnClickListener { onUnselectFrameClick() }
        }

        override fun bindItem(colorItem: ColorItem, position: Int) {
            setSelectedItem(colorItem)
            backgroundLayout.setBackgroundColor(position)
        }

        private fun onUnselectFrameClick() {
            clearItem()
        }
    }
    /**
     * Fills two frames from a PairColorItem; bindItem casts, so passing any other item type throws
     * ClassCastException.
     */
    class PairColorViewHolder(itemView: View,
                              onItemActionListener: ColorItemActionListener): ColorViewHolder(itemView, onItemActionListener)
    {
        private val backgroundLayout = itemView.findViewById<LinearLayoutCompat>(ViewIds.layoutBackground)
        private val mainColorFrame = itemView.findViewById<LinearLayout>(ViewIds.frameMainColor)
        private val secondColorFrame = itemView.findViewById<LinearLayout>(ViewIds.frameSecondColor)

        override fun bindItem(colorItem: ColorItem, position: Int) {
            mainColorFrame.setBackgroundColor((colorItem as PairColorItem).color.toColorInt())
            secondColorFrame.setBackgroundColor(colorItem.secondColor.toColorInt())
        }
    }
    /**
     * Base holder that remembers the item it is bound to, so click handlers can report that item
     * without knowing their adapter position.
     */
    abstract class ColorViewHolder(
        itemView: View,
        private val listener: ColorItemActionListener
        ): RecyclerView.ViewHolder(itemView)
    {
        /**
         * Null until a subclass calls setSelectedItem from bindItem; until then chooseColor and
         * clearItem do nothing.
         */
        private var selectedItem: ColorItem? = null

        /**
         * Builds an opaque color from the three channels, so the swatch never carries alpha.
         */
        protected fun Color3.toColorInt(): Int {
            return Color.rgb(this.red, this.green, this.blue)
        }

        protected fun chooseColor() {
            selectedItem?.let {
                listener.onItemColorChanged(it)
            }
        }

        protected fun clearItem() {
            selectedItem?.let {
                listener.onItemCleared(it)
            }
        }

        protected fun setSelectedItem(item: ColorItem)
        {
            selectedItem = item
        }

        // position carries the background color chosen by the adapter
        abstract fun bindItem(colorItem: ColorItem, position: Int)
    }

    /**
     * Highlights the first item whose color equals the argument, or no item if none matches, then
     * redraws every row; changeListener is not called, so setting the color from code does not
     * echo back.
     */
    fun selectColor(color: Color3) {
        selectedItem = colorItems.find { it.color == color }
        notifyDataSetChanged()
    }
    /**
     * Both callbacks store the item before notifying, so the redraw that follows already
     * highlights it; a clear highlights the clear entry itself.
     */
    private val itemActionListener: ColorItemActionListener =  object: ColorItemActionListener {
        override fun onItemColorChanged(item: ColorItem) {
            selectedItem = item
            changeListener.onColorChanged(item.color)
            notifyDataSetChanged()
        }

        override fun onItemCleared(item: ColorItem) {
            selectedItem = item
            changeListener.onCleared()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view: ColorViewHolder
        // viewType comes from getItemViewType, and the when covers each constant that fromValue
        // can return.
        when(ColorItemType.fromValue(viewType)) {
            ColorItemType.Unselect -> {
                view = UnselectColorViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(LayoutIds.itemColorUnselect, null),
                    itemActionListener)
            }
            ColorItemType.Pair ->{
                view = PairColorViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(LayoutIds.itemColorPair, null),
                    itemActionListener)
            }
            ColorItemType.Single -> {
                view = SingleColorViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(LayoutIds.itemColorSingle, null),
                    itemActionListener)
            }
        }
        return view
    }

    /**
     * Maps the item's class to a view type; an item of any other ColorItem class yields 0, which
     * fromValue rejects.
     */
    override fun getItemViewType(position: Int): Int {
        val item = colorItems[position]

        return when (item) {
            is SingleColorItem -> ColorItemType.Single.value
            is UnselectColorItem -> ColorItemType.Unselect.value
            is PairColorItem -> ColorItemType.Pair.value
            else -> 0
        }
    }

    override fun getItemCount() = colorItems.count()

    /**
     * Chooses the row background from the adapter's selection. Example: with the item at position
     * 3 selected, row 3 gets selectedColor and every other row gets transparentColor.
     */
    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        var bckColor: Int = 0
        val curItem = colorItems[position]
        when(curItem) {
            is SingleColorItem -> {
                bckColor = if (selectedItem != curItem) transparentColor else selectedColor
            }
            is UnselectColorItem -> {
                bckColor = if (selectedItem != curItem) transparentColor else selectedColor
            }
            else -> return
        }
        holder.bindItem(curItem, bckColor)
    }
}
