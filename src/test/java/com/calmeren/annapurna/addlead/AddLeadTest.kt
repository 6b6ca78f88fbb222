/*
 * Drives the add-lead form end to end. openForm logs in, opens the form from Home and waits until
 * the city, vertical and service lists have loaded. fill then types the text fields and picks a
 * city and a vertical through the search dialog. The tests check the fields the server stores, the
 * order of the validation messages, the image picker's failure toast, and the two offline paths: a
 * server that cannot be reached and a network that is down. Native graphics mode makes the PNG
 * written for the picker a real encoded image.
 */
package com.calmeren.annapurna.addlead

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calmeren.annapurna.AppTest
import com.calmeren.annapurna.R
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.calmeren.annapurna.framework.ui.main.addlead.AddLeadFragment
import com.calmeren.annapurna.framework.ui.main.home.HomeFragment
import com.calmeren.annapurna.home.choose
import com.calmeren.annapurna.home.names
import com.calmeren.annapurna.home.serverLeads
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddLeadTest : AppTest() {
    private lateinit var main: MainActivity

    private fun openForm(): AddLeadFragment {
        logIn()
        main = launch(MainActivity::class.java)
        // idle() lets the navigation to the form finish before the shown fragment is read.
        shownFragment<HomeFragment>(main).binding.addLead.performClick()
        idle()
        return shownFragment<AddLeadFragment>(main).also {
            // The lists arrive asynchronously, and fill's choose calls need the city and vertical
            // entries to be present.
            waitUntil("the pickers") { it.listOfCities.isNotEmpty() && it.listOfVerticals.isNotEmpty() && it.list.isNotEmpty() }
        }
    }

    private fun AddLeadFragment.fill() = with(binding) {
        name.setText("Anita Shah"); mobileNo.setText("9876500001"); email.setText("anita@example.com")
        company.setText("Tasty Co"); designation.setText("Owner"); comment.setText("Call after 5")
        // Each click opens a SearchDialogFragment as a child of the form, and choose taps the
        // entry with the given name.
        city.performClick(); choose(this@fill, "Mumbai")
        vertical.performClick(); choose(this@fill, "Healthcare")
        whatsappYes.isChecked = true
    }

    /**
     * Measures and lays out the list at 1080×1920 so that it creates view holders for its visible
     * rows. The !! fails if row i does not fit on that screen.
     */
    private fun RecyclerView.row(i: Int): View {
        val exactly = { size: Int -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) }
        measure(exactly(1080), exactly(1920))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Checks, in the selector dialog, the one service each search finds. */
    private fun AddLeadFragment.pickServices(vararg searches: String) {
        binding.servicesInterestedIn.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.requireViewById<RecyclerView>(R.id.selectorRV)
        for (search in searches) {
            dialog.requireViewById<EditText>(R.id.search_bar).setText(search)
            assertEquals(1, list.adapter!!.itemCount)
            list.row(0).requireViewById<View>(R.id.selected).performClick()
        }
        dialog.requireViewById<View>(R.id.done).performClick()
        idle()
    }

    /**
     * The chip titles in adapter order.
     */
    private fun AddLeadFragment.chips() = binding.servicesRV.let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.row(it).requireViewById<TextView>(R.id.selectedTitle).text.toString() }
    }

    @Test
    fun fullFormReachesTheServerWithEveryFieldAndHomeListsIt() {
        val form = openForm()
        // The header shows the form's title and a visible back button.
        assertEquals("Add Lead" to View.VISIBLE, main.binding.header.title.text.toString() to main.binding.header.back.visibility)
        form.fill()
        with(form.binding) {
            // Checking both buttons of a pair leaves only the one checked last. Re-checking keep
            // then clears other. So the pairs end on whatsapp yes, existing no and founder yes,
            // which the payload shows as "1", "0" and "1".
            for ((keep, other) in listOf(whatsappYes to whatsappNo, existingNo to existingYes, founderYes to founderNo)) {
                keep.isChecked = true; other.isChecked = true
                assertFalse(keep.isChecked)
                keep.isChecked = true
                assertFalse(other.isChecked)
            }
        }
        // The search ignores case: "catering" and "KITCHEN" each find exactly one service.
        form.pickServices("catering", "KITCHEN")
        assertEquals(listOf("Catering", "Cloud Kitchen Setup"), form.chips())
        // Clearing the first chip removes Catering and keeps the other chip.
        form.binding.servicesRV.row(0).requireViewById<View>(R.id.clear).performClick()
        idle()
        assertEquals(listOf("Cloud Kitchen Setup"), form.chips())
        form.pickServices("snacks")
        assertEquals(listOf("Cloud Kitchen Setup", "Packaged Snacks"), form.chips())

        form.binding.addImageHolder.performClick()
        // The form starts the picker for a result. The test builds that picker from the intent and
        // answers the picker's own request with the PNG. It then passes the picker's result code
        // and intent back to main as the result of the first request.
        val toPicker = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker.intent).setup().get()
        val png = File(app.cacheDir, "shop.png")
        // A 40×30 bitmap written to the cache directory as a PNG. Its file Uri becomes the
        // picker's data.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        shadowOf(main).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertTrue(form.binding.addImageHolder.drawable is BitmapDrawable)

        form.binding.submit.performClick()
        waitUntil("the save") { lastToast() == "Saved Successfully" }
        // Home lists only the new lead, so the form's save led back to Home and Home refreshed
        // from the server.
        waitUntil("Home to list the lead") { (shownFragment<Fragment>(main) as? HomeFragment)?.names() == listOf("Anita Shah") }
        val lead = serverLeads().single()
        // The expected values map Mumbai to city_id "2" and Healthcare to vertical_id "3".
        // lead_service_id holds the ids of the two remaining chips as one string joined with ", ".
        assertEquals(
            listOf("Anita Shah", "9876500001", "anita@example.com", "Tasty Co", "Owner", "2", "3", "1", "0", "3, 7", "Call after 5", "1"),
            listOf("name", "mobile_no", "email", "company_name", "designation", "city_id", "vertical_id", "whatsapp",
                "existing_customer", "lead_service_id", "remark", "founder").map { lead[it].asString }
        )
        // Only the prefix of the stored image name is compared.
        assertTrue(lead["image"].asString.startsWith("lead-1-"))
    }

    @Test
    fun eachFailedCheckShowsItsMessageAndSendsNothing() {
        val form = openForm()
        with(form.binding) {
            // Each step adds one correction and then submits. The expected messages show that the
            // checks run in this order and that only the first failing check is reported.
            for ((step, message) in listOf<Pair<() -> Unit, String>>(
                {} to "Please enter the name",
                { name.setText("Al") } to "Name should be at least 3 characters long",
                { name.setText("Alma") } to "Please enter either phone number or email address",
                { mobileNo.setText("987654321") } to "Phone number should be 10 digits long",
                { mobileNo.setText("9876543210"); email.setText("a@b") } to "Email address is not valid, please check.",
                { email.setText("a@b.co") } to "Please enter the city name",
                { city.setText("Pune") } to "Vertical should not be empty",
                { vertical.setText("Education") } to "Please choose yes or no for 'whatsapp group'",
            )) {
                step()
                submit.performClick()
                idle()
                assertEquals(message, lastToast())
                // The same fragment instance is still shown, so a failed check does not navigate
                // away.
                assertTrue(shownFragment<Fragment>(main) === form)
            }
            // Email alone is enough; only this submit sends.
            mobileNo.setText("")
            // Answers the whatsapp question with No, which the payload carries as "0".
            whatsappNo.isChecked = true
            submit.performClick()
        }
        waitUntil("the save") { lastToast() == "Saved Successfully" }
        // Existing customer and founder, left unanswered, go as "0", as a missing founder does.
        assertEquals(listOf("Alma", "", "a@b.co", "0", "0", "0"), serverLeads().single().let { l ->
            listOf("name", "mobile_no", "email", "whatsapp", "existing_customer", "founder").map { l[it].asString } })
        // A send that succeeds leaves nothing in the offline list.
        assertTrue(prefs.getOfflineLocalLeadList().isEmpty())
    }

    @Test
    fun aFailedPickShowsThePickersError() {
        // The picker reports RESULT_OK with an Intent that has no data Uri, and the form shows "No
        // image selected".
        openForm().binding.addImageHolder.performClick()
        val toPicker = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker.intent).setup().get()
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        shadowOf(main).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals("No image selected", lastToast())
    }

    /**
     * Checks the stored offline lead: an unsynced copy that keeps city and vertical as (id, name)
     * pairs. It also checks that the form has returned to Home.
     */
    private fun assertKeptOffline(message: String) {
        waitUntil("the offline save") { prefs.getOfflineLocalLeadList().isNotEmpty() }
        assertEquals(message, lastToast())
        val lead = prefs.getOfflineLocalLeadList().single()
        assertEquals(listOf("Anita Shah", "2" to "Mumbai", "3" to "Healthcare", "1", false),
            listOf(lead.name, lead.city_id, lead.vertical_id, lead.whatsapp, lead.isSynced))
        assertTrue(shownFragment<Fragment>(main) is HomeFragment)
    }

    @Test
    fun aFailedSendKeepsTheLeadOffline() {
        val form = openForm()
        form.fill()
        // With the server stopped, the send fails to connect after the form passes its checks.
        server.stop()
        form.binding.submit.performClick()
        assertKeptOffline("Saved to Local DB")
        // Two toasts appear: the connection error, then "Saved to Local DB".
        assertEquals(2, ShadowToast.shownToastCount())
        // localhost can resolve to the IPv4 or the IPv6 loopback, so either form of the error text
        // is accepted.
        assertTrue(listOf("127.0.0.1", "[0:0:0:0:0:0:0:1]").any { ShadowToast.showedToast("Failed to connect to localhost/$it:${server.port()}") })
    }

    @Test
    fun withTheNetworkDownTheLeadIsStoredOffline() {
        val form = openForm()
        form.fill()
        // Only the app's view of connectivity changes. serverLeads talks to the server directly,
        // so its empty list shows that the form sent nothing.
        setNetwork(false)
        form.binding.submit.performClick()
        // Offline, the form shows the same "Saved Successfully" as an online save.
        assertKeptOffline("Saved Successfully")
        assertTrue(serverLeads().isEmpty())
    }
}
