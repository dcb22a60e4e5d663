/*
 * Holds only the recipient address, to_email, for an invitation.
 */
package biz.fenrerel.data.repositories.dto

class InviteUserDTO(val to_email: String);
