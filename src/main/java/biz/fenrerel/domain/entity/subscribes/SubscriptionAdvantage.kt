/*
 * Wraps one line of text; two instances with equal text are equal.
 */
package biz.fenrerel.domain.entity.subscribes

data class SubscriptionAdvantage(val text: String)
