package com.calmeren.annapurna.business.data.utils

/**
 * One state of a request: loading, a success with its data, or an error with its cause.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Throwable?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
