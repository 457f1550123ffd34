package server;

/** Community, group rooms and live classes of the server stand-in (StandInServer). */
final class CommunityRoutes {

    CommunityRoutes(StandInServer server) {
    }
}
