/*
 * Two suspending calls: one loads the UserProfile, and the other sends a UserRequest.Profile name
 * change. Each reports its outcome as a UseCaseResult.
 */
package profile

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.UserProfile
import biz.fenrerel.domain.requests.UserRequest

/** The signed-in user's profile. */
interface ProfileSource {
    suspend fun getProfile(): UseCaseResult<UserProfile>
    suspend fun setProfileName(profile: UserRequest.Profile): UseCaseResult<Any?>
}
