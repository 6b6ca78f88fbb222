/*
 * Tests Home's lead list, with helpers shared by other tests. post sends a multipart form straight
 * to the server as user 1, and serverLeads reads back the server's lead list. names binds one view
 * holder per adapter position to read the card names, and choose taps a named entry in a
 * SearchDialogFragment. The tests cover merging server and offline leads with their counts and a
 * forced sync, filtering by vertical, and the views for no network, no leads and a failed fetch.
 */
package com.calmeren.annapurna.home

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.calmeren.annapurna.AppTest
import com.calmeren.annapurna.business.domain.local.LocalLead
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.calmeren.annapurna.framework.ui.main.home.HomeFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Posts [parts] as user 1 to [endpoint] of the stand-in and returns the reply. */
internal fun AppTest.post(endpoint: String, vararg parts: Pair<String, String>): JsonObject {
    // Each pair becomes one text field of the form.
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        .apply { parts.forEach { addFormDataPart(it.first, it.second) } }.build()
    val request = Request.Builder().url(server.baseUrl() + endpoint).header("user_id", "1").post(body).build()
    // Runs synchronously on the test thread and parses the body as a JSON object. use closes the
    // response afterwards.
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/**
 * Fails if the reply has no lead_list array.
 */
internal fun AppTest.serverLeads(): List<JsonObject> =
    post("anapurna-lead-list", "user_id" to "1")["lead_list"].asJsonArray.map { it.asJsonObject }

/** The names of the lead cards Home shows, top first. */
internal fun HomeFragment.names(): List<String> = (0 until homeadapter.itemCount).map {
    // A new view holder of view type 0 is created and bound for each position, so names are read
    // without a layout pass. This works only if every row uses that type.
    homeadapter.createViewHolder(binding.leadsRV, 0).apply { homeadapter.bindViewHolder(this, it) }.name.text.toString()
}

/** Picks [name] in the SearchDialogFragment that [host] shows. */
internal fun AppTest.choose(host: Fragment, name: String) {
    idle()
    val dialog = host.childFragmentManager.findFragmentByTag("SearchDialogFragment")!!
    // Index 2 is the list, after the title and the search box, in the order
    // SearchDialogFragment.onCreateView adds them.
    val list = (dialog.requireView() as ViewGroup).getChildAt(2) as ListView
    // first() throws if no row has exactly that name.
    list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it) == name }, 0)
    idle()
}

class HomeTest : AppTest() {

    /**
     * The arguments are positional. City and vertical are (id, name) pairs, services are the
     * string "3, 7", and the last argument is the synced flag.
     */
    private fun lead(name: String, synced: Boolean) = LocalLead(name, "9876500000", "", "", "", "1" to "Bengaluru",
        "", "3" to "Healthcare", "1", "0", "3, 7", "", "0", synced)

    private fun home(): HomeFragment = shownFragment(launch(MainActivity::class.java))

    private val HomeFragment.counts get() = binding.totalSynced.text.toString() to binding.totalLead.text.toString()

    @Test
    fun homeMergesServerAndOfflineLeadsAndForceSyncUploadsThem() {
        logIn()
        post("anapurna-lead-form", "name" to "Ravi")
        post("anapurna-lead-form", "name" to "Meena")
        prefs.saveOfflineToLocalLeadList(lead("Kiran", false))
        prefs.saveOfflineToLocalLeadList(lead("Sita", false))
        val home = home()
        // The counts are the synced leads and all leads: 2 from the server, out of 4.
        waitUntil("the lead list") { home.counts == "2" to "4" }
        // Offline leads come first, newest first (Sita was saved after Kiran), then the server
        // leads, newest first.
        assertEquals(listOf("Sita", "Kiran", "Meena", "Ravi"), home.names())
        val header = (home.requireActivity() as MainActivity).binding.header
        assertEquals("Home" to View.GONE, header.title.text.toString() to header.back.visibility)
        // The header is one bar at the top; the counts and the lead list show below it, inside the window.
        val bar = (56 * app.resources.displayMetrics.density).toInt()
        val window = home.requireActivity().window.decorView.height
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertEquals(0 to bar, top(header.root) to header.root.height)
        // Each view starts at or below the bar, and its bottom edge falls between 1 and the window
        // height.
        assertTrue(listOf(home.binding.totalLead, home.binding.leadsRV).all { top(it) >= bar && top(it) + it.height in 1..window })
        waitUntil("the lookup lists cached") {
            prefs.getCities().isNotEmpty() && prefs.getServices().isNotEmpty() && prefs.getVerticals().isNotEmpty()
        }

        home.binding.forceSyncButton.performClick()
        // Each offline lead is sent once, in turn.
        waitUntil("the sync") { home.counts == "4" to "4" && serverLeads().size == 4 }
        assertEquals(listOf<LocalLead>(), prefs.getOfflineLocalLeadList())
        // The server returns leads oldest first. The offline leads were sent after the two posted
        // ones, Kiran before Sita.
        assertEquals(listOf("Ravi", "Meena", "Kiran", "Sita"), serverLeads().map { it["name"].asString })
        val sent = serverLeads()[2]
        // The stored fields are the ids from the (id, name) pairs, not the names.
        assertEquals(listOf("Kiran", "1", "3", "3, 7"), listOf("name", "city_id", "vertical_id", "lead_service_id").map { sent[it].asString })

        home.binding.forceSyncButton.performClick()
        idle()
        // A second press finds the offline list empty.
        assertEquals("Nothing to sync", lastToast())
    }

    @Test
    fun verticalFilterListsOnlyItsLeadsAndClearListsAll() {
        logIn()
        // Two leads have vertical 1 and one has vertical 2, so Home knows two verticals.
        for ((name, vertical) in listOf("Ravi" to "1", "Meena" to "2", "Sita" to "1")) {
            post("anapurna-lead-form", "name" to name, "vertical_id" to vertical)
        }
        val home = home()
        waitUntil("the verticals of the leads") { home.listOfVerticals.size == 2 }
        home.binding.filterVertical.performClick()
        choose(home, "Corporate")
        // The expected names show that "Corporate" is the vertical with id 1 here.
        assertEquals(listOf("Ravi", "Sita"), home.names().sorted())
        assertEquals("Selected Vertical: Corporate", home.binding.selectVertical.text.toString())
        home.binding.filterVertical.performClick()
        // "Clear" removes the filter and all three leads come back.
        choose(home, "Clear")
        assertEquals(listOf("Meena", "Ravi", "Sita"), home.names().sorted())
    }

    @Test
    fun offlineOrFailedHomeShowsTheStoredListsAndNoLeadsShowTheEmptyView() {
        logIn()
        // With no network, Home shows the stored synced list and the offline list: 1 synced lead
        // out of 2.
        setNetwork(false)
        prefs.saveToLocalLeadList(listOf(lead("Ravi", true)))
        prefs.saveOfflineToLocalLeadList(lead("Kiran", false))
        val offline = home()
        assertEquals(listOf("Kiran", "Ravi"), offline.names())
        assertEquals("1" to "2", offline.counts)
        assertEquals(View.GONE, offline.binding.nodata.visibility)

        setNetwork(true)
        // Both stored lists are emptied. This test's server holds no leads, so the empty view
        // appears.
        prefs.saveToLocalLeadList(listOf())
        prefs.saveOfflineToLocalLeadList(listOf())
        val empty = home()
        waitUntil("the empty view") { empty.binding.nodata.visibility == View.VISIBLE }
        assertEquals(listOf<String>(), empty.names())

        // The server has no leads (an error for GetLeadListIntr): Home falls back to the stored lists.
        prefs.saveOfflineToLocalLeadList(lead("Kiran", false))
        val fallback = home()
        waitUntil("the stored lists") { fallback.names() == listOf("Kiran") }
        assertEquals(View.VISIBLE, fallback.binding.leadsRV.visibility)
    }
}
