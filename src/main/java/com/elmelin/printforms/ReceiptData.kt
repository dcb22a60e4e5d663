package com.elmelin.printforms

import java.util.Date

class ReceiptData(
    //Date of creating receipt
    val dateReceipt: Date,
    //Receipt number
    var numReceipt: String,
    //Nights count
    val nights: Int,
    //Date check-in
    val dateCheckIn: Date,
    //Date check-out
    val dateCheckOut: Date,
    //Time check-in
    val timeCheckIn: String,
    //Time check-out
    val timeCheckOut: String,
    //Name of client
    val fullNameGuest: String,
    //Number of guest
    val guestCount: Int,
    //Name of object
    val rentObjectName: String,
    //Address of object
    val rentObjectAddress: String,
    //Contact number for receipt this booking
    val contactNumber: String,
    //Prepayment
    val prepayment: String,
    //Total cost
    val totalCost: String,
    //Stamp of booking
    val stamp: ReceiptStatus
) {
    enum class ReceiptStatus {
        BOOKED, PAID
    }
}
