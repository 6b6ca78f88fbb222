package com.calmeren.annapurna.business.data.utils

import android.content.Context
import android.net.ConnectivityManager
import com.calmeren.annapurna.di.AnnapurnaApp
import com.calmeren.customerhub.framework.utils.PreferencesUtils
import com.evretix.titan.business.utils.ApiResult
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

object NetworkUtils {

    const val NO_INTERNET = "No internet connection"

    /**
     * Runs [apiCall] on [dispatcher] and wraps its outcome: no network or an IOException gives
     * NetworkError, an HttpException gives GenericError with the HTTP code, anything else gives
     * GenericError without a code. Cancellation is not caught.
     */
    suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ApiResult<T> =
        withContext(dispatcher) {
            if (!isNetworkAvailable()) {
                ApiResult.NetworkError(NO_INTERNET)
            } else {
                try {
                    ApiResult.Success(apiCall())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    ApiResult.NetworkError(e.message)
                } catch (e: HttpException) {
                    ApiResult.GenericError(e.code(), e.message())
                } catch (e: Throwable) {
                    ApiResult.GenericError(null, e.message)
                }
            }
        }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = AnnapurnaApp.appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Headers sent with every call but login; user_id is empty when nobody is logged in.
     */
    fun getHttpHeaderMap(): Map<String, String> = mapOf(
        "Accept" to "application/json",
        "user_id" to (PreferencesUtils().getLoggedInData()?.profileDetails?.id?.toString() ?: "")
    )
}
