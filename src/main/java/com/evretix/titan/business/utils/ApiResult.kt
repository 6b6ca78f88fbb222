package com.evretix.titan.business.utils

/**
 *  Sealed class that represents all different possible outcomes from an api call.
 *  [Success]: A successful api call with a response body;
 *  [GenericError]: An api call that was made by the app successfully, but the server could not fulfill the response for some reason;
 *  [NetworkError]: The api call did not reach the server due to dropped connections or timeout.
 */
sealed class ApiResult<out T> {

    data class Success<T>(val data: T) : ApiResult<T>()

    /**
     * The covariant out T lets this ApiResult<Nothing> stand in for any ApiResult<T>.
     */
    data class GenericError(val code: Int?, val message: String?) : ApiResult<Nothing>()

    data class NetworkError(val message: String?) : ApiResult<Nothing>()

}
