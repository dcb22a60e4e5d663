/*
 * Drives the lists screens of the running app in Robolectric and checks each outcome twice: on
 * screen and in the server's stored lists, which it reads back with direct post requests. Each
 * test signs in, opens a screen from the navigation drawer and acts on views as a user would,
 * through clicks, typed text, spinners, number pickers and popup menus. It then polls with
 * idleUntil until the server data or the RecyclerView rows match. Helpers find form fields and
 * number selectors by walking the view tree, because the repeated rows share one id. The formula
 * tests skip the text boxes and send edits straight to the calculation mediator, then read its
 * state map.
 */
package biz.fenrerel.app.lists

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.app.ui.screen.idleTicking
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import app.calculation.mediator.CalculationFormulaMediator.CalculationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf

/** Jobs of the lists screens (booking sources, price formulas, meter readings, rent objects) from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ListsJobsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * AppRun; all helpers below read its activity, navigation and server.
     */
    private val run = AppRun()
    /**
     * The account whose token every direct server request in this class uses.
     */
    private val email = "ann@example.com"

    /**
     * Runs after every test, whether it passed or threw, so the run is always closed.
     */
    @After
    fun stop() = run.close()

    /**
     * Looked up on each call rather than kept, so every server read asks for a token first.
     */
    private fun token() = run.tokenOf(email)

    /**
     * Asks the server for one action and returns its result_data. The declared non-null JsonArray
     * return makes the test throw when that field is absent or not an array, so a failed request
     * cannot pass as an empty list.
     */
    private fun serverList(action: String, params: Map<String, Any?> = emptyMap()): JsonArray =
        run.post(action, params, token()).getAsJsonArray("result_data")

    /**
     * Opens a screen as the drawer menu would: performIdentifierAction with flags 0 runs the
     * item's handler. It then blocks until navigation reaches destination, so callers can look up
     * that screen's views at once.
     */
    private fun drawer(item: Int, destination: Int) {
        run.activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
        run.waitFor(destination)
    }

    /**
     * Every lists screen here shows its rows in a RecyclerView with this id.
     */
    private fun rows(): RecyclerView = run.activity.findViewById(R.id.fab_recycler_view)

    /**
     * Advances the main looper clock by 20 ms before reading, so posted updates reach the rows.
     * Only rows laid out as child views are read, not every adapter item. Each row becomes the
     * text of all its text views joined by spaces.
     */
    private fun rowTexts(): List<String> = rows().also { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS) }.let { r ->
        (0 until r.childCount).map { i -> allText(r.getChildAt(i)) }
    }

    /**
     * Walks depth-first. An EditText is a TextView, so typed values are read too. A view without
     * text adds an empty string, which still adds a separating space, so callers trim or use
     * contains.
     */
    private fun allText(v: android.view.View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString(" ") { allText(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * The screens share the top-right button as their save action; idling the main looper
     * afterwards runs the work the click posted.
     */
    private fun save() {
        run.activity.findViewById<android.view.View>(R.id.button_top_right).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Waits for the editor's field to exist, because navigation may not have inflated it yet, and
     * only then types and saves.
     */
    private fun typeSource(name: String) {
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_message) != null }
        run.activity.findViewById<EditText>(R.id.edit_message).setText(name)
        save()
    }

    /**
     * Adds a source through the floating button and goes back to the list. It waits until the
     * server holds the name before pressing back, so leaving the editor cannot outrun the save.
     */
    private fun addSource(name: String) {
        run.activity.findViewById<android.view.View>(R.id.fab).performClick()
        run.waitFor(R.id.rensaLiaEditFragment)
        typeSource(name)
        run.idleUntil { serverList("get_list_booking_source").any { it.asJsonObject["name"].asString == name } }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.rensaLiaListFragment)
    }

    @Test
    fun bookingSourceIsAddedFromTheButtonAndListed() {
        run.signedIn()
        drawer(R.id.drawer_booking_sources, R.id.rensaLiaListFragment)
        addSource("Seaside agency")
        // Exactly one entry, the typed name: a save sent twice would show as two entries.
        assertEquals(listOf("Seaside agency"), serverList("get_list_booking_source").map { it.asJsonObject["name"].asString })
        // The row can show up after the server has the name, so it is polled.
        assertTrue(run.idleUntil { rowTexts().any { "Seaside agency" in it } })
        // The booking editors' source pickers read this shared list.
        assertEquals(listOf("Seaside agency"), DataLists.bookingSources?.map { it.name })
    }

    @Test
    fun bookingSourceIsRenamedByATap() {
        run.signedIn()
        drawer(R.id.drawer_booking_sources, R.id.rensaLiaListFragment)
        addSource("Agency")
        // The tap below needs a laid-out row; one stored source gives one child.
        run.idleUntil { rows().childCount == 1 }
        rows().getChildAt(0).performClick()
        run.waitFor(R.id.rensaLiaEditFragment)
        // Opening by a tap fills the field with the stored name.
        assertEquals("Agency", run.activity.findViewById<EditText>(R.id.edit_message).text.toString())
        typeSource("Agency North")
        // The whole list must equal the new name alone, so a rename that added a second entry
        // instead of changing the first would fail.
        assertTrue(run.idleUntil { serverList("get_list_booking_source").map { it.asJsonObject["name"].asString } == listOf("Agency North") })
        run.activity.onBackPressedDispatcher.onBackPressed()
        // Either row form passes: one row whose only text is the name, or one row that contains it
        // among other texts.
        assertTrue(run.idleUntil { rowTexts() == listOf("Agency North") || rowTexts().singleOrNull()?.contains("Agency North") == true })
    }

    @Test
    fun emptyBookingSourceNameIsRefusedAndNothingStored() {
        run.signedIn()
        drawer(R.id.drawer_booking_sources, R.id.rensaLiaListFragment)
        run.activity.findViewById<android.view.View>(R.id.fab).performClick()
        run.waitFor(R.id.rensaLiaEditFragment)
        // The empty name goes through the same typing and save as a real one.
        typeSource("")
        // The refusal is a dialog whose text mentions "name"; it is polled because it appears only
        // after the click's posted work runs.
        assertTrue(run.idleUntil { run.dialogText()?.contains("name") == true })
        // Read once, right after the dialog appeared: nothing was stored.
        assertEquals(0, serverList("get_list_booking_source").size())
    }

    /**
     * The name of each object in a server list; it throws if an element has no name.
     */
    private fun names(list: JsonArray) = list.map { it.asJsonObject["name"].asString }

    /**
     * The calculation screen's mediator, taken from the activity-scoped view model. It is cast to
     * EventBus so its state map and listener list can be read.
     */
    private fun formulaBus(): app.calculation.mediator.EventBus =
        androidx.lifecycle.ViewModelProvider(run.activity)[biz.fenrerel.app.ui.screen.calculation.PriceCalculationViewModel::class.java]
            .consistPack.mediator as app.calculation.mediator.EventBus

    /** Types into the formula editor's fields as its text boxes do: each edit goes to the mediator. */
    private fun typeFormula(name: String, expression: String): String {
        val bus = formulaBus()
        // Waits until the mediator's state holds a SET_CALC_GIVEN value before any edit, since the
        // calculation below reads from that state.
        run.idleUntil { bus.valuesState[CalculationEvent.SET_CALC_GIVEN] != null }
        bus.toModel(CalculationEvent.SET_FORMULA_NAME, name)
        bus.toModel(CalculationEvent.CHANGE_FORMULA_TEXT, expression)
        // Order matters: the name and the expression are set first, then RUN_CALCULATIONS asks for
        // the result.
        bus.toModel(CalculationEvent.RUN_CALCULATIONS, expression)
        // Read right after toModel with no idling; if CALC_RESULT were not filled in by then, the
        // cast would throw.
        return (bus.valuesState[CalculationEvent.CALC_RESULT] as r2.Result).text()
    }

    @Test
    fun formulaIsAddedTestedWithThePresetVariablesAndSaved() {
        run.signedIn()
        drawer(R.id.drawer_formulas, R.id.formulasListFragment)
        run.activity.findViewById<android.view.View>(R.id.fab).performClick()
        run.waitFor(R.id.priceCalculationFragment)
        val bus = formulaBus()
        run.idleUntil { bus.valuesState[CalculationEvent.SET_CALC_GIVEN] != null }
        // Runs delayed work on the main looper so every text box has subscribed before the
        // listeners are counted.
        run.idleTicking { true }
        // With the presets listed below, 10*200 + 2*(1+0+1)*10 = 2000 + 40 = 2040, shown with one
        // decimal.
        val subscribers = bus.listeners.size
        // days=10, cost=200, guests=2, breakfast=1, lunch=0, dinner=1
        assertEquals("2040.0", typeFormula("Weekly", "days*cost+guests*(breakfast+lunch+dinner)*10"))
        // The edits redraw the text boxes; each keeps the one subscription it has.
        run.idleTicking { true }
        // An equal count shows the redraws added no subscriptions; if each redraw subscribed
        // again, the count would grow.
        assertEquals(subscribers, bus.listeners.size)
        save()
        // Exactly one stored formula, under the typed name.
        assertTrue(run.idleUntil { names(serverList("get_list_formulas")) == listOf("Weekly") })
        // The expression is stored as it was typed, not as its result.
        assertEquals("days*cost+guests*(breakfast+lunch+dinner)*10", serverList("get_list_formulas")[0].asJsonObject["expression"].asString)
    }

    @Test
    fun tappedFormulaOpensAndIsUpdatedInPlace() {
        run.signedIn()
        // Both formulas are created on the server before the screen opens, and the list shows them
        // in that order.
        run.post("add_formula", mapOf("name" to "First", "expression" to "cost"), token())
        run.post("add_formula", mapOf("name" to "Second", "expression" to "days"), token())
        drawer(R.id.drawer_formulas, R.id.formulasListFragment)
        run.idleUntil { rows().childCount == 2 }
        // Taps the second row; the name check below confirms the editor loaded that formula and
        // not the first.
        rows().getChildAt(1).performClick()
        run.waitFor(R.id.priceCalculationFragment)
        val bus = formulaBus()
        // The as? cast gives null until the loaded name arrives, so polling does not throw
        // meanwhile.
        run.idleUntil { (bus.valuesState[CalculationEvent.SET_FORMULA_NAME] as? r2.Result)?.text() == "Second" }
        // An unclosed parenthesis yields the error text instead of a number. A later valid edit
        // still calculates: 10*200 gives 2000.0.
        assertEquals("Calculation error", typeFormula("Second", "days*(cost"))
        assertEquals("2000.0", typeFormula("Second", "days*cost"))
        save()
        // Still two entries in their order, with only the second changed: the save replaced it in
        // place and added no copy.
        assertTrue(run.idleUntil { serverList("get_list_formulas").map { it.asJsonObject["expression"].asString } == listOf("cost", "days*cost") })
    }

    /**
     * Every edit_box EditText inside consistView, in tree order. The form rows repeat that id, so
     * findViewById would return only the first.
     */
    private fun edits() = mutableListOf<EditText>().also { found ->
        fun walk(v: android.view.View) { if (v is EditText && v.id == R.id.edit_box) found += v
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(run.activity.findViewById(R.id.consistView))
    }

    /**
     * Opens a new reading form and waits until the rent object spinner holds two entries, as many
     * as the two rows the rent object tests find after signedIn().
     */
    private fun openReadings() {
        drawer(R.id.drawer_counters, R.id.counterListFragment)
        run.activity.findViewById<android.view.View>(R.id.fab).performClick()
        run.waitFor(R.id.counterEditFragment)
        run.idleUntil { run.activity.findViewById<android.widget.Spinner>(R.id.spinner_consist)?.adapter?.count == 2 }
    }

    @Test
    fun readingsAreEnteredForAPickedRentObjectAndListed() {
        run.signedIn()
        openReadings()
        // Picks the second entry; the stored id_object is checked below against the server's id
        // for Room 2.
        run.activity.findViewById<android.widget.Spinner>(R.id.spinner_consist).setSelection(1)
        ShadowLooper.idleMainLooper()
        // electricity, cold water, hot water, gas, heating
        edits().zip(listOf("120", "15", "", "7", "")).forEach { (e, v) -> e.setText(v) }
        // Saves five fields, two of them left blank.
        save()
        // The id is read from the server instead of being hard-coded.
        val room2 = serverList("get_rent_objects").first { it.asJsonObject["title"].asString == "Room 2" }.asJsonObject["id"].asInt
        // Polls until exactly one reading record exists.
        assertTrue(run.idleUntil { serverList("get_list_object_counters").size() == 1 })
        val stored = serverList("get_list_object_counters")[0].asJsonObject
        assertEquals(room2, stored["id_object"].asInt)
        // Only the three filled fields are stored, as parallel comma-separated lists of counter
        // ids and values; the blanks add nothing to either list.
        assertEquals("1,2,3" to "120,7,15", stored["counters"].asString to stored["values"].asString)
        run.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list, one row shows the object, the Electricity label and its value.
        assertTrue(run.idleUntil { rowTexts().any { "Room 2" in it && "Electricity" in it && "120" in it } })
    }

    @Test
    fun emptyOrTooLongReadingsSendNothing() {
        run.signedIn()
        openReadings()
        // All five fields blank.
        edits().forEach { it.setText("") }
        save()
        // The refusal is a toast.
        assertEquals(run.activity.getString(R.string.fill_meter_reading), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Checked straight after the toast: nothing was stored.
        assertEquals(0, serverList("get_list_object_counters").size())
        // Clears the recorded toasts so the next check cannot pass on the first toast's text.
        org.robolectric.shadows.ShadowToast.reset()
        edits()[0].setText("99999999999") // more digits than a number holds
        save()
        // A value too long to parse gets the same refusal as an empty form.
        assertEquals(run.activity.getString(R.string.fill_meter_reading), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(0, serverList("get_list_object_counters").size())
    }

    /**
     * The server's rent objects minus those that carry a del field, ordered by sortIdx; an object
     * without sortIdx counts as 0.
     */
    private fun objects() = serverList("get_rent_objects").map { it.asJsonObject }.filter { !it.has("del") }
        .sortedBy { it["sortIdx"]?.asInt ?: 0 }

    /**
     * Opens the rent object list and waits for its two starting rows.
     */
    private fun openRentObjects() {
        drawer(R.id.drawer_rent_objects, R.id.rentObjectListFragment)
        run.idleUntil { rows().childCount == 2 }
    }

    /**
     * Opens a selector's dialog, sets the one NumberPicker in it and confirms. single() fails the
     * test if the dialog holds no picker or more than one.
     */
    private fun pickNumber(selector: android.view.View, value: Int) {
        selector.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        mutableListOf<android.widget.NumberPicker>().also { found ->
            fun walk(v: android.view.View) { if (v is android.widget.NumberPicker) found += v
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(dialog.window!!.decorView)
        }.single().value = value
        // The positive button applies the number; idling runs the work it posted.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun rentObjectIsAddedFromTheButtonWithAllItsFields() {
        run.signedIn()
        openRentObjects()
        // The list starts with Room 1 and Room 2; trim removes the spaces allText adds for views
        // without text.
        assertEquals(listOf("Room 1", "Room 2"), rowTexts().map { it.trim() })
        run.activity.findViewById<android.view.View>(R.id.fab).performClick()
        run.waitFor(R.id.rentObjectEditFragment)
        // The form builds its fields after it opens, so the test waits for all three: title,
        // address and cost, in tree order.
        run.idleUntil { edits().size == 3 }
        edits().zip(listOf("Villa", "Sea side", "350")).forEach { (e, v) -> e.setText(v) }
        // Spinner position 1 is expected to come back as stored type 2.
        run.activity.findViewById<android.widget.Spinner>(R.id.spinner_consist).setSelection(1)
        // Views with the layout_select_number id, in tree order; by the stored values below, the
        // first sets the number of rooms and the second the floor.
        val selectors = mutableListOf<android.view.View>().also { found ->
            fun walk(v: android.view.View) { if (v.id == R.id.layout_select_number) found += v
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(run.activity.findViewById(R.id.consistView))
        }
        pickNumber(selectors[0], 4)
        pickNumber(selectors[1], 2)
        save()
        // Polls until a third, non-deleted object exists.
        assertTrue(run.idleUntil { objects().size == 3 })
        val villa = objects().single { it["title"].asString == "Villa" }
        // Every field is read back as a string: cost 350, type 2 from the spinner, 4 rooms and
        // floor 2 from the pickers.
        assertEquals(listOf("Sea side", "350", "2", "4", "2"),
            listOf("address", "cost", "type", "numRooms", "floor").map { villa[it].asString })
        // A new object has no photo to load: no error shows.
        assertEquals(emptyList<String>(), org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull {
            // Collects the message of every shown dialog and keeps those containing "not found";
            // none may remain.
            it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }.filter { "not found" in it })
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.idleUntil { rowTexts().any { "Villa" in it } })
    }

    @Test
    fun rentObjectIsEditedByATap() {
        run.signedIn()
        openRentObjects()
        // Taps the second row, which the next check expects to be Room 2.
        rows().getChildAt(1).performClick()
        run.waitFor(R.id.rentObjectEditFragment)
        assertTrue(run.idleUntil { edits().firstOrNull()?.text?.toString() == "Room 2" })
        edits()[0].setText("Room 2 (sea)")
        // A negative cost is accepted and comes back as -10.
        edits()[2].setText("-10")
        save()
        assertTrue(run.idleUntil { objects().any { it["title"].asString == "Room 2 (sea)" } })
        // single() also fails if the rename created a second object with that title.
        assertEquals(-10, objects().single { it["title"].asString == "Room 2 (sea)" }["cost"].asInt)
    }

    @Test
    fun checkedRentObjectsAreDeleted() {
        run.signedIn()
        openRentObjects()
        // The delete item of the top menu puts the rows into a mode with checkboxes.
        run.activity.findViewById<android.view.View>(R.id.button_top_menu).performClick()
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.icon_del, 0)
        ShadowLooper.idleMainLooper()
        // Ticks the first row, Room 1.
        rows().getChildAt(0).findViewById<android.widget.CheckBox>(R.id.checkboxNikList).performClick()
        // Scrolling may hand the ticked row to the other, unticked object: the tick stays with Room 1.
        val list = rows()
        (list.adapter as ScreenListAdapter).onBindViewHolder(list.getChildViewHolder(list.getChildAt(0)) as ScreenListAdapter.ViewHolder, 1)
        // The list icon confirms deleting the ticked objects.
        run.activity.findViewById<android.view.View>(R.id.list_icon).performClick()
        // objects() drops entries that carry del, so Room 2 alone means Room 1 was marked or
        // removed on the server.
        assertTrue(run.idleUntil { objects().map { it["title"].asString } == listOf("Room 2") })
        assertTrue(run.idleUntil { rowTexts().size == 1 && rowTexts()[0].contains("Room 2") })
    }

    @Test
    fun rentObjectsAreSortedByDraggingThenAccepted() {
        run.signedIn()
        openRentObjects()
        run.activity.findViewById<android.view.View>(R.id.button_top_menu).performClick()
        // The sort item of the top menu turns on dragging.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.icon_sort, 0)
        ShadowLooper.idleMainLooper()
        // The adapter owns the ItemTouchHelper that handles drags in this list.
        val helper = (rows().adapter as biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter).getItemTouchHelper()
        // ItemTouchHelper keeps its callback in the private mCallback field; reflection reaches it
        // so a move can be reported without a touch gesture.
        val callback = androidx.recyclerview.widget.ItemTouchHelper::class.java.getDeclaredField("mCallback")
            .apply { isAccessible = true }.get(helper) as androidx.recyclerview.widget.ItemTouchHelper.Callback
        // The drag as ItemTouchHelper reports it: the first row dropped on the second.
        callback.onMove(rows(), rows().findViewHolderForAdapterPosition(0)!!, rows().findViewHolderForAdapterPosition(1)!!)
        // Accepting sends the new order; the server's sortIdx then puts Room 2 first.
        run.activity.findViewById<android.view.View>(R.id.icon_accept).performClick()
        assertTrue(run.idleUntil { objects().map { it["title"].asString } == listOf("Room 2", "Room 1") })
    }

    @Test
    fun rentObjectPhotoIsPickedSavedLoadedAndShared() {
        run.signedIn()
        openRentObjects()
        // Room 1 comes first by sortIdx; its id addresses its photo on the server.
        val id = objects()[0]["id"].asInt
        // Opens Room 1 from the first row and waits until its form shows the title.
        fun openRoom1() { rows().getChildAt(0).performClick(); run.waitFor(R.id.rentObjectEditFragment)
            run.idleUntil { edits().firstOrNull()?.text?.toString() == "Room 1" } }
        // The first slot of the photo grid.
        fun slot() = run.activity.findViewById<RecyclerView>(R.id.picture_grid).getChildAt(0)
        openRoom1()
        // Granted before the tap, so the gallery choice can go on to start the picker.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        slot().findViewById<android.view.View>(R.id.image).performClick()
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_gallery, 0)
        ShadowLooper.idleMainLooper()
        // The gallery choice starts an ACTION_PICK activity for a result, which the test answers
        // itself.
        val pick = shadowOf(run.activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)
        val picked = android.net.Uri.parse("content://media/external/images/media/7")
        // The content resolver serves three arbitrary bytes for the picked uri; these are the only
        // image data the app gets to read.
        shadowOf(run.app.contentResolver).registerInputStream(picked, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // Returns the pick as RESULT_OK with the uri as its data.
        shadowOf(run.activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(picked))
        ShadowLooper.idleMainLooper()
        save()
        // Reads photo document 1 of the object from the server; a JSON primitive there means the
        // photo was stored.
        val stored = { run.post("get_rent_object_photo", mapOf("id" to id, "id_photo_doc" to 1), token()).get("result_data") }
        assertTrue(run.idleUntil { stored()?.isJsonPrimitive == true })
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.rentObjectListFragment)
        run.idleUntil { rows().childCount == 2 }
        openRoom1()
        // Reopened, the slot shows its overlay once the stored photo has loaded.
        assertTrue(run.idleUntil { slot().findViewById<android.view.View>(R.id.overlay).visibility == android.view.View.VISIBLE })
        // Registers a handler for ACTION_SEND with JPEG images so the share intent resolves.
        shadowOf(run.activity.packageManager).addResolveInfoForIntent(android.content.Intent(android.content.Intent.ACTION_SEND).setType("image/jpeg"),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "x"; name = "X" } })
        // Sets the temporary directory to the cache directory before the share writes its file.
        run.tmpdirIsCacheDir()
        slot().findViewById<android.view.View>(R.id.overlay).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The negative button of the photo dialog leads to sharing: the next activity started is
        // the send intent.
        val sent = shadowOf(run.activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_SEND to "image/jpeg", sent.action to sent.type)
        // Only the provider part is compared: the last two path segments of the stream uri are cut
        // off.
        assertEquals("content://com.example.bookingapp.MainScreen.provider",
            sent.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM).toString().substringBeforeLast('/').substringBeforeLast('/'))
    }

    @Test
    fun rentObjectFieldChecks() {
        run.signedIn()
        openRentObjects()
        rows().getChildAt(0).performClick()
        run.waitFor(R.id.rentObjectEditFragment)
        run.idleUntil { edits().firstOrNull()?.text?.toString() == "Room 1" }
        // The pickers keep rooms within 1..15 and floors within 0..100.
        val ranges = mutableListOf<android.view.View>().also { found ->
            fun walk(v: android.view.View) { if (v.id == R.id.layout_select_number) found += v
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(run.activity.findViewById(R.id.consistView))
        }.map { selector -> selector.performClick()
            // For each selector in turn, opens its dialog, reads its picker's bounds and dismisses
            // the dialog before the next selector is clicked.
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            var picker: android.widget.NumberPicker? = null
            fun walk(v: android.view.View) { if (v is android.widget.NumberPicker) picker = v
                if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(dialog.window!!.decorView); dialog.dismiss()
            picker!!.minValue to picker!!.maxValue }
        // Rooms first, then floor, in tree order.
        assertEquals(listOf(1 to 15, 0 to 100), ranges)
        // A cost that is not a number is taken as 0, not as the value typed before it.
        edits()[2].setText("250")
        save()
        assertTrue(run.idleUntil { objects()[0]["cost"].asInt == 250 })
        // "2-5" is not a number; the stored cost is expected to become 0.
        edits()[2].setText("2-5")
        save()
        assertTrue(run.idleUntil { objects()[0]["cost"].asInt == 0 })
    }
}
