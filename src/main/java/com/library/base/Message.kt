package com.library.base

/**
 * A message a screen shows to the user (held by [BaseViewModel.message]).
 */
data class Message(val text: String, val isError: Boolean = false)
