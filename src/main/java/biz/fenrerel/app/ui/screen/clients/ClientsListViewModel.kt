/*
 * Supplies the clients list screen with data and handles a client lookup. getClientsList posts a
 * fixed list of two clients to clientsListLiveData from an IO coroutine, and the fragment observes
 * that LiveData. getClientById runs the injected use case through runProcess. When it finishes, it
 * asks the main events dispatcher to navigate to the client edit screen.
 */
package biz.fenrerel.app.ui.screen.clients

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.clients.ClientEntity
import biz.fenrerel.domain.entity.clients.ContactEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import clients.GetClientByIdUseCase

class ClientsListViewModel(application: Application) :
    BaseFragmentViewModel(application = application) {

    /**
     * Filled by domainComponent.inject in init, so it is set before any method can run.
     */
    @Inject
    lateinit var getClientByIdUseCase: GetClientByIdUseCase

    val clientsListLiveData = MutableLiveData<List<ClientEntity>>()

    init {
        domainComponent.inject(this)
    }

    /**
     * Waits 1000 ms before the lookup; on success the client card opens (the lookup's client is not passed on).
     */
    fun getClientById(id: Int) {
        runProcess(
            processStart = {
                delay(1000L)
                getClientByIdUseCase.execute(id = id)
            },
            processFinish = { _, _ ->
                mainEventsDispatcher?.dispatchEvent { navigate(ClientsListFragmentDirections.actionClientsListFragmentToClientEditFragment()) }
            }
        )
    }

    fun getClientsList() {
        // This runs off the main thread, so the list must be sent through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            clientsListLiveData.postValue(
                listOf(
                    ClientEntity(
                        id = 1,
                        fullName = "Boris",
                        contacts = listOf(
                            ContactEntity(
                                id = 1,
                                type = 1,
                                value = "+70000000001"
                            )
                        )
                    ),
                    ClientEntity(
                        id = 2,
                        fullName = "Vera",
                        contacts = listOf(
                            ContactEntity(
                                id = 2,
                                type = 1,
                                value = "+70000000002"
                            )
                        )
                    )
                )
            )
        }
    }
}
