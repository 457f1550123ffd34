package server;

/** Realtime and device services: IoT passport, RTM channel, push, voice assistant, music of the server stand-in (StandInServer). */
final class RealtimeRoutes {

    RealtimeRoutes(StandInServer server) {
    }
}
