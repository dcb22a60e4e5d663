/*
 * Holds one API call that carries exactly one domain entity, which must be given, with optional
 * device fingerprint and sync info.
 */
package biz.fenrerel.data._base.api

import app.booking.DomainEntity
import biz.fenrerel.data._base.sync_data.SyncInfo
import biz.fenrerel.domain.entity.device.DeviceFingerPrint

/**
 * Not a subclass of ApiRequest, so it cannot be passed where an ApiRequest is expected.
 */
class ApiRequestSingle<T : DomainEntity>(
    val action             : String,
    val params             : Any, //Data class with certain params for certain action
    val data               : T,
    val device_finger_print: DeviceFingerPrint? = null,
    val sync_info          : SyncInfo? = null
)
