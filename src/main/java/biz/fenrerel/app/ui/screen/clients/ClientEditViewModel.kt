/*
 * Exposes phone call, WhatsApp dialog and text message actions for the client screen. Each action
 * wraps one injected use case in runProcess from the base view model. The use cases are filled in
 * by domainComponent when the view model is constructed.
 */
package biz.fenrerel.app.ui.screen.clients

import android.app.Application

import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel

import javax.inject.Inject

import app.messaging.OpenWhatsAppDialogUseCase
import app.messaging.PhoneCallUseCase
import app.messaging.SendMessageUseCase

class ClientEditViewModel(application: Application) : BaseFragmentViewModel(application) {
    @Inject
    lateinit var openWhatsAppDialogUseCase: OpenWhatsAppDialogUseCase

    @Inject
    lateinit var phoneCallUseCase: PhoneCallUseCase

    @Inject
    lateinit var sendMessageUseCase: SendMessageUseCase

    /**
     * Injecting in init sets the lateinit use cases before any action method can reach them.
     * Otherwise, reading them would throw UninitializedPropertyAccessException.
     */
    init {
        domainComponent.inject(this)
    }

    fun call(phoneNumber: String) {
        runProcess({ phoneCallUseCase.execute(phoneNumber) })
    }

    /**
     * The WhatsApp dialog is opened with an empty message text.
     */
    fun openWhatsapp(phoneNumber: String) {
        runProcess({ openWhatsAppDialogUseCase.execute(phoneNumber, "") })
    }

    fun sendMessage(phoneNumber: String, message: String) {
        runProcess({ sendMessageUseCase.execute(phoneNumber, message) })
    }
}
