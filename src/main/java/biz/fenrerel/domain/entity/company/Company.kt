/*
 * Wraps one numCompany string; as a data class, equality compares that string.
 */
package biz.fenrerel.domain.entity.company

data class Company(val numCompany: String)
