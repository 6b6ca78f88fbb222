package com.zennenex.location

import android.location.Location

/** What LocationLiveData emits: loading, a location fix, or an error. */
sealed class LocationState {
    object Loading : LocationState()
    data class Success(val location: Location) : LocationState()
    data class Error(val errorType: ErrorType, val message: String) : LocationState()
}
