package server;

/** Web pages, Flutter bridges, remote config, logging and log upload of the server stand-in (StandInServer). */
final class WebRoutes {

    WebRoutes(StandInServer server) {
    }
}
