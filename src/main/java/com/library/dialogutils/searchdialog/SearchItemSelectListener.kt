/*
 * Callback that SearchDialogFragment calls with the tapped entry once it has dismissed itself.
 */
package com.library.dialogutils.searchdialog

interface SearchItemSelectListener {
    fun onItemSelected(item: SearchEntry)
}
