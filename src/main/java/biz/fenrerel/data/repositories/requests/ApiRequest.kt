/*
 * Generic request envelope pairing an action name with optional typed parameters and an optional
 * device fingerprint.
 */
package biz.fenrerel.data.repositories.requests

import biz.fenrerel.domain.entity.device.DeviceFingerPrint

class ApiRequest<T>(
    val action: String,
    val params: T?,
    val device_finger_print: DeviceFingerPrint? = null // уникальный данные пользователя
)
