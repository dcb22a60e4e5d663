/*
 * Holds one API call to send: an action name, its params object, and optionally a list of domain
 * entities, a device fingerprint and sync info.
 */
package biz.fenrerel.data._base.api

import app.booking.DomainEntity
import biz.fenrerel.data._base.sync_data.SyncInfo
import biz.fenrerel.domain.entity.device.DeviceFingerPrint

/**
 * Open, so it can be subclassed; data defaults to null, so a request may carry params alone.
 */
open class ApiRequest<T : DomainEntity>(
    val action             : String,
    val params             : Any, //Data class with certain params for certain action
    val data               : List<T>? = null,
    val device_finger_print: DeviceFingerPrint? = null,
    val sync_info          : SyncInfo? = null
)
