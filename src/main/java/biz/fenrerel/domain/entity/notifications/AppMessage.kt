/*
 * Message with an optional link; UserAction maps SHOWN, OPEN and CLOSED to ids 1, 2 and 3.
 */
package biz.fenrerel.domain.entity.notifications

class AppMessage(val id: Int, val message: String, val callAction: Int, val link: String?) {

    enum class UserAction(val idAction: Int) {
        SHOWN(1), OPEN(2), CLOSED(3)
    }

}
