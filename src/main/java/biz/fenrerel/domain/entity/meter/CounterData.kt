/*
 * Counter entry with an object name, a record date and values kept in one string.
 */
package biz.fenrerel.domain.entity.meter

import app.booking.DomainEntity
import java.util.Date

class CounterData(val id: Int, val objectName: String, val dateRecorded: Date, val counterValues: String): DomainEntity
