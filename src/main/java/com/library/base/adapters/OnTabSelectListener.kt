package com.library.base.adapters

/** Callback of the app:onTabSelect binding (see [TabLayoutBindingUtils]). */
fun interface OnTabSelectListener {
    fun onTabSelect(position: Int)
}
