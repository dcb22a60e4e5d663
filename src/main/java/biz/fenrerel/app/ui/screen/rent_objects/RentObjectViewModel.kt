/*
 * Holds the editable state of one rent object for a screen and saves it through injected use
 * cases. The screen first calls getRentedObjectById or newRentedObjectById to fill the state.
 * saveRentObject maps that state back to a domain object and inserts or updates it through
 * runProcess. When that process finishes, it stores the bytes of photo 1 from image1. getImageFile
 * loads photo 1 into image1 on an IO coroutine.
 */
package biz.fenrerel.app.ui.screen.rent_objects

import app.files.GetRentObjectImageFileUseCase
import app.files.SaveRentObjectImageFileUseCase
import app.rentobjects.GetRentObjectByIdUseCase
import app.rentobjects.NewRentObjectUseCase
import app.rentobjects.UpdateRentObjectUseCase
import app.form.PhotoGalleryField
import app.livedata.LiveDataWrapper
import app.livedata.MutableValueSource
import android.app.Application
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.rent_objects.RentObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.RentObjectMapper
import mapper.RentObjectState
import image.ImageFileData

class RentObjectViewModel(application: Application) : BaseFragmentViewModel(application) {
    @Inject lateinit var getRentObjectByIdUseCase: GetRentObjectByIdUseCase
    @Inject lateinit var updateRentObjectUseCase: UpdateRentObjectUseCase
    @Inject lateinit var newRentObjectUseCase: NewRentObjectUseCase
    @Inject lateinit var getRentObjectImageFileUseCase: GetRentObjectImageFileUseCase
    @Inject lateinit var saveRentObjectImageFileUseCase: SaveRentObjectImageFileUseCase

    // current state of photo #1
    val image1 = MutableValueSource<ImageFileData?>(null)

    /**
     * Private writable source, exposed read-only as rentObjectLiveData; it stays null until one of
     * the two load methods sets it.
     */
    private val _rentObjectLiveData = MutableValueSource<RentObjectState?>(null)
    val rentObjectLiveData: LiveDataWrapper<RentObjectState?> = _rentObjectLiveData

    init {
        // Fills the lateinit use case fields; reading any of them before this throws.
        domainComponent.inject(this)
    }

    fun saveRentObject(pictures: PhotoGalleryField) {
        // With no state loaded, saving silently does nothing.
        _rentObjectLiveData.value?.let {
            val ro = RentObjectMapper.toDomain(it)

            runProcess( // save rent object
                processStart = {
                    // id -1 marks a rent object that is not stored yet
                    if (ro.id == -1) {
                        newRentObjectUseCase(ro)
                    } else {
                        updateRentObjectUseCase(ro)
                    }
                },

                processFinish = { _: Nothing?, _: String? ->
                    // save rent object images
                    if (pictures.hasPictures()) {
                        // Only photo 1 is saved; a null image or null byte array skips it without
                        // a message.
                        image1.value?.let { img ->
                            img.byteArray?.let {
                                // A failed image save shows the message instead of propagating out
                                // of processFinish.
                                try {
                                    saveRentObjectImageFileUseCase(1, ro.id, it)
                                } catch (e: Exception) {
                                    showErrorMessage(e.message.toString())
                                }
                            }
                        }
                    }
                },
                isSuccessFinish = true
            )
        }
    }

    fun getImageFile(idRentObject: Int, pos: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only position 1 is handled; other positions load nothing and report no error.
                // This runs on an IO thread, so the value is posted to the main thread.
                when (pos) {
                    1 -> image1.postValue(ImageFileData(pos, getRentObjectImageFileUseCase(pos, idRentObject)))
                }
            } catch (e: Exception) {
                showErrorMessage(e.message.toString())
            }
        }
    }

    fun getRentedObjectById(idRentObject: Int) {
        // The fetched domain object is mapped to screen state only once the process finishes.
        runProcess({ getRentObjectByIdUseCase(idRentObject) },
            processFinish = { ro: RentObject, _: String? -> _rentObjectLiveData.value = RentObjectMapper.toState(ro) }
        )
    }

    fun newRentedObjectById() {
        // The -1 id sends a later saveRentObject call down the insert path with
        // newRentObjectUseCase.
        _rentObjectLiveData.value = RentObjectMapper.toState(RentObject(-1, "", "", 0, 1, 1, 0, 0))
    }
}
