/*
 * Exposes the login call to the auth UI as LiveData. It turns the Flow returned by LoginIntr into
 * LiveData, and the flow is collected on Dispatchers.IO.
 */
package com.calmeren.annapurna.framework.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.domain.res.login.LoginRes
import com.calmeren.annapurna.business.interactor.LoginIntr
import com.calmeren.customerhub.framework.utils.PreferencesUtils
import com.library.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class AuthViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val loginIntr: LoginIntr
) : BaseViewModel() {

    /**
     * This is created directly rather than injected, and AuthFragment uses it to store the
     * session.
     */
    val preferencesUtils = PreferencesUtils()

    /**
     * Every call returns a new LiveData, and the flow only starts once that LiveData gets an
     * active observer.
     */
    fun login(mobno: String, pass: String): LiveData<Resource<LoginRes>> = loginIntr(mobno, pass).asLiveData(Dispatchers.IO)
}
