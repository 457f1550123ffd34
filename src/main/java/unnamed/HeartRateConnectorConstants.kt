/*
 * Declares connectorName, a string constant visible only within this module.
 */
package unnamed

internal const val connectorName = "HRMHeartRateConnector"
