/*
 * Builds rent object use cases over two sources; the class holds no state and every call returns a
 * new object. The GetRentObjectsCacheUseCase built here is a dependency elsewhere: in
 * BookingModule's counter report builder, and in DocumentModule's booking list, booking days,
 * booking state and rent object calendar use cases. It must therefore be built before those, and
 * passing one cache instance to all of them keeps them on the same cache.
 */
package app.di3

import rentobjects.ListTypeObjectsRepository
import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.rent_objects.RentObject
import app.rentobjects.DelRentObjectsUseCase
import app.rentobjects.GetRentObjectByIdUseCase
import app.rentobjects.GetRentObjectsCacheUseCase
import app.rentobjects.GetRentObjectsTypesUseCase
import app.rentobjects.GetRentObjectsUseCase
import app.rentobjects.NewRentObjectUseCase
import app.rentobjects.SortingRentObjectsUseCase
import app.rentobjects.UpdateRentObjectUseCase

class RentObjectModule {

    fun provideRentRepositoryUseCase(repository: ListTypeObjectsRepository): DelRentObjectsUseCase {
        return DelRentObjectsUseCase(repository)
    }

    /**
     * GetRentObjectByIdUseCase, GetRentObjectsUseCase and GetRentObjectsCacheUseCase read from
     * RensaLiaRepository<RentObject>. The types, new, sorting, update and delete use cases use
     * ListTypeObjectsRepository instead.
     */
    fun provideRentListUseCase(dataManager: RensaLiaRepository<RentObject>): GetRentObjectByIdUseCase {
        return GetRentObjectByIdUseCase(dataManager)
    }

    fun provideRentDetailsUseCase(dataManager: RensaLiaRepository<RentObject>): GetRentObjectsUseCase {
        return GetRentObjectsUseCase(dataManager)
    }

    /**
     * This is the only provider of GetRentObjectsCacheUseCase in these modules.
     */
    fun provideRentSyncUseCase(dataManager: RensaLiaRepository<RentObject>): GetRentObjectsCacheUseCase {
        return GetRentObjectsCacheUseCase(dataManager)
    }

    fun provideRentPriceUseCase(repository: ListTypeObjectsRepository): GetRentObjectsTypesUseCase {
        return GetRentObjectsTypesUseCase(repository)
    }

    fun provideRentFilterUseCase(repository: ListTypeObjectsRepository): NewRentObjectUseCase {
        return NewRentObjectUseCase(repository)
    }

    fun provideRentStatusUseCase(repository: ListTypeObjectsRepository): SortingRentObjectsUseCase {
        return SortingRentObjectsUseCase(repository)
    }

    fun provideRentCalendarUseCase(repository: ListTypeObjectsRepository): UpdateRentObjectUseCase {
        return UpdateRentObjectUseCase(repository)
    }
}
