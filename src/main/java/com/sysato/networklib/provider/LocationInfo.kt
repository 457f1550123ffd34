package com.sysato.networklib.provider

/**
 * A location fix in degrees, sent with requests as lat/lng.
 */
class LocationInfo {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
