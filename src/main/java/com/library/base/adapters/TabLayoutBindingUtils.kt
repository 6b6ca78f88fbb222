/*
 * Two-way binding for a TabLayout's selected position: the setter selects the tab, the getter
 * reads the position back, and the listener adapter fires the inverse-binding event and an
 * optional callback on each selection.
 */
package com.library.base.adapters

import android.util.Log
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.google.android.material.tabs.TabLayout

object TabLayoutBindingUtils {
    private const val TAG = "TabLayoutBindingUtils"

    @BindingAdapter(value = ["app:selectedTabPosition"], requireAll = false)
    @JvmStatic
    fun setCurrentSelectedPosition(tabLayout: TabLayout, selectedTabPosition: Int) {
        Log.i(TAG, "setCurrentSelectedPosition: $selectedTabPosition")
        // The position is not range-checked, and getTabAt gives null outside 0 until tabCount.
        tabLayout.selectTab(tabLayout.getTabAt(selectedTabPosition), true)
    }

    @InverseBindingAdapter(attribute = "app:selectedTabPosition", event = "onTabSelectChangeAttr")
    @JvmStatic
    fun getCurrentSelectedPosition(tabLayout: TabLayout): Int {
        // Generated binding code calls this after onTabSelectChangeAttr fires, to copy the
        // position back into the bound property.
        return tabLayout.selectedTabPosition
    }

    @BindingAdapter(
        value = ["app:onTabSelect", "onTabSelectChangeAttr"],
        requireAll = false
    )
    @JvmStatic
    fun onTabSelect(
        tabLayout: TabLayout,
        onTabSelect: OnTabSelectListener?,
        onTabSelectChangeAttr: InverseBindingListener?
    ) {
        Log.i(TAG, "onTabSelect: ")
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.i(TAG, "onTabSelected: ")
                // Notify two-way binding, where bound, that the selected position changed
                onTabSelectChangeAttr?.onChange()
                // A null tab skips the callback, but the inverse change above has already fired.
                tab?.let { onTabSelect?.onTabSelect(it.position) }
            }

            // Tapping the tab that is already selected notifies neither the binding nor the
            // callback.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
