/*
 * A user record that keeps its enabled state as an Int and exposes it as a Boolean.
 */
package biz.fenrerel.domain.entity.user

class User(
    val id: Int,
    val login: String,
    var name: String,
    var contacts: String,
    enabled: Boolean,
    val type: Int
) {
    // Stored as 1/0 rather than a boolean
    private var enabled = if (enabled) 1 else 0

    /**
     * Any stored value other than 1 reads as false, and the setter only ever writes 1 or 0.
     */
    var isEnabled: Boolean
        get() = enabled == 1
        set(value) {
            enabled = if (value) 1 else 0
        }
}
