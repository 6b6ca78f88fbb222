/*
 * Converts an ApiResult into a Resource. Both error variants become Resource.error carrying the
 * result's message. A successful result with a non-null payload goes to the subclass's
 * handleSuccess, and one with a null payload becomes an error.
 */
package com.calmeren.annapurna.business.data.utils

import com.evretix.titan.business.utils.ApiResult

abstract class ApiResponseHandler<ApiResponse, Data>(private val response: ApiResult<ApiResponse>) {
    suspend fun getResult(): Resource<Data> =
        when (response) {
            is ApiResult.GenericError -> Resource.error(Throwable(response.message))

            is ApiResult.NetworkError -> Resource.error(Throwable(response.message))

            is ApiResult.Success -> if (response.data != null)
                handleSuccess(response.data)
            else Resource.error(Throwable("No response from api"))
        }

    /**
     * It is called only from getResult, and only with a non-null payload.
     */
    abstract suspend fun handleSuccess(resultObj: ApiResponse): Resource<Data>
}
