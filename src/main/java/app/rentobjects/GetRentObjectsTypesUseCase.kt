package app.rentobjects

import rentobjects.ListTypeObjectsRepository

/** The rent object kinds the registration wizard lets the user tick. */
class GetRentObjectsTypesUseCase(private val repository: ListTypeObjectsRepository) {
    suspend operator fun invoke() = repository.getRegistrationObjects()
}
