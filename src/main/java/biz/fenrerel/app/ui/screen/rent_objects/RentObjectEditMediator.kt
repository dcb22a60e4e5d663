/*
 * Connects the rent object edit screen's view elements to RentObjectViewModel in both directions.
 * Edits come in through observable and are written into the mutable state held in
 * rentObjectLiveData; the photo goes into image1 instead. The update methods push state fields out
 * to the elements through updateData, keyed by RentObjectElementID. Cost is carried as text in
 * both directions, while the other numeric fields pass through as they are.
 */
package biz.fenrerel.app.ui.screen.rent_objects

import app.element.ConsistMediator
import app.element.ElementName as ElementText
import app.element.ViewElement
import image.ImageFileData
import biz.fenrerel.domain.entity.files.PhotoDocFile
import mapper.RentObjectState

class RentObjectEditMediator(val viewModel: RentObjectViewModel) : ConsistMediator() {
    // Writes an edited element value back into the current rent object state
    override val observable: (Enum<*>, Any) -> Unit = { elementID, data ->
        viewModel.rentObjectLiveData.value?.let { state ->
            when (elementID as RentObjectElementID) {
                RentObjectElementID.NAME -> state.name = data.asString()
                RentObjectElementID.DESCRIPTION -> state.description = data.asString()
                RentObjectElementID.TYPE -> state.type = data.asInt()
                // Cost arrives as a String, matching the toString sent out by update, so a cost
                // round-trips through text.
                RentObjectElementID.COST -> state.cost = (data as String).toIntOrZero()
                RentObjectElementID.NUM_OF_ROOM -> state.numOfRooms = data.asInt()
                RentObjectElementID.NUM_OF_FLOOR -> state.numOfFloor = data.asInt()
                RentObjectElementID.PHOTO -> {
                    data as ImageFileData
                    // Only an image whose name is 1 is stored, in image1; other photos are
                    // ignored.
                    if (data.name == 1) viewModel.image1.value = data
                }
                else -> {}
            }
        }
    }
    override fun initElement(nameElement: ElementText, element: ViewElement) {
        TODO("Not yet implemented")
    }

    /**
     * Pushes the fields of the given state rather than reading rentObjectLiveData; the photo is
     * not sent.
     */
    fun update(state: RentObjectState) {
        updateData(RentObjectElementID.NAME, state.name)
        updateData(RentObjectElementID.DESCRIPTION, state.description)
        updateData(RentObjectElementID.TYPE, state.type)
        updateData(RentObjectElementID.COST, state.cost.toString())
        updateData(RentObjectElementID.NUM_OF_ROOM, state.numOfRooms)
        updateData(RentObjectElementID.NUM_OF_FLOOR, state.numOfFloor)
    }

    fun updateFromState() {
        viewModel.rentObjectLiveData.value?.let { state ->
            updateData(RentObjectElementID.NAME, state.name)
            updateData(RentObjectElementID.DESCRIPTION, state.description)
            updateData(RentObjectElementID.TYPE, state.type)
            updateData(RentObjectElementID.COST, state.cost.toString())
            updateData(RentObjectElementID.NUM_OF_ROOM, state.numOfRooms)
            updateData(RentObjectElementID.NUM_OF_FLOOR, state.numOfFloor)
            // The photo is not pushed directly: it reaches the element through updatePhoto
            // whenever image1 emits.
            viewModel.image1.observe(updatePhoto)
        }
    }

    /**
     * Nothing is sent when the image or its bytes are null.
     */
    private val updatePhoto: (ImageFileData?) -> kotlin.Unit = { img -> img?.byteArray?.let { updateData(RentObjectElementID.PHOTO, PhotoDocFile(img.name, it, false)) } }

}
