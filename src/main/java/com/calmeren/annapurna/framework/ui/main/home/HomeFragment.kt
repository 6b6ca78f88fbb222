/*
 * Shows the lead list and pushes leads captured offline to the server one at a time. On start it
 * observes the view model's lead list when the network is up. Otherwise it reads two lists stored
 * in preferences: synced leads, and offline leads waiting for upload. A server result replaces the
 * stored synced list and is merged with the offline list; both counters and the adapter are
 * refreshed from that merge, which is also kept in latestList for the vertical filter. Force sync
 * runs checkNonSyncedLeads, which uploads the head of the offline list; each success moves that
 * lead to the synced list and calls checkNonSyncedLeads again until nothing is left, then reloads
 * from the server when online.
 */
package com.calmeren.annapurna.framework.ui.main.home

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmeren.annapurna.R
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Status
import com.calmeren.annapurna.business.domain.local.LocalLead
import com.calmeren.annapurna.business.domain.post.bulk.BulkLead
import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.leadlist.Lead
import com.calmeren.annapurna.databinding.FragmentHomeBinding
import com.calmeren.annapurna.framework.ui.main.MainViewModel
import com.calmeren.customerhub.framework.utils.Constants
import com.google.gson.Gson
import com.library.base.BaseFragment
import com.library.dialogutils.searchdialog.SearchDialogFragment
import com.library.dialogutils.searchdialog.SearchEntry
import com.library.dialogutils.searchdialog.SearchItemSelectListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(R.layout.fragment_home) {

    /**
     * Scoped to the hosting activity, so lead state, counters and the header title are shared with
     * the activity's other fragments instead of being recreated for this fragment.
     */
    val viewModel: MainViewModel by viewModels({ requireActivity() })
    /**
     * Created in onViewCreated, and every list refresh goes through its updateData, so nothing may
     * refresh the list before the view exists.
     */
    lateinit var homeadapter: HomeAdapter
    /**
     * The unreversed merge of synced then offline leads from the last load; the vertical filter
     * selects from it and Clear restores it.
     */
    var latestList = ArrayList<LocalLead>()
    val gson = Gson()
    /**
     * Grows across loads and is never emptied; holds one entry per distinct vertical id and name
     * pair, plus a Clear entry added when the dialog first opens.
     */
    val listOfVerticals = ArrayList<SearchEntry>()


    private fun bulkUploadinBackground() {

        val localLeadList =
            viewModel.preferencesUtils.getLocalLeadList()

        val nonSyncedList =
            viewModel.preferencesUtils.getLocalLeadList().filter { !it.isSynced }

        val list = ArrayList<BulkLead>()
        nonSyncedList.forEach {
            val bLead = BulkLead(
                it.city_id?.first,
                it.company_name,
                it.designation,
                it.email,
                it.existing_customer,
                it.founder,
                it.image,
                it.mobile_no,
                it.name,
                it.remark,
                it.services_interested,
                it.vertical_id?.first,
                it.whatsapp
            )
            list.add(bLead)
        }
        val bulkObj = BulkUploadModel(list)

        viewModel.bulkUploadLeadInBackground(bulkObj)

        viewModel.success.observe(viewLifecycleOwner) {
            if (it) {


                localLeadList.forEach {
                    it.isSynced = true
                }
                viewModel.preferencesUtils.saveToLocalLeadList(localLeadList)

                latestList = viewModel.preferencesUtils.getLocalLeadList()



                if (isAdded) {
                    homeadapter.updateData(localLeadList)
                }

                if (isAdded) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        callApi()
                    }

                    binding.progressbar.visibility = View.GONE
                    binding.status.text = "Force sync"


                    binding.totalSynced.text =
                        "${
                            localLeadList.filter { it.isSynced }.toList().size
                        }"

                }


                checkNonSyncedLeads()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {

            if (!it.isNullOrEmpty()) {
                if (isAdded) {
                    Constants.showToast(requireActivity(), it.toString())
                    binding.progressbar.visibility = View.GONE
                    binding.status.text = "Force sync"
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                if (isAdded) {
                    binding.progressbar.visibility = View.VISIBLE
                    binding.status.text = "Syncing, please wait.."
                }
            }
        }


    }

    /**
     * Sends one offline lead and, on success, moves the head of the stored offline list into the
     * synced list. Name, mobile number, email, company and designation go out as empty text when
     * null or empty; city and vertical send only the id half of their pairs.
     */
    private fun uploadLeadInBackground(
        data: LocalLead
    ) {

        viewModel.uploadLeadInBackground(
            name = if (data.name.isNullOrEmpty()) "" else data.name.toString(),
            mobileNo = if (data.mobile_no.isNullOrEmpty()) "" else data.mobile_no.toString(),
            email = if (data.email.isNullOrEmpty()) "" else data.email.toString(),
            company = if (data.company_name.isNullOrEmpty()) "" else data.company_name.toString(),
            designation = if (data.designation.isNullOrEmpty()) "" else data.designation.toString(),
            image = data.image.toString(),
            whatsapp = data.whatsapp.toString(),
            existingCustomer = data.existing_customer.toString(),
            serviceInterested = data.services_interested.toString(),
            remark = data.remark.toString(),
            cityId = data.city_id?.first,
            verticalId = data.vertical_id?.first,
            founder = data.founder
        )

        viewModel.success.observe(viewLifecycleOwner) {
            if (it) {

                // Both lists are read again from preferences so the move works on what is stored
                // now, not on a copy taken when the upload started.
                val offlineList =
                    viewModel.preferencesUtils.getOfflineLocalLeadList()
                val localLeadList =
                    viewModel.preferencesUtils.getLocalLeadList()

                // The uploaded lead is taken to be the head of the offline list, because
                // checkNonSyncedLeads uploads offlineList[0].
                offlineList.first().isSynced = true

                localLeadList.add(offlineList.first())

                // An exception from the removal, from the saves or from parsing the counter text
                // is printed and swallowed, so the adapter update and the next sync step still
                // run.
                try {
                    offlineList.removeFirst()
                    viewModel.preferencesUtils.saveOfflineToLocalLeadList(offlineList)
                    viewModel.preferencesUtils.saveToLocalLeadList(localLeadList)
                    // Bump the synced counter shown on screen
                    val synced = binding.totalSynced.text.toString().trim().toInt()
                    binding.totalSynced.text = (synced + 1).toString()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (isAdded)
                    // Example: with offline [C, D] and synced [A, B], uploading C leaves offline
                    // [D] and synced [A, B, C], and the adapter gets [D, A, B, C] reversed, which
                    // is [C, B, A, D].
                    homeadapter.updateData(
                        ArrayList((offlineList + localLeadList).reversed())
                    )

                if (isAdded)
                    binding.forceSyncButton.isEnabled = true

                // Chains the next upload; when the offline list is empty this reloads from the
                // server if online.
                checkNonSyncedLeads()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {

            if (!it.isNullOrEmpty()) {
                if (isAdded) {
                    binding.forceSyncButton.isEnabled = true
                    Constants.showToast(requireActivity(), it.toString())
                    binding.progressbar.visibility = View.GONE
                    binding.status.text = "Force sync"
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                if (isAdded) {
                    binding.forceSyncButton.isEnabled = false
                    binding.progressbar.visibility = View.VISIBLE
                    binding.status.text = "Syncing, please wait.."
                }
            }
        }


    }

    /**
     * Drives the sync loop. If offline leads remain, it publishes the remaining and total counts
     * and uploads the first one; otherwise it hides the spinner and reloads when online. Example:
     * 2 offline and 5 synced leads give remaining 2, total 7 and a synced counter of 5.
     */
    private fun checkNonSyncedLeads() {

        val offlineList =
            viewModel.preferencesUtils.getOfflineLocalLeadList()
        val localLeadList =
            viewModel.preferencesUtils.getLocalLeadList()

        Log.i("TAGX", offlineList.size.toString())
        if (offlineList.isNotEmpty()) {

            viewModel.remainingNonSyncedLeads.value = offlineList.size
            viewModel.totalLeads.value = (offlineList + localLeadList).size

            binding.status.text = "Syncing, please wait.."
            uploadLeadInBackground(offlineList[0])
        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                callApi()
            }
            binding.status.text = "Force sync"
            binding.progressbar.visibility = View.GONE
        }

        // Runs on both paths, so the synced counter is reset from the stored list after every
        // step.
        binding.totalSynced.text = localLeadList.size.toString()
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            HomeFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeadapter = HomeAdapter()


        // The dialog offers whatever verticals have been gathered so far; before any successful
        // server load it holds only the Clear entry.
        binding.filterVertical.setOnClickListener {
            showVerticalDialog(listOfVerticals)
        }

        // Starts the loop only when offline leads exist; otherwise it just reports that there is
        // nothing to sync.
        binding.forceSyncButton.setOnClickListener {
            val offlineList = viewModel.preferencesUtils.getOfflineLocalLeadList()

            if (offlineList.isNotEmpty()) {
                checkNonSyncedLeads()
            } else {
                Constants.showToast(requireActivity(), "Nothing to sync")
                binding.status.text = "Force Sync"
            }
        }


        binding.addLead.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.addLeadFragment)
        }

        binding.leadsRV.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = homeadapter
            // With no item animator, rows redraw without change animations when updateData
            // replaces the list.
            itemAnimator = null
        }


        // Online, the list comes from the server result; offline, it is built only from what
        // preferences hold.
        if (NetworkUtils.isNetworkAvailable()) {
            callApi()
        } else {
            getDataFromLocalDB()
        }

    }

    private fun showVerticalDialog(listOfVerticals: ArrayList<SearchEntry>) {

        // Relies on SearchEntry equality for id "0" and name "Clear", so opening the dialog again
        // adds no further Clear entries.
        if (!listOfVerticals.contains(SearchEntry("0", "Clear"))) {
            listOfVerticals.add(SearchEntry("0", "Clear"))
        }

        // Reversed so the most recently added entry comes first; when Clear is appended after the
        // verticals, it heads the list.
        val dialog = SearchDialogFragment.newInstance(listOfVerticals.reversed(), "Choose Vertical")
        dialog.setItemSelectListener(object : SearchItemSelectListener {
            override fun onItemSelected(item: SearchEntry) {

                // Clear shows all of latestList again. Any other choice keeps only the leads whose
                // vertical id equals the entry's id; for example, entry id "3" keeps a lead whose
                // vertical_id is ("3", "Retail").
                if (item.name == "Clear") {

                    homeadapter.updateData(
                        (latestList).toMutableList() as ArrayList<LocalLead>
                    )
                    binding.selectVertical.text = "Select Vertical"
                } else {

                    binding.selectVertical.text = "Selected Vertical: " + item.name
                    homeadapter.updateData(
                        ArrayList(latestList.filter { it.vertical_id?.first.equals(item.id) })
                    )
                }
            }
        })

        dialog.show(childFragmentManager, "SearchDialogFragment")
    }

    /**
     * Offline fallback that shows synced and offline leads from preferences, reversed so the
     * offline ones come first. Example: 4 synced and 1 offline give a synced counter of 4 and a
     * total of 5.
     */
    private fun getDataFromLocalDB() {
        val localList =
            viewModel.preferencesUtils.getLocalLeadList()

        val offlineList = viewModel.preferencesUtils.getOfflineLocalLeadList()
        val newList =
            localList + offlineList

        Log.i("TAGX", "${localList.size} || ${offlineList.size}")

        binding.totalSynced.text = localList.size.toString()
        binding.totalLead.text = newList.size.toString()

        latestList = ArrayList(newList)
        // An empty merge clears the adapter, so rows from an earlier load disappear.
        if (latestList.isEmpty()) {
            binding.nodata.visibility = View.VISIBLE
            homeadapter.updateData(ArrayList())
        } else {
            binding.nodata.visibility = View.GONE
            homeadapter.updateData(ArrayList(latestList.reversed()))
        }
    }

    /**
     * Observes the view model's lead list. Each status swaps the spinner and the list, and an
     * error falls back to the stored lists.
     */
    private fun callApi() {
        viewModel.leadList.observe(viewLifecycleOwner) {

            when (it.status) {
                Status.SUCCESS -> {
                    binding.loading.visibility = View.GONE
                    createList(it.data?.leadList)
                    binding.leadsRV.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    getDataFromLocalDB()

                    binding.leadsRV.visibility = View.VISIBLE
                    binding.loading.visibility = View.GONE
                }

                Status.LOADING -> {
                    binding.leadsRV.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                }
            }

        }

    }

    /**
     * Turns server leads into LocalLead rows marked as synced, using "--" for missing text, an
     * empty name and founder "0". It stores them as the new synced list before merging in the
     * offline leads.
     */
    private fun createList(leadList: List<Lead?>?) {
        val list = ArrayList<LocalLead>()

        leadList?.forEach {
            list.add(
                LocalLead(
                    it?.name ?: "",
                    it?.mobileNo ?: "--",
                    it?.email ?: "--",
                    it?.companyName ?: "--",
                    it?.designation ?: "--",
                    Pair(it?.cityId.toString(), it?.cityName ?: "--"),
                    it?.image.toString(),
                    Pair(it?.verticalId.toString(), it?.verticalName.toString()),
                    it?.whatsapp.toString(),
                    it?.existingCustomer.toString(),
                    it?.leadServiceId.toString(),
                    it?.remark.toString(),
                    it?.founder ?: "0",
                    true
                )
            )
        }

        // Replaces the stored synced list with the server's set, so after each load the synced
        // leads come from the server.
        viewModel.preferencesUtils.saveToLocalLeadList(list)

        val offlineList = viewModel.preferencesUtils.getOfflineLocalLeadList()
        val finalList = list + offlineList

        Log.i(
            "TAGXx",
            "apilist : ${list.size} offlinelist ${viewModel.preferencesUtils.getOfflineLocalLeadList().size}"
        )
        // Publishes counts to the shared view model. Example: 10 server leads and 2 offline give
        // remaining 2, total 12 and a synced counter of 10.
        viewModel.remainingNonSyncedLeads.value = offlineList.size

        viewModel.totalLeads.value = finalList.size

        binding.totalSynced.text = "${list.size}"
        binding.totalLead.text = "${finalList.size}"



        if (finalList.isEmpty()) {
            binding.nodata.visibility = View.VISIBLE
        } else {
            binding.nodata.visibility = View.GONE
            // Reversed so the offline leads, appended last, appear first on screen.
            homeadapter.updateData(ArrayList(finalList.reversed()))
        }

        // Kept unreversed for the filter and for Clear, then used to gather verticals.
        latestList = ArrayList(finalList)

        getAvailableVerticalListInBG(latestList)

    }

    // Collects the distinct verticals of the leads for the filter dialog
    private fun getAvailableVerticalListInBG(latestList: ArrayList<LocalLead>) {
        // The loop runs on Dispatchers.Main, the thread that reads and changes listOfVerticals.
        CoroutineScope(Dispatchers.Main).launch {
            latestList.forEach {

                // The key is the (id, name) pair as text, so one id that arrives with two
                // different names gives two entries.
                if (!listOfVerticals.contains(
                        SearchEntry(
                            it.vertical_id?.first.toString(),
                            it.vertical_id?.second.toString()
                        )
                    )
                ) {
                    listOfVerticals.add(
                        SearchEntry(
                            it.vertical_id?.first.toString(),
                            it.vertical_id?.second.toString()
                        )
                    )
                }

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared header title each time this screen resumes, including after coming back
        // from another destination.
        viewModel.headerTitle.value = "Home"
    }


}
