package registration

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.requests.UserRequest

/** Registers a new user, alone with a new company or joining an existing one. */
interface RegistrationSource {
    suspend fun register(registration: UserRequest.Registration, print: DeviceFingerPrint): UseCaseResult<AuthResult>
    suspend fun registerAndJoinCompany(company: UserRequest.RegAndJoinCompany, print: DeviceFingerPrint): UseCaseResult<AuthResult>
}
