/*
 * Exercises shared library code and generated bindings without going through the app's screens. It
 * checks that each layout's binding has every public view set and that the main activity's update
 * banner follows the view model. It also checks that the search dialog filters and reports a tap,
 * that the basic dialog and the bottom sheet run the tapped action, and that the number and tab
 * binding adapters work when called as static methods.
 */
package com.calmeren.annapurna.library

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import com.calmeren.annapurna.AppTest
import com.calmeren.annapurna.R
import com.calmeren.annapurna.databinding.*
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.calmeren.annapurna.framework.ui.main.MainViewModel.AppUpdateModel
import com.google.android.material.tabs.TabLayout
import com.library.base.adapters.NumberAnimatorBindingUtil
import com.library.base.adapters.OnTabSelectListener
import com.library.base.adapters.TabLayoutBindingUtils
import com.library.dialogutils.searchdialog.SearchDialogFragment
import com.library.dialogutils.searchdialog.SearchEntry
import com.library.dialogutils.searchdialog.SearchItemSelectListener
import com.library.dialogutils.showBasicDialog
import com.library.dialogutils.showBottomSheet
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration

/**
 * Flattens a view hierarchy depth-first, each parent before its children.
 */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

class LibraryTest : AppTest() {

    // A plain AppCompatActivity as host, with no app navigation or login.
    private fun plainActivity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // The public instance fields of a binding class hold its views. A null field fails the
    // assertion, and its message names the class and the field.
    private fun assertAllSet(binding: Any, type: Class<*>) =
        type.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
            .forEach { assertNotNull("${type.simpleName}.${it.name}", it.get(binding)) }

    /** Data binding calls adapters as static methods of their class, so the test does the same. */
    private fun static(type: Class<*>, name: String, vararg args: Any?): Any? =
        type.methods.single { it.name == name && Modifier.isStatic(it.modifiers) }.invoke(null, *args)

    @Test
    fun everyLayoutInflatesThroughItsBindingWithEveryViewSet() {
        logIn()
        val main = launch(MainActivity::class.java)
        for ((layout, impl) in listOf(
            R.layout.activity_auth to ActivityAuthBindingImpl::class.java,
            R.layout.activity_main to ActivityMainBindingImpl::class.java,
            R.layout.fragment_auth to FragmentAuthBindingImpl::class.java,
            R.layout.fragment_home to FragmentHomeBindingImpl::class.java,
            R.layout.fragment_add_lead to FragmentAddLeadBindingImpl::class.java,
        )) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(main.layoutInflater, layout, null, false)
            // DataBindingUtil returns the generated Impl class for each of these layouts.
            assertEquals(impl, binding.javaClass)
            // The public view fields are declared on the binding class that the Impl extends.
            assertAllSet(binding, impl.superclass)
        }
        assertAllSet(main.binding.header, LayoutHeaderBinding::class.java)
    }

    @Test
    fun mainBannerFollowsTheUpdateModel() {
        logIn()
        val main = launch(MainActivity::class.java)
        val banner = main.binding.frameLayoutUpdateNotificationArea
        assertEquals(View.GONE, banner.visibility)
        main.viewModel.setAppUpdateModel(AppUpdateModel("New version ready", buttonText = "Install"))
        waitUntil("the banner") { banner.visibility == View.VISIBLE }
        assertEquals("New version ready", main.binding.txtViewUpdateMessage.text.toString())
        assertEquals("Install", main.binding.btnStartUpdate.text.toString())
        main.viewModel.setAppUpdateModel(null)
        waitUntil("the banner to hide") { banner.visibility == View.GONE }
    }

    @Test
    fun searchDialogFiltersByTypedTextAndHandsOverTheTappedEntry() {
        val activity = plainActivity()
        var picked: SearchEntry? = null
        val dialog = SearchDialogFragment.newInstance(
            listOf(SearchEntry("1", "Bengaluru"), SearchEntry("2", "Delhi"), SearchEntry("3", "Mumbai")), "City")
        dialog.setItemSelectListener(object : SearchItemSelectListener {
            override fun onItemSelected(item: SearchEntry) { picked = item }
        })
        dialog.show(activity.supportFragmentManager, "search")
        idle()
        val views = dialog.requireView().tree()
        val list = views.filterIsInstance<ListView>().single()
        assertTrue(views.any { it is TextView && it.text.toString() == "City" })
        assertEquals(3, list.adapter.count)
        // The match ignores case: "U" keeps Bengaluru and Mumbai and drops Delhi.
        views.filterIsInstance<EditText>().single().setText("U")
        assertEquals(listOf("Bengaluru", "Mumbai"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // In the filtered list, position 1 is Mumbai; in the full list it would be Delhi. So the
        // tap resolves against the filtered list.
        list.performItemClick(null, 1, 1)
        idle()
        assertEquals(SearchEntry("3", "Mumbai"), picked)
        // The dialog was dismissed when the entry was tapped.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dialogsShowTheirTextsAndRunTheTappedAction() {
        val activity = plainActivity()
        val ran = mutableListOf<String>()
        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            // A new dialog for each button: the first pass taps the positive button, the second
            // the negative.
            val dialog = activity.showBasicDialog("Logout", "Sure?", "Yes", { ran += "yes" }, "No", { ran += "no" })
            dialog.show()
            dialog.getButton(button).performClick()
            idle()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("yes", "no"), ran)

        val sheet = activity.showBottomSheet("Title", "Message", false, false, "Go", { ran += "go" }, "Later", { ran += "later" })
        // Text views are keyed by their text. If two showed the same text, only the last one would
        // be kept.
        val texts = sheet.window!!.decorView.tree().filterIsInstance<TextView>().associateBy { it.text.toString() }
        assertTrue(sheet.isShowing && texts.keys.containsAll(listOf("Title", "Message", "Go", "Later")))
        // "Later" is the negative action, so it runs the second callback and closes the sheet.
        texts.getValue("Later").performClick()
        assertFalse(sheet.isShowing)
        assertEquals("later", ran.last())
    }

    @Test
    fun bindingAdaptersAnimateNumbersAndReportTabs() {
        val activity = plainActivity()
        val number = TextView(activity).apply { text = "12" }
        static(NumberAnimatorBindingUtil::class.java, "animateNumber", number, 20)
        // 500 ms of virtual time lets the animation from 12 reach its end value of 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("20", number.text.toString())

        val tabs = TabLayout(activity).apply { repeat(3) { addTab(newTab().setText("Tab $it")) } }
        val reported = mutableListOf<Int>()
        val inverse = mutableListOf<Any?>()
        // The inverse listener reads the position back through the getter each time it fires.
        static(TabLayoutBindingUtils::class.java, "onTabSelect", tabs, OnTabSelectListener { reported += it },
            InverseBindingListener { inverse += static(TabLayoutBindingUtils::class.java, "getCurrentSelectedPosition", tabs) })
        // The setter selects tab 1, which reports 1 to both listeners. Selecting tab 2 reports 2.
        static(TabLayoutBindingUtils::class.java, "setCurrentSelectedPosition", tabs, 1)
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf(1, 2), reported)
        assertEquals(listOf<Any?>(1, 2), inverse)
        // Bound with app:onTabSelect alone, the binding passes no inverse listener.
        val plain = TabLayout(activity).apply { repeat(2) { addTab(newTab()) } }
        // A null inverse listener must be accepted, and selections still reach the
        // OnTabSelectListener.
        static(TabLayoutBindingUtils::class.java, "onTabSelect", plain, OnTabSelectListener { reported += it }, null)
        plain.getTabAt(1)!!.select()
        assertEquals(listOf(1, 2, 1), reported)
    }
}
