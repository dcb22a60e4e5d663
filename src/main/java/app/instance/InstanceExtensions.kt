/*
 * Converts any DomainEntity by returning Instance.getInstance(), ignoring the receiver.
 */
package app.instance

fun DomainEntity.toInstance(): Instance {
    return Instance.getInstance()
}
