/*
 * Builds getter and setter use cases for app settings, split by where each value lives. The two
 * ban flags for other users' bookings go through the remote company settings source, while chess
 * cell widths, receipt language and the data sync setting use LocalParamsRepository. The class
 * holds no state and every call returns a new object. Each get use case has a set counterpart
 * built from the same source type, except data sync, which is a single object over local params.
 */
package app.di3

import locale.LocaleSystemRepository
import sync.DataSyncSetting
import datasource.CompanySettingsRemoteDataSource as RemoteDataSourceB
import app.lookup.FallbackLookup
import app.lookup.SystemLookup
import params.LocalParamsRepository
import app.settings.GetBanChangeOthersBookingsUseCase
import app.settings.GetBanOpenOthersBookingsUseCase
import app.settings.GetChessCellWidthDpInLandscapeUseCase
import app.settings.GetChessCellWidthDpInPortraitUseCase
import app.settings.GetReceiptLanguageUseCase
import app.settings.SetBanChangeOthersBookingsUseCase
import app.settings.SetBanOpenOthersBookingsUseCase
import app.settings.SetChessCellWidthDpInLandscapeUseCase
import app.settings.SetChessCellWidthDpInPortraitUseCase
import app.settings.SetReceiptLanguageUseCase

class LocaleSettingsModule {
    fun provideLocaleUseCase(repository : RemoteDataSourceB) : GetBanChangeOthersBookingsUseCase {
        return GetBanChangeOthersBookingsUseCase(repository)
    }

    fun provideLocaleListUseCase(repository : RemoteDataSourceB) : GetBanOpenOthersBookingsUseCase {
        return GetBanOpenOthersBookingsUseCase(repository)
    }

    fun provideChessCellWidthDpInLandscapeUseCase(paramsRepository: LocalParamsRepository) : GetChessCellWidthDpInLandscapeUseCase {
        return GetChessCellWidthDpInLandscapeUseCase(paramsRepository)
    }

    fun provideChessCellWidthDpInPortraitUseCase(paramsRepository: LocalParamsRepository) : GetChessCellWidthDpInPortraitUseCase {
        return GetChessCellWidthDpInPortraitUseCase(paramsRepository)
    }

    fun provideReceiptLanguageUseCase(repository: LocalParamsRepository, localeSystemRepository: LocaleSystemRepository) : GetReceiptLanguageUseCase {
        // The receipt language getter gets two lookups, one over stored params and one over the
        // system locale. Which one takes precedence is decided inside GetReceiptLanguageUseCase,
        // not here. The setter below takes only LocalParamsRepository.
        return GetReceiptLanguageUseCase(FallbackLookup(repository), SystemLookup(localeSystemRepository))
    }

    fun provideDataSyncSetting(repository: LocalParamsRepository) : DataSyncSetting {
        return DataSyncSetting(repository)
    }

    /**
     * The setters for the ban flags use the same remote source type as their getters above.
     */
    fun provideSetBanChangeOthersBookingsUseCase(repository : RemoteDataSourceB)  : SetBanChangeOthersBookingsUseCase {
        return SetBanChangeOthersBookingsUseCase(repository)
    }

    fun provideSetBanOpenOthersBookingsUseCase(repository : RemoteDataSourceB) : SetBanOpenOthersBookingsUseCase {
        return SetBanOpenOthersBookingsUseCase(repository)
    }

    fun provideSetChessCellWidthDpInLandscapeUseCase(paramsRepository: LocalParamsRepository) : SetChessCellWidthDpInLandscapeUseCase {
        return SetChessCellWidthDpInLandscapeUseCase(paramsRepository)
    }

    fun provideSetChessCellWidthDpInPortraitUseCase(paramsRepository: LocalParamsRepository) : SetChessCellWidthDpInPortraitUseCase {
        return SetChessCellWidthDpInPortraitUseCase(paramsRepository)
    }

    fun provideSetReceiptLanguageUseCase(repository: LocalParamsRepository) : SetReceiptLanguageUseCase {
        return SetReceiptLanguageUseCase(repository)
    }
}
