package nutrition

/**
 * Meals a booking can include.
 */
enum class MealType {
    BREAKFAST,
    LUNCH,
    DINNER
}
