package actions

/**
 * Rent object actions of the rent object data manager; the lowercased name is the server action.
 */
enum class RentObjectAction {
    GET_RENT_OBJECTS,
    GET_RENT_OBJECT_BY_ID,
    ADD_RENT_OBJECT,
    UPD_RENT_OBJECT
}
