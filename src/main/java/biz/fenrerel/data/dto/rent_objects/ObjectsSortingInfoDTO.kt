/*
 * Wraps a list of ObjectSortIndex values so that a whole sort order can be stored as one database
 * object.
 */
package biz.fenrerel.data.dto.rent_objects

import biz.fenrerel.data._base.database.BaseDbo
import biz.fenrerel.domain.entity.rent_objects.ObjectSortIndex

class ObjectsSortingInfoDTO(val sortingInfo: List<ObjectSortIndex>) : BaseDbo()
