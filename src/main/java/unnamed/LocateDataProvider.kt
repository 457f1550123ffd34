/*
 * Declares a source of location info that may be absent.
 */
package unnamed

import com.sysato.networklib.provider.LocationInfo

interface LocateDataProvider {
    val locateData: LocationInfo?
}
