package unnamed

/**
 * Kinds of reported records; each goes to its own log client, its name being the topic.
 */
enum class LogType {
    Log, Metric, Monitor, Track
}
