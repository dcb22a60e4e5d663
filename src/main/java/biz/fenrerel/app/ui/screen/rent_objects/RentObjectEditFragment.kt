/*
 * Builds the edit form for a rental object and loads either a stored object or a new one,
 * depending on the navigation argument. initialize fills a pack with form elements, attaches it to
 * the on-screen view and subscribes a mediator bound to the view model. Later emissions of the
 * view model's object LiveData refresh the form through that mediator. Images from the gallery
 * picker, the camera or the visual-media picker all go through one handler into the view model's
 * image1 slot. The view model must exist before initialize runs, so onCreateView sets it up before
 * onViewCreated builds the form.
 */
package biz.fenrerel.app.ui.screen.rent_objects

import form.NumberElement
import app.form.NumberSelector
import app.form.ItemSpinner
import app.form.PhotoGalleryField
import form.TextElement
import app.element.ElementType
import app.export.ReceiptExporter
import app.res2.PermissionRequester
import permissions.MediaPermissions
import app.viewmodel.ViewModelFactory
import app.ui.binding.ConsistScrollBinding

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen._base.ConsistView

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

import app.image.BitmapHolder
import app.image.ImagePreviewDialog

import contract.PickImage

import share.ReceiptSharer

import image.ImageFileData

import java.io.ByteArrayOutputStream
import java.io.File

class RentObjectEditFragment : BaseFragment(2132017657) {
    private lateinit var viewModel: RentObjectViewModel
    private lateinit var viewBinding: ConsistScrollBinding
    private lateinit var conRentalCard: ConsistView
    private lateinit var photoDocuments: PhotoGalleryField
    private lateinit var previewImageDialog: ImagePreviewDialog
    private lateinit var rentObjectEditMediator: RentObjectEditMediator
    private var consistPack = AndroidConsistPack(false)
    /**
     * Uri of the temp file the camera writes into. It is set just before launching the camera and
     * saved and restored with the instance state, so the TakePicture result can still find the
     * file after the activity is recreated.
     */
    private var uriCameraPathFile: Uri? = null

    /**
     * Shared handler for every image source. A null Uri, as from a cancelled picker, is ignored.
     * Each accepted image is decoded, re-encoded as JPEG at quality 100 and stored with name 1, so
     * a new pick replaces the previous image1 value.
     */
    private val inputImageUri = { uri: Uri? ->
        if (uri != null) {
            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            viewModel.image1.value = ImageFileData(name = 1, byteArray = byteArray)
        }
    }
    private val activityMediaLauncher = registerForActivityResult(PickImage()) {
        inputImageUri.invoke(it)
    }
    /**
     * TakePicture returns only a success flag, because the image lands in the file at
     * uriCameraPathFile. The file is read only when the flag is true.
     */
    private val activityCameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) inputImageUri.invoke(uriCameraPathFile)
    }

    /**
     * Opens the media picker only after the read-media permission for the running SDK level is
     * granted. Both cancel callbacks do nothing.
     */
    private val requestMediaPermissionHelper = PermissionRequester(
        this,
        MediaPermissions.getInstance().readMediaPermission(Build.VERSION.SDK_INT),
        object : PermissionRequester.PermissionCallback {
            override fun onCancel(permission: String) {}
            override fun onCancelHard(permission: String) {}
        },
        { activityMediaLauncher.launch(null) }
    )

    private val requestCameraPermissionHelper = PermissionRequester(
        this,
        Manifest.permission.CAMERA,
        object : PermissionRequester.PermissionCallback {
            override fun onCancel(permission: String) {}
            override fun onCancelHard(permission: String) {}
        },
        {
            val context = requireContext()
            // A fresh cache file is created for each capture and stored in the field before
            // launch, because the result callback reads the image from that field.
            uriCameraPathFile = getCacheUriFile(context)
            activityCameraLauncher.launch(uriCameraPathFile!!)
        }
    )

    /**
     * Creates an empty temp file with the prefix img_ and wraps it in a content Uri under the
     * given authority so the camera app can write to it. getUriForFile throws if no FileProvider
     * configuration covers that authority and the file's directory.
     */
    private fun getCacheUriFile(context: Context): Uri {
        return FileProvider.getUriForFile(context, "example.app.MainScreen.provider", File.createTempFile("img_", null))
    }

    private fun initialize(view: View) {
        previewImageDialog = ImagePreviewDialog(requireContext(), null, object : ImagePreviewDialog.Listener {
            override fun onClickDownload(previewImage: BitmapHolder) {
                TODO("Not yet implemented")
            }

            // Share sends the previewed bitmap as a JPEG through the lazily created exporter,
            // while the WhatsApp button saves the bitmap through the same service.
            override fun onClickShare(previewImage: BitmapHolder) {
                outFileService.shareBitmapAsJpeg(previewImage.bitmap)
            }

            override fun onClickWhatsapp(previewImage: BitmapHolder) {
                outFileService.saveBitmap(previewImage.bitmap)
            }
        })
        // The mediator needs viewModel, which onCreateView assigns before this method is called.
        rentObjectEditMediator = RentObjectEditMediator(viewModel)

        // The pack is rebuilt on each view creation, so elements from an earlier view are not
        // carried over.
        consistPack = AndroidConsistPack(false)
        consistPack.apply {
            add(TextElement(
                title = getString(R.string.object_title),
                elementType = ElementType.RENT_OBJECT_NAME,
                defValue = "",
                isRequired = true,
                get = RentObjectElementID.NAME))
            add(TextElement(
                title = getString(R.string.hint_description_object),
                elementType = ElementType.RENT_OBJECT_DESC,
                defValue = "",
                isRequired = true,
                get = RentObjectElementID.DESCRIPTION))
            // Spinner item ids are the array index plus one. For example, entries [a, b] become
            // (1, a) and (2, b).
            resources.getStringArray(R.array.list_type_objects).apply {
                this.mapIndexed { index: Int, item: String ->
                    ItemSpinner.Item(index + 1, item)
                }.toList().apply {
                    add(ItemSpinner(requireContext(),
                        ElementType.RENT_OBJECT_TYPE, getString(R.string.type_object),
                        this.toMutableList(), RentObjectElementID.TYPE))
                }
            }
            // Cost starts as the text "0" and accepts a signed number.
            add(NumberElement(getString(R.string.cost_object), ElementType.RENT_OBJECT_COST, "0", isRequired = true, get = RentObjectElementID.COST, inputType = "numberSigned"))
            add(NumberSelector(getString(R.string.num_flat), ElementType.RENT_OBJECT_NUM_ROOMS, 0, 1, 15, RentObjectElementID.NUM_OF_ROOM))
            add(NumberSelector(getString(R.string.floor), ElementType.RENT_OBJECT_FLOOR, 0, 0, 100, RentObjectElementID.NUM_OF_FLOOR))
            photoDocuments = PhotoGalleryField(getString(R.string.photo),
                ElementType.PHOTO_DOCS,
                previewImageDialog = previewImageDialog,
                columns = 1,
                RentObjectElementID.PHOTO,
                null,
                null)
            // The picker callback is only registered on Android 11 and newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) photoDocuments.pickerCallback = registerForActivityResult(PickVisualMedia()) {
                inputImageUri.invoke(it)
            }
            // Camera and gallery actions go through the permission helpers, so a picker or the
            // camera opens only after its permission is granted.
            photoDocuments.apply {
                initPictures(requireActivity().applicationContext)
                cameraDialog = requestCameraPermissionHelper
                galleryDialog = requestMediaPermissionHelper
            }
            add(photoDocuments)
        }
        // The pack is handed to the view first, then the mediator subscribes to the same pack.
        conRentalCard = view.findViewById(R.id.consistView)
        conRentalCard.setConsistPack(consistPack)
        rentObjectEditMediator.subscribe(consistPack)
    }

    private fun saveRentObject() {
        viewModel.saveRentObject(photoDocuments)
    }

    /**
     * Lazy, so requireActivity is called only on first use, when the fragment is attached.
     */
    private val outFileService: ReceiptSharer by lazy {
        ReceiptExporter(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the camera file Uri so a capture that finishes after recreation is still
            // read.
            uriCameraPathFile = savedInstanceState.getParcelable("uriCameraPathFile")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("uriCameraPathFile", uriCameraPathFile)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory builds the view model with the application, and the fragment passes its main
        // events dispatcher to it.
        viewModel = ViewModelProvider(this, ViewModelFactory { RentObjectViewModel(requireActivity().application) })[RentObjectViewModel::class.java].apply {
            this.mainEventsDispatcher = this@RentObjectEditFragment.mainEventsDispatcher
        }
        viewBinding = ConsistScrollBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The right top-bar button saves the form, including the photo field.
        topBarSelect.setupRightButton(false) {
            saveRentObject()
        }
        topBarSelect.initCaption()
        initialize(view)

        arguments?.let {
            val robject = RentObjectEditFragmentArgs.fromBundle(it).idRentObject
            // An id above 0 loads that stored object. An id of 0 or below starts a new object.
            if (robject > 0) {
                viewModel.getRentedObjectById(robject)
            } else {
                viewModel.newRentedObjectById()
            }
        } ?: kotlin.run {
            // A fragment opened without any arguments bundle fails here, instead of showing an
            // empty form.
            throw Exception("RentObjectEditFragment: idRentObject not found")
        }
        // Each non-null emission refreshes the form and, for a stored object, requests its image
        // for slot 1. Null emissions are skipped.
        viewModel.rentObjectLiveData.observe{
            it?.let {
                rentObjectEditMediator.updateFromState()
                if (it.id > 0) viewModel.getImageFile(it.id, 1)
            }
        }
    }
}
