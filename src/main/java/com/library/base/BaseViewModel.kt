/*
 * Base ViewModel that keeps a message and a refresh signal, each in a private MutableLiveData that
 * is exposed as read-only LiveData.
 */
package com.library.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    var disableCloseActivityOnBackPress = false

    private val _message = MutableLiveData<Message>()
    val message: LiveData<Message>
        get() = _message

    fun setMessage(message: Message?) {
        _message.value = message
    }

    /**
     * Assigning null still counts as a set value, so a new observer gets null before any refresh()
     * call.
     */
    private val _refreshEvent = MutableLiveData<Unit>().apply { value = null }
    val refreshEvent: LiveData<Unit>
        get() = _refreshEvent

    fun refresh() {
        _refreshEvent.value = Unit
    }
}
