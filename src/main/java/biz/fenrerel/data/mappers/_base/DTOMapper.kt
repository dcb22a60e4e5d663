package biz.fenrerel.data.mappers._base

/**
 * Converts between a domain entity and its transfer object; a null function means that direction is not supported.
 */
interface DTOMapper<ENTITY, DTO> {
    val dataToEntity: ((DTO?) -> ENTITY?)?
    val entityToData: ((ENTITY?) -> DTO?)?
}
