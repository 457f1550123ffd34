package unnamed;

/**
 * Posted on EventBus by the device list's refresh entry; DeviceListActivity fetches the saved
 * devices again when it arrives.
 */
public class DeviceListRefreshEvent {
}
