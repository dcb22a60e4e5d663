/*
 * Tests the booking-source data manager behind RensaLiaViewModel after a real sign-in. Reflection
 * pulls the manager and its Room repository out of the view model's use cases, and each test
 * compares use-case results with the server's list and the Room table. Calls run on an IO thread,
 * and stopping run.server partway shows which paths still answer from local data.
 */
package biz.fenrerel.app.lists

import app.booking.RensaLiaType
import app.data.DataWayMode
import app.rensalia.data.RensaLiaListLoader
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.ui.screen.booking_source.RensaLiaViewModel
import biz.fenrerel.data._base.data_manager.BaseDataManager
import biz.fenrerel.data.data_managers.booking_source.RensaLiaDataManager
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaLocalRepository
import biz.fenrerel.domain.entity.UseCaseResult.Status
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.booking_source.RensaLia
import entity.EntityType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The booking-source data manager as the app wires it (App's component, after login), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookingSourceDataTest {
    /**
     * A new AppRun for each test.
     */
    private val run = AppRun()

    /**
     * Closes the run after every test.
     */
    @After
    fun stop() = run.close()

    private fun token() = run.tokenOf("ann@example.com")

    /**
     * The account's source names as the server lists them, in order.
     */
    private fun serverNames() = run.post("get_list_booking_source", emptyMap(), token())
        .getAsJsonArray("result_data").map { it.asJsonObject["name"].asString }

    /**
     * getDeclaredField looks only at owner itself, not its superclasses, so owner must be the
     * class that declares the field; localRepository is therefore read through BaseDataManager.
     */
    private fun field(owner: Class<*>, name: String, of: Any): Any = owner.getDeclaredField(name).apply { isAccessible = true }.get(of)

    /** Signs in and hands out the booking-source view model's use cases (the app's wiring). */
    private fun wired(): RensaLiaViewModel { run.signedIn(); return RensaLiaViewModel(run.app) }

    /** Room refuses the main thread, so the calls run on an IO thread. */
    private fun io(block: suspend () -> Unit) = runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

    /**
     * The manager is the dataManager field of the list use case.
     */
    private fun manager(vm: RensaLiaViewModel) = field(RensaLiaListLoader::class.java, "dataManager", vm.getRensaLiaListUseCase) as RensaLiaDataManager
    /**
     * The Room repository the manager holds.
     */
    private fun local(vm: RensaLiaViewModel) = field(BaseDataManager::class.java, "localRepository", manager(vm)) as RensaLiaLocalRepository

    @Test
    fun syncedListIsStoredWithItsSyncInfoAndAnswersLocallyWhenTheServerIsDown() {
        val vm = wired()
        io {
        // Seeds two sources on the server, in this order.
        listOf("Direct", "Agency").forEach { run.post("add_booking_source", mapOf("name" to it), token()) }
        // A load through the use case returns the server's order.
        assertEquals(listOf("Direct", "Agency"), vm.getRensaLiaListUseCase.loadBookingSources().data?.map { it.name })
        // After that load the Room table holds the same names.
        assertEquals(listOf("Direct", "Agency"), local(vm).daoProvider.get().getAll().map { it.name })
        // The !! fails the test if no sync row exists for the list.
        val sync = local(vm).daoProvider.summaryDataInfoDao!!.get(EntityType.LIST_BOOKING_SOURCE)!!
        assertEquals(2, sync.count_updates)
        // From here on the server is down.
        run.server.stop()
        // COMBO: the failed request still answers from the Room table; LOCAL never asks the server.
        val combo = vm.getRensaLiaListUseCase.loadBookingSources()
        // Asks the manager directly in LOCAL mode.
        val localOnly = manager(vm).requestToList(RensaLiaType.GET_LIST_BOOKING_SOURCE, EmptyParams, null, DataWayMode.LOCAL)
        // Both must succeed with the stored names.
        listOf(combo, localOnly).forEach { assertEquals(Status.SUCCESS to listOf("Direct", "Agency"), it.status to it.data?.map { s -> s.name }) }
    } }

    @Test
    fun addAndRenameGoToTheServerOnlyAndFailWithoutIt() {
        val vm = wired()
        io {
        // An id of -1 marks a new source; the server assigns the id.
        val added = vm.newRensaLia.addRensaLia(RensaLia(-1, "Direct"))
        assertEquals(Status.SUCCESS, added.status)
        // Renaming keeps the id the add returned.
        val renamed = vm.updRensaLia.updateRensaLia(RensaLia(added.data!!.id, "Direct booking"))
        assertEquals(added.data!!.id to "Direct booking", renamed.data!!.id to renamed.data!!.name)
        assertEquals(listOf("Direct booking"), serverNames())
        // REMOTE writes nothing locally: the Room table is filled only by a list sync.
        assertEquals(0, local(vm).daoProvider.get().getAll().size)
        // From here on the server is down.
        run.server.stop()
        // Without the server, both add and rename return ERROR.
        assertEquals(Status.ERROR, vm.newRensaLia.addRensaLia(RensaLia(-1, "Walk-in")).status)
        assertEquals(Status.ERROR, vm.updRensaLia.updateRensaLia(RensaLia(added.data!!.id, "Direct")).status)
    } }
}
