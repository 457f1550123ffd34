package server;

/** Plans, assessment and challenges of the server stand-in (StandInServer). */
final class PlanRoutes {

    PlanRoutes(StandInServer server) {
    }
}
