package app.query

import biz.fenrerel.domain.entity.UseCaseResult
import com.elmelin.printforms.entity.PrintForm

/**
 * Source of the print forms a receipt can be drawn with.
 */
interface QueryStore {
    fun execute(): UseCaseResult<List<PrintForm>>
}
