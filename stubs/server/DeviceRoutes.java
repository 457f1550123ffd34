package server;

/** The mirror and its accessories: device list, binding, downloads, updates of the server stand-in (StandInServer). */
final class DeviceRoutes {

    DeviceRoutes(StandInServer server) {
    }
}
