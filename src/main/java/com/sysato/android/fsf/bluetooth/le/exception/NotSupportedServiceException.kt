package com.sysato.android.fsf.bluetooth.le.exception

import java.util.UUID

/**
 * thrown when a service/characteristic is not supported
 * @property [serviceUUID] ServiceUUID
 * @property [characteristicUUID] CharacteristicUUID
 */
class NotSupportedServiceException(
    val serviceUUID: UUID,
    val characteristicUUID: UUID
) : Exception("serviceUUID: $serviceUUID, characteristicUUID: $characteristicUUID not supported")
