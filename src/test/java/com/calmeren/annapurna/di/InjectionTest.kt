/*
 * Checks how Hilt wires MainActivity. After a logged-in start through the splash screen, the test
 * reads private fields by reflection along the chain from the view model's interactors to the
 * network data source, its service and the API client. It asserts that all six interactors hold
 * equal data sources and that the API service is a runtime proxy class.
 */
package com.calmeren.annapurna.di

import com.calmeren.annapurna.AppTest
import com.calmeren.annapurna.business.data.impl.UserNetworkDataSourceImpl
import com.calmeren.annapurna.framework.network.impl.UserNetworkServiceImpl
import com.calmeren.annapurna.framework.ui.SplashScreenHandler
import com.calmeren.annapurna.framework.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class InjectionTest : AppTest() {

    /**
     * getDeclaredField searches only the runtime class's own fields, not its superclasses. A
     * missing name throws.
     */
    private fun Any.field(name: String): Any =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun hiltBuildsMainActivityWithItsViewModelAndNetworkChain() {
        logIn()
        val splash = launch(SplashScreenHandler::class.java)
        val intent = nextStarted(splash)!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = launch(MainActivity::class.java, intent)

        assertNotNull(main.fbRemoteConfig)
        val interactors = listOf("getCitiesIntr", "getServicesIntr", "getVerticalIntr", "addLeadIntr", "getLeadListIntr", "bulkUploadIntr")
            .map { main.viewModel.field(it) }
        // single() fails unless all six interactors yield data sources that compare equal.
        val dataSources = interactors.map { it.field("userNetworkDataSource") }.toSet()
        val dataSource = dataSources.single() as UserNetworkDataSourceImpl
        val service = dataSource.field("userNetworkService") as UserNetworkServiceImpl
        // The API service is a runtime-generated proxy class, not a class written in the app.
        assertTrue(Proxy.isProxyClass(service.field("apiService").javaClass))
    }
}
