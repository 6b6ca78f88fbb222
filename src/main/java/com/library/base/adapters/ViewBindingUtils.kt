package com.library.base.adapters

import android.view.View
import androidx.databinding.BindingAdapter

object ViewBindingUtils {

    /** GONE when [gone] is true, VISIBLE otherwise. */
    @JvmStatic
    @BindingAdapter("app:isGone")
    fun isGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }
}
