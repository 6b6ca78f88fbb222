/*
 * Robolectric tests that call the app's interactors directly and check the Resource states their
 * flows emit. intr() pulls an interactor out of a launched activity's view model by reflection.
 * last() collects a whole flow and insists on LOADING followed by exactly one final state.
 * errorText() asserts that final state is ERROR and gives its message. Tests on MainActivity go
 * through mainViewModel(), which calls logIn() before launching.
 */
package com.calmeren.annapurna.network

import com.calmeren.annapurna.AppTest
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.data.utils.Status
import com.calmeren.annapurna.business.domain.post.bulk.BulkLead
import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.interactor.AddLeadIntr
import com.calmeren.annapurna.business.interactor.BulkUploadIntr
import com.calmeren.annapurna.business.interactor.GetCitiesIntr
import com.calmeren.annapurna.business.interactor.GetLeadListIntr
import com.calmeren.annapurna.business.interactor.GetServicesIntr
import com.calmeren.annapurna.business.interactor.GetVerticalIntr
import com.calmeren.annapurna.business.interactor.LoginIntr
import com.calmeren.annapurna.framework.ui.auth.AuthActivity
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.evretix.titan.business.utils.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class NetworkTest : AppTest() {

    /** The interactor Hilt gave the view model of the launched activity. */
    private inline fun <reified T> intr(viewModel: Any): T =
        viewModel.javaClass.declaredFields.first { it.type == T::class.java }
            .apply { isAccessible = true }.get(viewModel) as T

    private fun mainViewModel(): Any { logIn(); return launch(MainActivity::class.java).viewModel }

    /** Collects the whole flow: LOADING must come first; gives the final state. */
    private fun <T> Flow<Resource<T>>.last(): Resource<T> = runBlocking { toList() }.let {
        // Also asserts exactly two emissions: [LOADING, SUCCESS] passes, while [LOADING, LOADING,
        // SUCCESS] fails on its length. A flow with only one emission throws
        // IndexOutOfBoundsException at it[1] before the assertion runs.
        assertEquals(listOf(Status.LOADING, it[1].status), it.map { r -> r.status })
        it[1]
    }

    /**
     * Gives null when an ERROR state carries no error.
     */
    private fun <T> Resource<T>.errorText() = assertEquals(Status.ERROR, status).let { error?.message }

    private fun bulkLead(name: String) =
        BulkLead("2", "Co", "Dir", "b@x.in", "no", "0", "", "9000000001", name, "r", "1", "3", "9000000001")

    @Test
    fun loginGivesTheProfileOrTheServersMessage() {
        val login = intr<LoginIntr>(launch(AuthActivity::class.java).viewModel)
        val ok = login("9876543210", "secret123").last()
        assertEquals(Status.SUCCESS, ok.status)
        // The interactor is invoked like a function, and the profile comes back nested under
        // data.data.
        assertEquals(1, ok.data?.data?.profileDetails?.id)
        // A wrong password gives ERROR with the server's own message.
        assertEquals("Invalid mobile number or password", login("9876543210", "wrong").last().errorText())
    }

    @Test
    fun listsComeFromTheDataFiles() {
        val vm = mainViewModel()
        assertEquals(listOf("Bengaluru", "Mumbai", "Delhi", "Chennai", "Pune"),
            intr<GetCitiesIntr>(vm)().last().data?.map { it.name })
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8), intr<GetServicesIntr>(vm)().last().data?.map { it.id })
        assertEquals("Catering", intr<GetServicesIntr>(vm)().last().data?.first()?.name)
        assertEquals(listOf("Corporate", "Education", "Healthcare", "Hospitality"),
            intr<GetVerticalIntr>(vm)().last().data?.map { it.name })
    }

    @Test
    fun addedAndBulkLeadsAreListedForTheirUserOnly() {
        val vm = mainViewModel()
        val added = intr<AddLeadIntr>(vm)("Ravi", "9811111111", "ravi@x.in", "Acme", "CTO", null,
            "9822222222", "yes", "3, 7", "call back", "1", "2", "1").last()
        assertEquals(Status.SUCCESS, added.status)
        val bulk = intr<BulkUploadIntr>(vm)(BulkUploadModel(listOf(bulkLead("Meera"), bulkLead("Kiran")))).last()
        assertEquals("2 leads uploaded", bulk.data?.message)

        val leads = intr<GetLeadListIntr>(vm)("1").last().data!!.leadList!!.map { it!! }
        // The listing keeps the order in which leads were added: the single lead first, then the
        // two bulk ones. The !! fails if the list or any entry is null.
        assertEquals(listOf("Ravi", "Meera", "Kiran"), leads.map { it.name })
        assertEquals(added.data?.leadId, leads[0].id)
        with(leads[0]) {
            // City and vertical read back as names (Bengaluru, Education), although only numeric
            // strings were passed when adding.
            assertEquals(listOf("9811111111", "ravi@x.in", "Acme", "CTO", "Bengaluru", "Education", "9822222222",
                "yes", "3, 7", "call back", "1", ""),
                listOf(mobileNo, email, companyName, designation, cityName, verticalName, whatsapp,
                    existingCustomer, leadServiceId, remark, founder, image))
        }
        // A bulk lead's city reads back as Mumbai.
        assertEquals("Mumbai", leads[1].cityName)
        // User "2" has none of these leads, and that listing comes back as ERROR whose message is
        // "200 OK".
        assertEquals("200 OK", intr<GetLeadListIntr>(vm)("2").last().errorText())
    }

    @Test
    fun refusedOrEmptyRequestsGiveTheServersError() {
        val vm = mainViewModel()
        // An empty bulk upload and a lead without a name are both refused with ERROR and the
        // server's own message.
        assertEquals("No leads to upload", intr<BulkUploadIntr>(vm)(BulkUploadModel(emptyList())).last().errorText())
        assertEquals("Name is required", intr<AddLeadIntr>(vm)(null, "9811111111", null, null, null, null,
            null, null, null, null, "1", "1", "0").last().errorText())
    }

    @Test
    fun networkDownOrServerGoneGivesNetworkErrors() {
        val cities = intr<GetCitiesIntr>(mainViewModel())
        setNetwork(false)
        // With the network off, safeApiCall returns NetworkError(NO_INTERNET) without running its
        // block; the block would throw if it ran.
        assertEquals(ApiResult.NetworkError(NetworkUtils.NO_INTERNET),
            runBlocking { NetworkUtils.safeApiCall(Dispatchers.IO) { error("must not be called") } })
        // The interactor surfaces that as ERROR with the text "No internet connection".
        assertEquals("No internet connection", cities().last().errorText())
        setNetwork(true)
        server.stop()
        // With the network back but the server stopped, only the presence of an error message is
        // checked, not its text.
        assertNotNull(cities().last().errorText())
    }
}
