/*
 * Holds an id and name pair, stored through the BaseDbo base type.
 */
package biz.fenrerel.data.dto.booking_source

import biz.fenrerel.data._base.database.BaseDbo

data class RensaLiaDTO(val id: Int, val name: String) : BaseDbo()
