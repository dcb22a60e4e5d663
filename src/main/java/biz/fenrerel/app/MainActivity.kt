package biz.fenrerel.app

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.image.BitmapHolder
import app.image.ImagePreviewDialog
import app.navigation.DialogData
import app.payment2.PaymentLauncher
import app.receipt.ReceiptTextFiller
import app.res2.ElementRegistry
import app.strings.AppStrings
import app.ui.main.MainViewModel
import app.viewmodel.ViewModelFactory
import billing.GooglePlayBilling
import biz.fenrerel.app.databinding.BarTopWithCalendarPickerBinding
import biz.fenrerel.app.databinding.TopBarBinding
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.app.ui.screen._dialogs.TariffsListDialog
import biz.fenrerel.app.ui.screen.booking.fast.BookingFastEditElementsAndroidPackFactory
import biz.fenrerel.app.ui.screen.booking.fast.BookingFastEditViewModel
import biz.fenrerel.app.ui.screen.booking.fast.BookingFastMediator
import biz.fenrerel.app.ui.screen.booking.full.BookingFullEditElementsAndroidPackFactory
import biz.fenrerel.app.ui.screen.booking.full.BookingFullEditViewModel
import biz.fenrerel.app.ui.screen.booking.full.BookingFullMediator
import biz.fenrerel.app.ui.screen.calculation.PriceCalculationViewModel
import biz.fenrerel.app.ui.screen.calculation.edit.PriceCalculationElementsAndroidPackFactory
import biz.fenrerel.app.ui.screen.main.ChessFragmentDirections
import biz.fenrerel.app.ui.screen.menu.MenuListener
import biz.fenrerel.app.ui.topbar.TopBarSelect
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.notifications.AppMessage
import biz.fenrerel.domain.entity.tariff.BuyTariff
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.requests.MainRequest
import calc.expr.Calculator
import calendarpicker.DateRangeField
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import lifecycle.LifecycleListenerBinder
import lifecycle.mainExecutor
import java.util.Locale

/**
 * The one activity: top bar, drawer, nav host, and the host of the events the view models send.
 */
class MainActivity : AppCompatActivity(), TopBarSelect, MainViewModel.MainEvents {

    private lateinit var mainViewModel: MainViewModel

    /** Events from every view model reach this activity while it is resumed; earlier ones wait. */
    private val mainEventsDispatcher = LifecycleListenerBinder<MainViewModel.MainEvents>(mainExecutor())

    private lateinit var navController: NavController
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var topBar: View
    private lateinit var captionView: android.widget.TextView
    private lateinit var topBarContent: android.view.ViewGroup
    private lateinit var rightButton: android.widget.Button
    private lateinit var menuButton: android.widget.ImageButton
    private lateinit var actionViewContainer: android.widget.FrameLayout
    private lateinit var progressView: View
    private lateinit var systemWarningView: View

    private var topBarBinding: ViewBinding? = null
    private var menuListener: MenuListener? = null
    /** The cancellable progress of a running job (showDialogWithAction); closeDialog closes it. */
    private var actionDialog: AlertDialog? = null

    // The booking editors' view models live as long as the activity; their mediators are set here,
    // since nothing else assigns them.
    val bookingFullEditViewModel: BookingFullEditViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { BookingFullEditViewModel(application) })[BookingFullEditViewModel::class.java]
            .apply { mediator = bookingFullMediator.also { it.viewModel = this } }
    }

    val bookingFastEditViewModel: BookingFastEditViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { BookingFastEditViewModel(application) })[BookingFastEditViewModel::class.java]
            .apply { mediator = bookingFastMediator }
    }

    private val bookingFullMediator by lazy {
        BookingFullMediator(Calculator(), ReceiptTextFiller(receiptStrings))
    }

    private val bookingFastMediator by lazy { BookingFastMediator() }

    /** The form element packs of the screens that build their form from one, by view model class. */
    val factories: Map<Class<*>, ElementRegistry> by lazy {
        val previewListener = object : ImagePreviewDialog.Listener {
            override fun onClickDownload(previewImage: BitmapHolder) {
                saveToGallery(previewImage.bitmap)
                Toast.makeText(this@MainActivity, R.string.main_saved, Toast.LENGTH_SHORT).show()
            }

            override fun onClickShare(previewImage: BitmapHolder) = shareImage(previewImage.bitmap, null)

            override fun onClickWhatsapp(previewImage: BitmapHolder) = shareImage(previewImage.bitmap, "com.whatsapp")
        }
        val schemeLoader = object : DateRangeField.SchemeLoader {
            // No source of per-day marks for the booking calendar exists yet: the calendar shows none.
            override suspend fun load(year: Int, month: Int) = emptyMap<String, Nothing>()
        }
        mapOf(
            BookingFullEditViewModel::class.java to BookingFullEditElementsAndroidPackFactory(
                this,
                ImagePreviewDialog(this, null, previewListener),
                ImagePreviewDialog(this, null, previewListener),
                schemeLoader,
                bookingFullMediator
            ).invoke(bookingFullMediator),
            BookingFastEditViewModel::class.java to BookingFastEditElementsAndroidPackFactory(this).invoke(bookingFastMediator),
            // Its factory keeps its own mediator and ignores the bus it is given.
            PriceCalculationViewModel::class.java to PriceCalculationElementsAndroidPackFactory(this).invoke(bookingFastMediator),
        )
    }

    /** The full booking editor's form, kept across its fragment's views. */
    var consistView: ConsistView? = null

    /** Receipt captions in the receipt's language, looked up as strings named receipt_<key>. */
    private val receiptStrings = object : AppStrings {
        override fun get(key: AppStrings.Key, lang: String): String {
            val configuration = android.content.res.Configuration(resources.configuration)
            configuration.setLocale(Locale(lang))
            val localized = createConfigurationContext(configuration).resources
            return localized.getString(
                localized.getIdentifier("receipt_" + key.name.lowercase(Locale.ROOT), "string", packageName)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model and its dispatcher must exist before the nav host makes its fragments.
        mainViewModel = ViewModelProvider(this, ViewModelFactory { MainViewModel(application) })[MainViewModel::class.java]
        mainViewModel.mainEventsDispatcher = mainEventsDispatcher
        mainEventsDispatcher.observe(this, this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        drawerLayout = findViewById(R.id.drawer_layout)
        topBar = findViewById(R.id.top_bar)
        captionView = findViewById(R.id.text_caption)
        topBarContent = findViewById(R.id.top_bar_content)
        rightButton = findViewById(R.id.button_top_right)
        menuButton = findViewById(R.id.button_top_menu)
        actionViewContainer = findViewById(R.id.action_view_container)
        progressView = findViewById(R.id.progress)
        systemWarningView = findViewById(R.id.text_system_warning)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // A new screen starts from a bare bar with its caption only; its fragment sets up the rest.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            resetTopBar()
            val signedIn = destination.id !in setOf(R.id.startFragment, R.id.authFragment, R.id.registrationFragment)
            drawerLayout.setDrawerLockMode(if (signedIn) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            findViewById<View>(R.id.button_drawer).visibility = if (signedIn) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.button_drawer).setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(GravityCompat.START)
            onDrawerItem(item.itemId)
            true
        }

        // The drawer's header lists the user's companies; the chosen one becomes current and the calendar reloads.
        findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            mainViewModel.loadCommonCompanies()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainViewModel.companiesFlow.collect { companies ->
                        AlertDialog.Builder(this@MainActivity).setTitle(R.string.main_companies)
                            .setItems(companies.map { it.toString() }.toTypedArray()) { _, i -> mainViewModel.chooseCompany(companies[i]) }
                            .show()
                    }
                }
                launch {
                    mainViewModel.authFlow.collect { auth ->
                        showMessageWithTitle(auth.userType, auth.numCompany)
                        navController.navigate(R.id.chessFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
                    }
                }
                mainViewModel.tariffsFlow.collect { tariffs ->
                    val title = mainViewModel.errorMessage.value.takeUnless { it.isNullOrEmpty() }
                        ?: getString(R.string.main_tariffs_title)
                    TariffsListDialog(title, object : TariffsListDialog.OnTariffsActionsListener {
                        override fun onSelectedTariff(tariff: Tariff?, IsCardRussian: Boolean?) {
                            tariff?.let { mainViewModel.chooseTariff(it, IsCardRussian) }
                        }

                        override fun onCancel() = Unit
                    }, tariffs).show(supportFragmentManager, "tariffs")
                }
            }
        }
    }

    fun getMainViewModel(): MainViewModel = mainViewModel

    fun setMenuListener(listener: MenuListener) {
        menuListener = listener
    }

    /** Tinkoff's payment screen answers here; the payment launcher turns it into a purchase. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled payment screen may answer with no data: there is no purchase to build then.
        if (data != null) mainViewModel.store.resultHandler.onActivityResult(resultCode, data)
        // A closed (unpaid) payment screen: nothing is saved and the user is told, as for Google.
        if (requestCode == PaymentLauncher.PaymentResultHandler.PAYMENT_REQUEST_CODE && resultCode == RESULT_CANCELED)
            mainViewModel.store.resultHandler.pendingPaymentInfo?.let { showTitledMessage(it.title, getString(R.string.main_unpaid)) }
    }

    // DRAWER =========================================================================

    private fun onDrawerItem(itemId: Int) {
        if (itemId == R.id.drawer_logout) {
            mainViewModel.logout()
            return
        }
        // Every screen of the drawer opens from the calendar, so go back to it first.
        if (navController.currentDestination?.id != R.id.chessFragment) {
            navController.popBackStack(R.id.chessFragment, false)
        }
        val directions: NavDirections = when (itemId) {
            R.id.drawer_chess -> {
                menuListener?.onClickChessItem()
                return
            }
            R.id.drawer_report -> ChessFragmentDirections.actionChessFragmentToBookingReportFragment()
            R.id.drawer_booking_sources -> ChessFragmentDirections.actionChessFragmentToRensaLiaListFragment()
            R.id.drawer_bookings -> ChessFragmentDirections.actionChessFragmentToBookingsFragment()
            R.id.drawer_client_new -> ChessFragmentDirections.actionChessFragmentToClientEditFragment()
            R.id.drawer_clients -> ChessFragmentDirections.actionChessFragmentToClientsListFragment()
            R.id.drawer_counters -> ChessFragmentDirections.actionChessFragmentToCounterListFragment()
            R.id.drawer_formulas -> ChessFragmentDirections.actionChessFragmentToFormulasListFragment()
            R.id.drawer_rent_objects -> ChessFragmentDirections.actionChessFragmentToRentObjectListFragment()
            R.id.drawer_settings -> ChessFragmentDirections.actionChessFragmentToSettingsFragment()
            R.id.drawer_profile -> ChessFragmentDirections.actionChessFragmentToUserProfileFragment()
            R.id.drawer_users -> ChessFragmentDirections.actionChessFragmentToUsersListFragment()
            else -> return
        }
        navigate(directions)
    }

    // TOP BAR =========================================================================

    private fun resetTopBar() {
        setColor(getColor(R.color.top_bar))
        topBar.visibility = View.VISIBLE
        captionView.visibility = View.VISIBLE
        captionView.text = ""
        topBarContent.removeAllViews()
        topBarBinding = null
        rightButton.visibility = View.GONE
        menuButton.visibility = View.GONE
        actionView = null
    }

    override fun setCaption(caption: String) {
        topBar.visibility = View.VISIBLE
        captionView.text = caption
    }

    override fun hide() {
        topBar.visibility = View.GONE
    }

    override fun initTopBar() {
        topBar.visibility = View.VISIBLE
        captionView.visibility = View.GONE
        topBarContent.removeAllViews()
        topBarBinding = TopBarBinding.inflate(layoutInflater, topBarContent, true)
    }

    override fun bind(onClick: ((View) -> Unit)?) {
        topBar.visibility = View.VISIBLE
        topBarContent.removeAllViews()
        topBarBinding = BarTopWithCalendarPickerBinding.inflate(layoutInflater, topBarContent, true).also { binding ->
            binding.root.setOnClickListener(onClick?.let { View.OnClickListener(it) })
        }
    }

    override fun getBinding(): ViewBinding? = topBarBinding

    override fun setupRightButton(hidden: Boolean?, rightButtonText: String?, onClick: (() -> Unit)?) {
        topBar.visibility = View.VISIBLE
        rightButton.visibility = if (onClick != null && hidden != true) View.VISIBLE else View.GONE
        rightButton.text = rightButtonText ?: getString(R.string.top_bar_accept)
        rightButton.setOnClickListener { onClick?.invoke() }
    }

    override fun setMenuButton(icon: Int?, onClick: ((View) -> Unit)?) {
        menuButton.visibility = if (onClick != null) View.VISIBLE else View.GONE
        menuButton.setImageResource(icon ?: R.drawable.ic_top_menu)
        menuButton.setOnClickListener(onClick?.let { View.OnClickListener(it) })
    }

    override var actionView: View? = null
        set(value) {
            field = value
            actionViewContainer.removeAllViews()
            actionViewContainer.visibility = View.GONE
            value?.let {
                (it.parent as? android.view.ViewGroup)?.removeView(it)
                actionViewContainer.addView(it)
            }
        }

    override fun showActionView() {
        actionViewContainer.visibility = if (actionView != null) View.VISIBLE else View.GONE
    }

    override fun hideActionView() {
        actionViewContainer.visibility = View.GONE
    }

    override fun setColor(color: Int) {
        topBar.setBackgroundColor(color)
        // The caption stays readable on a dark bar, such as a booking's colour.
        captionView.setTextColor(if (ColorUtils.calculateLuminance(color) < 0.5) Color.WHITE else Color.BLACK)
    }

    // MAIN EVENTS =========================================================================

    override fun closeDialog() {
        actionDialog?.dismiss()
        actionDialog = null
    }

    /** Sent by the tariffs screen's Subscribe: load the tariffs; tariffsFlow then shows the list. */
    override fun showText(text: String) {
        mainViewModel.loadTariffs(text)
    }

    /** Open an existing booking in the full editor. */
    override fun showRes(resId: Int) {
        bookingFullEditViewModel.openBooking(resId)
        navigate(ChessFragmentDirections.actionChessFragmentToBookingEditFragment(idBooking = resId))
    }

    override fun showSnackbar(message: String) {
        Snackbar.make(findViewById(R.id.drawer_layout), message, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessageRes(titleRes: Int, messageRes: Int) {
        showTitledMessage(getString(titleRes), getString(messageRes))
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    /** A new booking in the full editor, on that day (titleRes) and rent object (messageRes). */
    override fun showResMessage(titleRes: Int, messageRes: Int) {
        bookingFullEditViewModel.newBooking(titleRes, messageRes)
        navigate(ChessFragmentDirections.actionChessFragmentToBookingEditFragment(idRentObject = messageRes, day = titleRes))
    }

    /** Logged out or the token was refused: the auth screen becomes the only one. */
    override fun navigateToAuth() {
        navController.navigate(R.id.authFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
    }

    /** The server refused the request until the company pays: its message over the tariffs screen. */
    override fun showResultMessage(message: String) {
        navController.navigate(R.id.tariffsInfoFragment)
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showErrorMessage(message: String) {
        showTitledMessage(getString(R.string.main_error), message)
    }

    override fun showLoading() {
        progressView.visibility = View.VISIBLE
    }

    /** The server's system warning (system_data.is_slave) on or off. */
    override fun setLoading(loading: Boolean) {
        systemWarningView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showQuestionDialog(message: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.yes, listener)
            .setNegativeButton(R.string.no, null)
            .show()
    }

    override fun showTitledMessage(title: String, message: String) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    /** A service message: reported shown, then opened (its link) or closed. */
    override fun showAppMessage(appNotification: AppMessage) {
        fun report(action: AppMessage.UserAction) =
            mainViewModel.sendUserAction(MainRequest.UserActionByAppMessage(appNotification.id, action.idAction))
        report(AppMessage.UserAction.SHOWN)
        val builder = AlertDialog.Builder(this)
            .setMessage(appNotification.message)
            .setNegativeButton(R.string.ok) { _, _ -> report(AppMessage.UserAction.CLOSED) }
        appNotification.link?.let { link ->
            builder.setPositiveButton(R.string.main_open_link) { _, _ ->
                report(AppMessage.UserAction.OPEN)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        builder.show()
    }

    /** Pay for the chosen tariff the way the server asked. */
    override fun showBuyTariff(tariff: BuyTariff) {
        when (tariff.paymentWay) {
            BuyTariff.PaymentWay.TINKOFF -> mainViewModel.store.startPayment(this, tariff.paymentInfo)
            else -> launchGoogleBilling(tariff)
        }
    }

    /** A paid purchase is saved through buyWithGoogle; an unpaid one saves nothing and the user is told. */
    private fun launchGoogleBilling(tariff: BuyTariff) {
        GooglePlayBilling.launch(this, tariff) { purchase ->
            if (purchase != null) mainViewModel.buyWithGoogle(purchase)
            else showTitledMessage(tariff.paymentInfo.title, getString(R.string.main_unpaid))
        }
    }

    /** After login: the user type and company shown at the top of the drawer. */
    override fun showMessageWithTitle(messageRes: Int, messagePayload: String) {
        findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
            .findViewById<android.widget.TextView>(R.id.text_drawer_title)
            .text = getString(R.string.drawer_title, messagePayload, messageRes)
    }

    override fun showError(message: String, error: UseCaseResult.Error) {
        showTitledMessage(error.name.ifEmpty { getString(R.string.main_error) }, message)
    }

    /** The progress of a job the user may skip; closeDialog (or the skip) closes it. */
    override fun showDialogWithAction(messageRes: Int, action: () -> Unit) {
        actionDialog?.dismiss()
        actionDialog = AlertDialog.Builder(this)
            .setMessage(if (messageRes != 0) messageRes else R.string.main_loading)
            .setCancelable(false)
            .setNegativeButton(R.string.main_skip) { _, _ -> action() }
            .show()
    }

    /** DialogData carries nothing to show yet, and no view model sends it. */
    override fun showDialog(data: DialogData) = Unit

    override fun showToastRes(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    /** A new fast booking on that day (titleRes) and rent object (messageRes). */
    override fun showResTitleDialog(titleRes: Int, messageRes: Int) {
        bookingFastEditViewModel.newBooking(titleRes, messageRes)
        navigate(ChessFragmentDirections.actionChessFragmentToBookingFastEditFragment())
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
    }

    /** Navigates only when the action leads from the current screen (a repeated tap does nothing). */
    override fun navigate(directions: NavDirections) {
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    /** Back to the screen resId on the back stack. */
    override fun navigateUp(resId: Int) {
        navController.popBackStack(resId, false)
    }

    // IMAGES =========================================================================

    private fun saveToGallery(bitmap: Bitmap): Uri? =
        MediaStore.Images.Media.insertImage(contentResolver, bitmap, getString(R.string.app_name), null)?.let(Uri::parse)

    private fun shareImage(bitmap: Bitmap, toPackage: String?) {
        val uri = saveToGallery(bitmap) ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
        if (toPackage != null) intent.setPackage(toPackage)
        startActivity(if (toPackage != null) intent else Intent.createChooser(intent, null))
    }
}
