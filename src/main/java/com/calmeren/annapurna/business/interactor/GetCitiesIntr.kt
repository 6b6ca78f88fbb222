/*
 * Fetches the city list as a cold Flow of Resource values: loading first, then one success or
 * error. The request runs through NetworkUtils.safeApiCall on Dispatchers.IO, and an anonymous
 * ApiResponseHandler subclass turns the wrapped Response into the emitted Resource.
 */
package com.calmeren.annapurna.business.interactor

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.utils.ApiResponseHandler
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.res.cities.CitiesRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class GetCitiesIntr  @Inject constructor(
    private val userNetworkDataSource: UserNetworkDataSource
) {
    /**
     * Nothing runs until the flow is collected, so each collection repeats the whole request.
     */
    operator fun invoke()
    : Flow<Resource<CitiesRes>> =
        flow {
            emit(Resource.loading())

            val apiResult = NetworkUtils.safeApiCall(Dispatchers.IO) {
                userNetworkDataSource.getCities()
            }
            val result =
                object : ApiResponseHandler<Response<CitiesRes>, CitiesRes>(
                    response = apiResult
                ) {
                    override suspend fun handleSuccess(response: Response<CitiesRes>): Resource<CitiesRes> {
                        // A null body or an empty collection is not a success; for example, an
                        // empty list from a 200 reply becomes an error whose text begins with
                        // "200".
                        return if (response.body() != null && response.body()?.isEmpty() == false){
                            Resource.success(response.body())
                        } else{
                            try{
                                Resource.error(Throwable("${response.code()} ${response.message()}"))
                            } catch (e:Exception){
                                Resource.error(Throwable("${response.errorBody()}"))
                            }
                        }
                    }
                }.getResult()

            emit(result)
        }
}
