package entity

/**
 * Entity kinds kept in summary_data_info; the lowercased name is the sync table name.
 */
enum class EntityType {
    BOOKING,
    LIST_BOOKING_SOURCE,
    ROOM
}
