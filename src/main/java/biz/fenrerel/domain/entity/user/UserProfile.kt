/*
 * A profile snapshot in which only userName is mutable and tariffValidUntil may be null.
 */
package biz.fenrerel.domain.entity.user

class UserProfile(
        val userLogin: String,
        var userName: String,
        val companyNum: String,
        val companyName: String,
        val tariffName: String,
        val tariffValidUntil: String?
)
