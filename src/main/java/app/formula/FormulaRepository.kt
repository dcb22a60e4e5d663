/*
 * Wraps four formula-related server calls as suspend functions that run on the injected
 * dispatcher. Each call builds an ApiRequest from a method name, a params object and an optional
 * list payload. It then builds a Gson TypeToken for the expected ApiResponse shape and passes both
 * to the inherited handleRequest. The outcome is converted with toResult, so callers always
 * receive a UseCaseResult.
 */
package app.formula

import app.net.ServerRequestSender
import repository.BaseRepository
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.calculations.Formula
import biz.fenrerel.domain.requests.MainRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import repository.CalculationRepository

/**
 * The sender is only handed to BaseRepository, and dispatcher overrides the CalculationRepository
 * property, so every call here switches onto it.
 */
class FormulaRepository(
        httpNetConnectionFactory: ServerRequestSender,
        override val dispatcher: CoroutineDispatcher
) : BaseRepository(httpNetConnectionFactory), CalculationRepository {

    override suspend fun saveFormula(formula: Formula): UseCaseResult<Unit?> {
        return withContext(dispatcher) {
            val request = ApiRequest("upd_formula", EmptyParamsHolder, listOf(formula))
            // The anonymous TypeToken subclass keeps the generic argument at runtime, which a
            // plain class literal would erase. The data slot is typed Nothing while the caller's
            // result type is Unit?.
            val responseType = object: TypeToken<ApiResponse<Nothing>>() {}.type
            val response = handleRequest<Unit?>(request, responseType)

            return@withContext toResult(response)
        }
    }

    override suspend fun calculate(formula: Formula): UseCaseResult<Unit?> {
        return withContext(dispatcher) {
            // Same request shape as saveFormula but sent under add_formula, with the formula as
            // the single element of the list payload.
            val request = ApiRequest("add_formula", EmptyParamsHolder, listOf(formula))
            val responseType = object: TypeToken<ApiResponse<Nothing>>() {}.type
            val response = handleRequest<Unit?>(request, responseType)

            return@withContext toResult(response)
        }
    }

    override suspend fun loadFormulas(): UseCaseResult<List<Formula>> {
        return withContext(dispatcher) {
            // There is no list payload to infer from, so the type argument Formula is given
            // explicitly.
            val request = ApiRequest<Formula>("get_list_formulas", EmptyParamsHolder)
            val responseListType = object: TypeToken<ApiResponse<List<Formula>>>() {}.type
            val response = handleRequest<List<Formula>>(request, responseListType)

            return@withContext toResult(response)
        }
    }

    override suspend fun getFormulaByLevel(idFormula: Int): UseCaseResult<Formula> {
        return withContext(dispatcher) {
            // The id goes in the params slot through MainRequest.GetById, with no list payload.
            val request = ApiRequest<Formula>("get_formula_by_id", MainRequest.GetById(idFormula))
            val responseType = object: TypeToken<ApiResponse<Formula>>() {}.type
            val response = handleRequest<Formula>(request, responseType)

            return@withContext toResult(response)
        }
    }
}
