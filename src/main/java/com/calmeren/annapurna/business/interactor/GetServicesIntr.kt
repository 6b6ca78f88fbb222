/*
 * Exposes the service list request as a cold Flow: each collection emits a loading state, runs
 * userNetworkDataSource.getServices() through NetworkUtils.safeApiCall on Dispatchers.IO, then
 * hands that result to an ApiResponseHandler whose getResult() yields the one final Resource that
 * is emitted.
 */
package com.calmeren.annapurna.business.interactor

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.utils.ApiResponseHandler
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class GetServicesIntr @Inject constructor(private val userNetworkDataSource: UserNetworkDataSource) {

    operator fun invoke(): Flow<Resource<ServiceRes>> = flow {

        emit(Resource.loading())
        val apiResult = NetworkUtils.safeApiCall(Dispatchers.IO) { userNetworkDataSource.getServices() }
        val result = object : ApiResponseHandler<Response<ServiceRes>, ServiceRes>(
            response = apiResult
        ) {
            override suspend fun handleSuccess(resultObj : Response<ServiceRes>): Resource<ServiceRes> {
                // A body that is present but empty counts as a failure, not a success; for
                // example, an empty body with status 200 and message OK becomes an error reading
                // "200 OK".
                return if(resultObj.body()!=null && !resultObj.body()?.isEmpty()!!)
                    Resource.success(resultObj.body())
                else
                    try{
                        Resource.error(Throwable(resultObj.code().toString()+" "+resultObj.message()))
                    }catch(e:Exception){
                        Resource.error(Throwable(resultObj.errorBody().toString()))
                    }
            }

        }.getResult()

        emit(result)
    }
}
