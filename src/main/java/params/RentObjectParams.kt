package params

/**
 * Each subclass carries the filter values for one kind of rent object lookup.
 */
sealed class RentObjectParams {
    class RentObjectById(val id: Int) : RentObjectParams()
}
