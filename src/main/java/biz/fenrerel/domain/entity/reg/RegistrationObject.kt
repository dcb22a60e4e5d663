/*
 * Named entry whose checked flag and count can change; count starts at one.
 */
package biz.fenrerel.domain.entity.reg

class RegistrationObject (
    val name : String,
    var isChecked : Boolean,
    var count : Int = 1
)
