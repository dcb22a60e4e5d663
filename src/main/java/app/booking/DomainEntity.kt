package app.booking

/**
 * Marker for the domain types that travel in ApiRequest/ApiResponse and are kept by the data managers.
 */
interface DomainEntity
