package com.library.dialogutils.searchdialog

import java.io.Serializable

/** One choice of a [SearchDialogFragment]. Serializable so the list can travel in arguments. */
data class SearchEntry(val id: String, val name: String) : Serializable
