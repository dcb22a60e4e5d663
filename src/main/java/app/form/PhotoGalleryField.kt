/*
 * Form element that shows a grid of photo slots, one slot per column, with a popup menu on long
 * press and a full preview on tap. Call initPictures before bindView: the adapter is built with
 * the list held at bind time, and a later initPictures replaces the list without reaching that
 * adapter. Slot numbers are 1-based where they are passed in. Incoming PhotoDocFile events,
 * setPictureBytes and markSelected all subtract 1 to index the list. A long press records a
 * position, and addPhoto later sends a JPEG for position plus one over rensaLia.
 */
package app.form

import android.content.Context
import android.graphics.Bitmap
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calculation.mediator.EventBus
import app.element.ConsistMediator
import app.element.Element2.Binding
import app.element.ViewElement
import app.events.EventType
import app.image.BitmapHolder
import app.image.ImagePreviewDialog
import app.picture.ImageAdapter
import app.picture.ImageItem
import app.picture.ItemListener
import app.res2.LayoutIds
import app.res2.MenuIds
import app.res2.PermissionRequester
import app.res2.ViewIds
import biz.fenrerel.domain.entity.files.PhotoDocFile
import java.io.ByteArrayOutputStream

class PhotoGalleryField(
    caption: String,
    elementID: Enum<*>,
    val previewImageDialog: ImagePreviewDialog,
    private val columns : Int = 3,
    private val eventId: Enum<*>,
    private val rensaLia: EventBus? = null,
    binding: Binding?
) : ViewElement(caption, elementID, LayoutIds.PHOTO_GALLERY, null, null, binding) {

    /**
     * Null until initPictures runs; each method that touches slots does nothing while it is null.
     */
    private var pictures: ArrayList<ImageItem>? = null
    private var adapter: ImageAdapter? = null
    private lateinit var context: Context
    var pickerCallback: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var cameraDialog: PermissionRequester? = null
    var galleryDialog: PermissionRequester? = null
    /**
     * Position from the last long press; addPhoto sends it plus one as the slot number.
     */
    private var selectedIndex = 0

    private fun refreshGrid() {
        adapter?.notifyDataSetChanged()
    }

    private fun notifyGridChanged() {
        refreshGrid()
    }

    /**
     * Ignored until initPictures has run. A pos of 0 or above the slot count throws
     * IndexOutOfBoundsException, since pos 1 maps to pictures[0].
     */
    private val elements = listOf (
        ConsistMediator.EventSubscriber(eventId) { bookingImage: PhotoDocFile ->
            pictures?.also { pictures ->
                pictures[bookingImage.pos - 1].selected = false
                // The loaded bytes replace the current image and clear the selection mark.
                bookingImage.data.let { pictures[bookingImage.pos - 1].setImageBytes(it) }
                notifyGridChanged()
            }
        }
    )

    private fun showPictureMenu(view: View, picture: ImageItem, adapter: ImageAdapter, position: Int) {
        val menu = PopupMenu(view.context, view)
        menu.inflate(MenuIds.PICTURE_MENU)
        // Each menu entry is hidden when the adapter's matching capability check is off, so only
        // permitted actions appear.
        if (! adapter.isVisible()) {
            menu.menu.findItem(ViewIds.MENU_VIEW).isVisible = false
        }
        if (! adapter.isSelectable()) {
            menu.menu.findItem(ViewIds.MENU_REPLACE).isVisible = false
        }
        if (! adapter.isEditable()) {
            menu.menu.findItem(ViewIds.MENU_GALLERY).isVisible = false
        }
        if (! adapter.isMovable()) {
            menu.menu.findItem(ViewIds.MENU_MOVE).isVisible = false
        }
        menu.setOnMenuItemClickListener { item -> onMenuItemSelected(position, item) }
        menu.setOnDismissListener { menu -> onMenuDismissed(menu) }
        menu.show()
    }

    private fun onMenuItemSelected(position: Int, item: MenuItem): Boolean {
        // Returning true marks the click as handled; ids not listed here return false.
        when (item.itemId){
            ViewIds.MENU_VIEW -> { }
            ViewIds.MENU_REPLACE -> onAddPicture(position)
            ViewIds.MENU_MOVE ->  { }
            ViewIds.MENU_GALLERY -> onGalleryPressed(position)
            else -> return false
        }
        return true
    }

    private fun onMenuDismissed(menu: PopupMenu) {
    }

    private fun onGalleryPressed(position: Int) {
        galleryDialog?.request()
    }

    private fun onAddPicture(position: Int) {
        // Use the photo picker when it is set, otherwise fall back to the dialog
        pickerCallback?.also {
            it.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            return
        }
        cameraDialog?.request()
    }

    /**
     * index is 1-based, so index 2 writes pictures[1]; notifyChange decides whether the element is
     * also activated after the grid redraws.
     */
    fun setPictureBytes(index: Int, byteArray: ByteArray, notifyChange: Boolean) {
        pictures?. also {
            val picture = it[index - 1]
            picture.setImageBytes(byteArray)
            picture.selected = false
            refreshGrid()
            if (notifyChange) {
                activate()
            }
        }
    }

    fun initPictures(context: Context) {
        pictures = arrayListOf<ImageItem>().apply {
            // Creates exactly columns slots, numbered 1..columns, so with the default of 3 the
            // slots fill one grid row.
            for (i in 1..columns) {
                add(ImageItem(i,context))
            }
        }
    }

    /** True when a slot holds a picture. */
    fun hasPictures(): Boolean = pictures?.any { it.bitmap != null } ?: false

    fun markSelected(position: Int) {
        pictures?.also{
            // position is 1-based here, so markSelected(1) marks the first slot.
            it[position-1].selected = true
            refreshGrid()
        }
    }

    fun addPhoto(bitmap: Bitmap) {
        val stream = ByteArrayOutputStream()
        // Quality 100 is the top of compress's 0–100 range, so the bytes sent keep full JPEG
        // quality at the cost of size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()
        // With no long press yet, selectedIndex is 0, so slot 1 is sent. Without a rensaLia
        // the photo is dropped.
        rensaLia?.toModel(EventBus.Event(EventType.NEW_BOOKING_PHOTO_DOC, PhotoDocFile(selectedIndex + 1, byteArray, true)))
    }

    fun clearPictures() {
        pictures?.also { pictures ->
            pictures.forEach {
                it.reset()
            }
            refreshGrid()
        }
    }

    override fun bindView(view: View) {
        // Kept for the adapter built below; being lateinit, it holds a value only after bindView.
        this.context = view.context
        val grid = view.findViewById<RecyclerView>(ViewIds.PICTURE_GRID)
        grid.layoutManager = GridLayoutManager(view.context, columns)
        val adapter = ImageAdapter(context, pictures)
        adapter.setFlags(10)
        adapter.setListener(object : ItemListener {
            override fun onLongClick(view: View, picture: ImageItem, position: Int) {
                // Stored before the menu opens, so a photo added through the menu is sent for this
                // slot.
                selectedIndex = position
                showPictureMenu(view, picture, adapter, position)
                activate()
            }
            override fun onClick(view: View, picture: ImageItem) {
                // A plain tap opens the preview dialog with the slot's current bitmap.
                previewImageDialog.show(BitmapHolder(picture.getBitmap()), view)
            }
        })
        grid.adapter = adapter
        this.adapter = adapter
        // Redraws after attaching the adapter so slots that already hold images show at once.
        refreshGrid()
    }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return elements
    }

}
