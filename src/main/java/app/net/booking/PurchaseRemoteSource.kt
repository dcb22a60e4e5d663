/*
 * Sends purchase records to the server. Each method converts its purchase with toDTO and wraps it
 * as the single data item of an ApiRequest with empty params. It then turns the typed reply into a
 * UseCaseResult on the injected dispatcher.
 */
package app.net.booking

import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.mappers.toDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.payments.GooglePurchase
import biz.fenrerel.domain.entity.payments.TinkoffPurchase
import purchases.PurchasesRepository
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import repository.BaseRepository
import com.google.gson.reflect.TypeToken

/**
 * The connection sender is only handed to BaseRepository, so unlike the profile and registration
 * sources it is not kept as a property here.
 */
internal class PurchaseRemoteSource(
    httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher
): PurchasesRepository, BaseRepository(httpNetConnectionFactory){

    /**
     * No payload is expected back, so the response is typed as ApiResponse<Unit>.
     */
    override suspend fun purchaseByTinkoff(purchase: TinkoffPurchase): UseCaseResult<Unit> = withContext(dispatcher) {
        ApiRequest(
            action = "purchase_by_tinkoff",
            params = EmptyParams,
            data = listOf(purchase.toDTO())
        )
            .sendRequest<Unit>(object : TypeToken<ApiResponse<Unit>>(){}.type)
            .toResult()
    }

    /**
     * This matches purchaseByTinkoff except for the "purchase" action and the purchase type that
     * is converted.
     */
    override suspend fun purchaseByGoogle(purchase: GooglePurchase): UseCaseResult<Unit> = withContext(dispatcher) {
        ApiRequest(
            action = "purchase",
            params = EmptyParams,
            data = listOf(purchase.toDTO())
        )
            .sendRequest<Unit>(object : TypeToken<ApiResponse<Unit>>(){}.type)
            .toResult()
    }


}
