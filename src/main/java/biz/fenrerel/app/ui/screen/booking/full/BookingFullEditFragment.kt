/*
 * Hosts the full booking edit form inside a scroll container and wires the form's photo field to
 * the camera and the image picker. Activity-result handlers are registered in onCreateView. The
 * camera and media permission requesters are handed to the PHOTO_DOCS field in onViewCreated, so
 * the field triggers them. A granted request launches the matching contract, and its result comes
 * back through setImageFromDevice as a bitmap added to that field. The view model, its field pack
 * and the ConsistView itself come from MainActivity, so they outlive this fragment, and a
 * recreated fragment reuses the same form view. A pending camera file URI is kept across state
 * saves.
 */
package biz.fenrerel.app.ui.screen.booking.full

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import biz.fenrerel.app.MainActivity
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.app.ui.screen._base.SchemeYesNoDialog
import app.form.PhotoGalleryField

import androidx.activity.result.contract.ActivityResultContracts.GetContent
import app.ui.binding.ConsistScrollBinding
import app.element.FieldType
import app.events.EventType
import app.res2.PermissionRequester
import permissions.MediaPermissions

import java.io.File

class BookingFullEditFragment : BaseFragment(2132017161) {

    private lateinit var binding: ConsistScrollBinding
    private lateinit var viewModel: BookingFullEditViewModel
    /**
     * Target file of the current camera capture. It is set just before TakePicture launches and
     * read back when the result arrives.
     */
    private var uriCameraPathFile: Uri? = null

    private val photoCameraContentProvider =
        ContentProvider<Uri, Boolean>()
    private val galleryContentProvider = ContentProvider<String, Uri?>()

    /**
     * Only one of the two gallery wrappers is registered, chosen by the same SDK check that
     * chooses which one requestMediaPermissionHelper launches.
     */
    private val galleryPickVisualContentProvider =
        ContentProvider<PickVisualMediaRequest, Uri?>() // начиная с 30 версии (11-ый андроид)

    /**
     * A null URI, as when the picker is dismissed, adds nothing. The cast throws
     * ClassCastException if the PHOTO_DOCS element is not a PhotoGalleryField.
     */
    private val setImageFromDevice: (Uri?) -> Unit = { uri ->
        if (uri != null) {
            // Decodes the whole image into memory synchronously, on the thread that delivers the
            // result callback.
            val bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
            val photoGallery = viewModel.consistPack.get(FieldType.PHOTO_DOCS) as PhotoGalleryField
            photoGallery.addPhoto(bitmap)
        }
    }

    /**
     * onCancel only shows a toast. onCancelHard instead offers to open this app's system settings
     * page, where the permission can be granted by hand.
     */
    private val onCancelCallbackPermission = object : PermissionRequester.PermissionCallback {
        override fun onCancel(permission: String) {
            showToast(getString(R.string.need_permission_joke))
        }

        override fun onCancelHard(permission: String) {
            showYesNoDialog(
                title = getString(R.string.need_permission),
                message = getString(R.string.need_permission_request),
                btnYesListener = DialogInterface.OnClickListener { _, _ ->
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A "package" URI naming this app makes
                        // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
                        data = Uri.fromParts("package", requireContext().packageName, null)
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        startActivity(this)
                    }
                },
                btnNoListener = DialogInterface.OnClickListener { _, _ ->
                    showToast(getString(R.string.need_permission_joke))
                })
        }
    }

    /**
     * The trailing block prepares a new file URI and stores it in uriCameraPathFile, so the
     * TakePicture handler and onSaveInstanceState can reach it. Then it launches the camera with
     * that URI.
     */
    private val requestCameraPermissionHelper = PermissionRequester(
        fragment = this,
        permission = Manifest.permission.CAMERA,
        callback = onCancelCallbackPermission
    ) {
        val uri = getCacheUriFile(requireContext())
        uriCameraPathFile = uri
        photoCameraContentProvider.launch(uri)
    }

    private val requestMediaPermissionHelper = PermissionRequester(
        fragment = this,
        permission = MediaPermissions.getInstance().readMediaPermission(Build.VERSION.SDK_INT),
        callback = onCancelCallbackPermission
    ) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                galleryPickVisualContentProvider.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            else -> galleryContentProvider.launch("image/*")
        }
    }

    /**
     * File.createTempFile with a null suffix makes a new "img_*.tmp" file in the default temporary
     * directory. FileProvider turns it into a content URI the camera app can write to, and it
     * throws IllegalArgumentException if the authority's configured paths do not cover that file.
     */
    private fun getCacheUriFile(context: Context): Uri {
        return FileProvider.getUriForFile(
            context,
            "com.example.bookingapp.MainScreen.provider",
            File.createTempFile("img_", null)
        )
    }

    //#region CRUD
    private fun saveBooking() = viewModel.saveBooking()
    //#endregion

    //#region Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (savedInstanceState != null) {
            // Restores the pending capture URI, so a TakePicture result delivered after recreation
            // still finds its file.
            uriCameraPathFile = savedInstanceState.getParcelable("uriCameraPathFile")
        }

        val mainActivity = requireActivity() as MainActivity

        val model = mainActivity.bookingFullEditViewModel
        // The view model is shared through the activity, so each new fragment instance points it
        // at its own event dispatcher.
        model.mainEventsDispatcher = mainEventsDispatcher
        viewModel = model

        // Handlers are registered here, during view creation, before any permission helper can
        // launch them. Both gallery branches feed the same nullable-URI handler.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                this.galleryPickVisualContentProvider.registerForActivityResult(
                    this,
                    ActivityResultContracts.PickVisualMedia()
                ) {
                    setImageFromDevice(it)
                }
            else ->
                this.galleryContentProvider.registerForActivityResult(
                    this,
                    GetContent()
                ) {
                    setImageFromDevice(it)
                }
        }
        this.photoCameraContentProvider.registerForActivityResult(
            this,
            ActivityResultContracts.TakePicture()
        ) {
            // TakePicture reports only success. On true the image is read from the URI saved
            // before launch, and on false nothing is added.
            if (it) {
                setImageFromDevice(uriCameraPathFile)
            }
        }

        // Must run before PHOTO_DOCS is looked up in setImageFromDevice or subscribeEvents. The !!
        // throws if the activity has no pack registered for this view model class.
        viewModel.consistPack = mainActivity.factories[viewModel::class.java]!!

        binding = ConsistScrollBinding.inflate(layoutInflater)

        topBarSelect.setupRightButton(
            false,
            rightButtonText = null,
        ) {
            saveBooking()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uri is Parcelable, so a null or pending capture target survives process recreation.
        outState.putParcelable("uriCameraPathFile", uriCameraPathFile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarSelect.initCaption()

        val mainActivity = requireActivity() as MainActivity

        // The first visit takes the ConsistView from this layout, records it on the activity and
        // initializes the view model with it. Later visits move the existing view into this
        // fragment's scroll container and only refresh it, so form state lives with the view, not
        // the fragment.
        fun initControls(view: View) {
            val existingConsistView = mainActivity.consistView
            if (existingConsistView != null) {
                // Переносим уже созданный ConsistView в ScrollView этого фрагмента
                (existingConsistView.parent as ViewGroup).removeView(existingConsistView)
                val consistScroll = view.findViewById<ScrollView>(R.id.consist_scroll)
                consistScroll.removeAllViews()
                consistScroll.addView(existingConsistView)
                existingConsistView.refreshOnlyComposeElements()
            } else {
                val consistView = binding.root.findViewById<ConsistView>(R.id.consistView)
                mainActivity.consistView = consistView
                viewModel.initialize(consistView)
            }
        }

        fun subscribeEvents() {
            // Runs first so the form view is attached and initialized before the photo field and
            // mediator are used.
            initControls(view)
            val photoGallery = viewModel.consistPack.get(FieldType.PHOTO_DOCS) as PhotoGalleryField
            // Handing over the requesters lets the photo field start the permission flow. A
            // granted request then ends in setImageFromDevice.
            photoGallery.cameraDialog = requestCameraPermissionHelper
            photoGallery.galleryDialog = requestMediaPermissionHelper
            // mediator is nullable. When it is null, the UI refresh and both event subscriptions
            // are silently skipped.
            viewModel.mediator?.updateUI()
            // The top bar is captured once, so color events always go to the bar seen at
            // subscription time.
            val currentTopBar = topBarSelect
            viewModel.mediator?.subscribeEvent(this, EventType.SET_TOPBAR_COLOR) { color: Int ->
                currentTopBar.setColor(color)
            }
            viewModel.mediator?.subscribeEvent(this, EventType.SHOW_YES_NO_DIALOG) { scheme: SchemeYesNoDialog ->
                showYesNoDialog(
                    scheme.title,
                    scheme.message,
                    btnYesListener = DialogInterface.OnClickListener { _, _ ->
                        scheme.callback(SchemeYesNoDialog.Result.YES)
                    },
                    btnNoListener = DialogInterface.OnClickListener { _, _ ->
                        scheme.callback(SchemeYesNoDialog.Result.NO)
                    }
                )
            }
        }

        fun getUiBookingData() = run {
            // Subscriptions come before initData, so events raised while loading data reach the
            // handlers.
            subscribeEvents()
            viewModel.initData()
        }

        getUiBookingData()
    }
    //#endregion
}
