/*
 * Wraps a read-only list of ObjectSortIndex values as one sorting description.
 */
package biz.fenrerel.domain.entity.rent_objects

class ObjectsSortingInfo(
    val sortingInfo : List<ObjectSortIndex>
)
