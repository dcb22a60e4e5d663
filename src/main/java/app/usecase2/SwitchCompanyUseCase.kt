/*
 * Switches the active company by asking the remote repository to choose a booking plan. If that
 * succeeds with data, it loads the returned company number locally and then saves the auth result.
 * On failure it returns the result as it came, with no local changes.
 */
package app.usecase2

import contracts.RemoteAuthRepository
import app.auth.SaveAuthInfoUseCase
import device.fingerprint.CompanyLookup

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.CommonCompany
import biz.fenrerel.domain.entity.company.Company

class SwitchCompanyUseCase(
    private val remoteRepository: RemoteAuthRepository,
    private val switchCompanyLocalStore: CompanyLookup,
    private val setAuthInfoNumUseCase: SaveAuthInfoUseCase,
    ) {
    suspend fun switchCompany(company: CommonCompany): UseCaseResult<AuthResult> {
        val result = remoteRepository.chooseBookingPlan(company)

        if (result.status != UseCaseResult.Status.SUCCESS) return result

        // A success whose data is null also returns early, so neither local update runs.
        val authResult = result.data ?: return result

        switchCompanyLocalStore.loadCompany(Company(authResult.numCompany))
        setAuthInfoNumUseCase.saveAuthInfo(authResult)

        return result
    }
}
