package unnamed

/**
 * The training page provider of this device: pages go into the training activity's container
 * (see TrainingPageProvider); this device shows no device-info page of its own.
 */
class DeviceInfoHandler : TrainingPageProvider() {
    override fun onShowDeviceInfo() {
    }
}
