/*
 * Five error kinds, one of which each LocationState.Error carries as errorType.
 */
package com.zennenex.location

/** The kinds of LocationState.Error. */
enum class ErrorType {
    PERMISSION_DENIED_ERROR,
    GPS_NOT_ENABLE_ERROR,
    LOCATION_NOT_AVAILABLE,
    UN_SPECIFIED_LOCATION_ERROR,
    UN_SPECIFIED_GPS_ERROR
}
