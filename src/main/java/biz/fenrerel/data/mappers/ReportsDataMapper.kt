/*
 * Declares toEntityRoom on DaysPeriodForReport; it takes no arguments and returns Unit.
 */
package biz.fenrerel.data.mappers

import biz.fenrerel.domain.entity.reports.DaysPeriodForReport

fun DaysPeriodForReport.toEntityRoom() {
}
