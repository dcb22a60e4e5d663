package biz.fenrerel.app.ui.screen.rent_objects

import app.element.ConsistMediator
import app.element.ElementName as ElementText
import app.element.ViewElement
import app.image.ImageFileData
import app.state.RentObjectState

/**
 * Connects rent object edit elements with RentObjectState, sending edits into the state and state
 * values back out.
 */
class RentObjectEditMediator(val viewModel: RentObjectViewModel) : ConsistMediator() {
    // Writes an edited element value back into the current rent object state
    override val observable: (Enum<*>, Any) -> Unit = { elementID, data ->
        viewModel.rentObjectLiveData.e()?.let { state ->
            when (elementID as RentObjectElementID) {
                RentObjectElementID.NAME -> state.k(data.asString())
                RentObjectElementID.DESCRIPTION -> state.j(data.asString())
                RentObjectElementID.TYPE -> state.n(data.asInt())
                // COST must arrive as a String; any other type fails this cast with
                // ClassCastException.
                RentObjectElementID.COST -> state.i((data as String).toIntOrZero())
                RentObjectElementID.NUM_OF_ROOM -> state.m(data.asInt())
                RentObjectElementID.NUM_OF_FLOOR -> state.l(data.asInt())
                RentObjectElementID.PHOTO -> {
                    data as ImageFileData
                    // Only images whose b() is 1 are forwarded; any other image is ignored.
                    if (data.b() == 1) viewModel.image1.j(data)
                }
                else -> {}
            }
        }
    }
    override fun initElement(nameElement: ElementText, element: ViewElement) {
        TODO("Not yet implemented")
    }

    fun update(state: RentObjectState) {
        updateData(RentObjectElementID.NAME, state.d())
        updateData(RentObjectElementID.DESCRIPTION, state.b())
        updateData(RentObjectElementID.TYPE, state.h())
        updateData(RentObjectElementID.COST, state.a())
        updateData(RentObjectElementID.NUM_OF_ROOM, state.f())
        updateData(RentObjectElementID.NUM_OF_FLOOR, state.e())
    }

    fun updateFromState() {
        viewModel.rentObjectLiveData.e()?.let { state ->
            updateData(RentObjectElementID.NAME, state.d())
            updateData(RentObjectElementID.DESCRIPTION, state.b())
            updateData(RentObjectElementID.TYPE, state.h())
            // COST goes out as text, so the value the element later reports back passes the String
            // cast in observable.
            updateData(RentObjectElementID.COST, state.a().toString())
            updateData(RentObjectElementID.NUM_OF_ROOM, state.f())
            updateData(RentObjectElementID.NUM_OF_FLOOR, state.e())
            viewModel.image1.b(updatePhoto)
        }
    }

    /**
     * A property initialiser, so it is set at construction, before any call to updateFromState.
     */
    private val updatePhoto: (ImageFileData?) -> kotlin.Unit = { updateData(RentObjectElementID.PHOTO, it) }

}
