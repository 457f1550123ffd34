package server;

/** Membership, payment, shop and the partner coach (no order is ever paid) of the server stand-in (StandInServer). */
final class MemberRoutes {

    MemberRoutes(StandInServer server) {
    }
}
