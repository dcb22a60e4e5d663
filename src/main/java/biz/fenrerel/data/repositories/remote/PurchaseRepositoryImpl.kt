/*
 * Reports purchases from two billing sources to the remote API through the inherited get. The
 * Tinkoff purchase is sent unchanged and its response becomes a UseCaseResult. The Google purchase
 * is first converted with toPayload and signals failure by throwing instead of returning a result.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.payments.GooglePurchase
import biz.fenrerel.domain.entity.payments.TinkoffPurchase
import com.google.gson.reflect.TypeToken
import s1.toPayload
import u1.HttpNetConnectionFactory
import x1.PurchaseRepository

class PurchaseRepositoryImpl(
    httpNetConnectionFactory: HttpNetConnectionFactory
) : BaseRepository(httpNetConnectionFactory),
    PurchaseRepository {

    override suspend fun purchaseWithGoogleBilling(purchase: GooglePurchase): Unit {
        val request = ApiRequest("purchase", purchase.toPayload())
        val response = get<Nothing>(request, object : TypeToken<ApiResponse<Nothing>>() {}.type)
        // A response without result_data counts as a failure, and the server's result_message
        // becomes the exception text that the caller must catch.
        if (response.result_data == null) {
            throw  Exception(response.result_message)
        }
    }

    override suspend fun purchaseWithTinkoffBilling(purchase: TinkoffPurchase): UseCaseResult<Unit> {
        val request = ApiRequest("purchase_by_tinkoff", purchase)
        val response = get<Unit>(request, object : TypeToken<ApiResponse<Unit>>() {}.type)
        return response.createUseCase()
    }

}
