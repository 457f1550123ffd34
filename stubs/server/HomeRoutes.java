package server;

/** Home feed, Mine, settings, account security and messages of the server stand-in (StandInServer). */
final class HomeRoutes {

    HomeRoutes(StandInServer server) {
    }
}
