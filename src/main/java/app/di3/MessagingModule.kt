/*
 * Builds the device fingerprint provider and the messaging and calling use cases; the class holds
 * no state and each call returns a new object. Three message use cases share the
 * SendingMessageService type. The fingerprint provider made here feeds the auth, registration and
 * tariff use cases in AuthModule, CompanyAuthModule and BookingModule.
 */
package app.di3

import app.config.AppBuildConfig
import app.config.AppRepository
import app.messaging.OpenWhatsAppDialogUseCase
import app.messaging.PhoneCallUseCase
import app.messaging.SendImageMessageUseCase
import app.messaging.SendMessageUseCase
import app.messaging.SendingMessageService
import app.messaging.SystemCaller
import device.fingerprint.DeviceFingerprintProvider

class MessagingModule {
    fun provideAppConfigUseCase(repository: AppRepository,appBuildConfig : AppBuildConfig) : DeviceFingerprintProvider {
        return DeviceFingerprintProvider(repository, appBuildConfig)
    }

    fun provideSendMessageUseCase(sendingMessageService : SendingMessageService) : OpenWhatsAppDialogUseCase {
        return OpenWhatsAppDialogUseCase(sendingMessageService)
    }

    fun provideSystemCallUseCase(systemCaller: SystemCaller) : PhoneCallUseCase {
        return PhoneCallUseCase(systemCaller)
    }

    fun provideSendMessageStatusUseCase(sendingMessageService : SendingMessageService) : SendImageMessageUseCase {
        return SendImageMessageUseCase(sendingMessageService)
    }

    fun provideSendMessageReportUseCase(sendingMessageService : SendingMessageService) : SendMessageUseCase {
        return SendMessageUseCase(sendingMessageService)
    }
}
