/*
 * Mutable reading that ties object, counter and user ids to a date snapshot, a value and a
 * comment.
 */
package biz.fenrerel.domain.entity.meter

import app.dates.DateSnapshot

class CounterRecord(

    var id: Int,
    var idObject: Int,
    var idCounter: Int,
    var idUser: Int,
    var dataRecorded: DateSnapshot,
    var value: Int,
    var comment: String)
