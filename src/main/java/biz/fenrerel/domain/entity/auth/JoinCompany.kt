/*
 * Pairs a nullable id with a company name, and toString returns only the name.
 */
package biz.fenrerel.domain.entity.auth

class JoinCompany(val id: Int?, val nameCompany: String) {
    override fun toString(): String {
        return nameCompany
    }
}
