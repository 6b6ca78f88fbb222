/*
 * Wraps the data source's login call for callers that collect Resources. The network outcome first
 * passes through safeApiCall and then through an ApiResponseHandler, and this file decides only
 * its success case.
 */
package com.calmeren.annapurna.business.interactor

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.utils.ApiResponseHandler
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.res.login.LoginRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Cold flow: loading first, then the login outcome. A blank body status is a failed login and is
 * reported with the body's error text.
 */
class LoginIntr @Inject constructor(
    private val userNetworkDataSource: UserNetworkDataSource
) {
    operator fun invoke(mobno: String, pass: String): Flow<Resource<LoginRes>> = flow {
        emit(Resource.loading())
        // With no connection, safeApiCall returns NetworkError without calling the data source.
        val call = NetworkUtils.safeApiCall(Dispatchers.IO) {
            userNetworkDataSource.login(mobno, pass)
        }
        val result = object : ApiResponseHandler<Response<LoginRes>, LoginRes>(call) {
            override suspend fun handleSuccess(resultObj: Response<LoginRes>): Resource<LoginRes> {
                val body = resultObj.body()
                // Retrofit gives a null body for a non-2xx reply, so that case also counts as a
                // failure.
                return if (!body?.status.isNullOrEmpty()) {
                    Resource.success(body)
                } else {
                    // Example: a 401 Unauthorized reply has a null body and gives the message "401
                    // Unauthorized"; a body with an empty status uses its own error text.
                    Resource.error(Throwable(body?.error ?: "${resultObj.code()} ${resultObj.message()}"))
                }
            }
        }.getResult()
        emit(result)
    }
}
