package server;

/** Courses: discovery, detail, comments, summary, records and levels of the server stand-in (StandInServer). */
final class CourseRoutes {

    CourseRoutes(StandInServer server) {
    }
}
