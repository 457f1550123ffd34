package server;

/** The training part (virgo), free sport and video of the server stand-in (StandInServer). */
final class TrainingRoutes {

    TrainingRoutes(StandInServer server) {
    }
}
