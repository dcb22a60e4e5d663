/*
 * Carries one id_list string as its only payload field.
 */
package biz.fenrerel.data.repositories.dto

class DelRentObjectsDTO(
    val id_list: String
)
