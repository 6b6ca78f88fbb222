/*
 * Fetches one user's lead list as a cold Flow of Resource values: loading first, then one success
 * or error. The id goes to UserNetworkDataSource.getLeadList via NetworkUtils.safeApiCall on
 * Dispatchers.IO, and an anonymous ApiResponseHandler subclass turns the wrapped Response into the
 * emitted Resource.
 */
package com.calmeren.annapurna.business.interactor

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.utils.ApiResponseHandler
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.res.leadlist.LeadListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

class GetLeadListIntr  @Inject constructor(
    private val userNetworkDataSource: UserNetworkDataSource
) {
    operator fun invoke(userid:String?)
    : Flow<Resource<LeadListRes>> =
        flow {
            emit(Resource.loading())

            val apiResult = NetworkUtils.safeApiCall(Dispatchers.IO) {
                // toString on a null id gives the literal text "null", so the request is still
                // sent.
                userNetworkDataSource.getLeadList(userid.toString())
            }
            val result =
                object : ApiResponseHandler<Response<LeadListRes>, LeadListRes>(
                    response = apiResult
                ) {
                    override suspend fun handleSuccess(response: Response<LeadListRes>): Resource<LeadListRes> {
                        // Success needs a body whose leadList is present and non-empty; a null
                        // leadList or zero leads both fall through to an error carrying the status
                        // code and message.
                        return if (response.body() != null && response.body()?.leadList?.isEmpty() == false){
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
