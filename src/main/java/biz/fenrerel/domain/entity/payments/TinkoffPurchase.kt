/*
 * Holds a purchase's identifiers and sum; as a plain class, instances compare by reference.
 */
package biz.fenrerel.domain.entity.payments

class TinkoffPurchase(
    val idOrder : String,
    val idPayment : Long,
    val idTariff : Int,
    val idProduct : String,
    val sum : Int
)
