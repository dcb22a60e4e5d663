package biz.fenrerel.data.mappers._base

/**
 * Converts between a domain entity and its Room row; a null function means that direction is not supported.
 */
interface DBOMapper<ENTITY, DBO> {
    val dataToEntity: ((DBO?) -> ENTITY?)?
    val entityToData: ((ENTITY?) -> DBO?)?
}
