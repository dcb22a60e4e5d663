/*
 * Builds the read and save use cases for the last auth info over LocalParamsRepository;
 * AuthModule, CompanyAuthModule and UserModule take these as inputs.
 */
package app.di3

import app.auth.GetLastAuthInfoUseCase
import app.auth.SaveAuthInfoUseCase
import params.LocalParamsRepository

class LocalParamsModule {
    fun provideLocalParamsUseCase(localParamsRepository: LocalParamsRepository): GetLastAuthInfoUseCase {
        return GetLastAuthInfoUseCase(localParamsRepository)
    }

    fun provideLocalParamsSetUseCase(localParamsRepository : LocalParamsRepository): SaveAuthInfoUseCase {
        return SaveAuthInfoUseCase(localParamsRepository)
    }
}
