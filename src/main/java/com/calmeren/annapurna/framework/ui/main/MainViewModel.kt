/*
 * Holds the state of the lead-capture screens and connects it to the lead, city, service and
 * vertical interactors. Read-only data comes from getters that turn each interactor flow into
 * LiveData on the IO dispatcher, and each read builds a new instance. The two upload helpers run
 * in viewModelScope. Each clears the loading, success and error events, collects one interactor
 * flow, and maps every Resource status onto those events, counting down the non-synced leads on
 * success. Selection helpers rebuild lists from copies so that observers get a new value, and the
 * app-update setters each replace one field of an immutable model.
 */
package com.calmeren.annapurna.framework.ui.main

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.calmeren.annapurna.business.data.utils.Resource
import com.calmeren.annapurna.business.data.utils.Status
import com.calmeren.annapurna.business.domain.local.LocalLead
import com.calmeren.annapurna.business.domain.post.bulk.BulkUploadModel
import com.calmeren.annapurna.business.domain.res.addlead.AddLeadRes
import com.calmeren.annapurna.business.domain.res.cities.CitiesRes
import com.calmeren.annapurna.business.domain.res.leadlist.LeadListRes
import com.calmeren.annapurna.business.domain.res.service.ServiceRes
import com.calmeren.annapurna.business.interactor.AddLeadIntr
import com.calmeren.annapurna.business.interactor.BulkUploadIntr
import com.calmeren.annapurna.business.interactor.GetCitiesIntr
import com.calmeren.annapurna.business.interactor.GetLeadListIntr
import com.calmeren.annapurna.business.interactor.GetServicesIntr
import com.calmeren.annapurna.business.interactor.GetVerticalIntr
import com.calmeren.annapurna.framework.utils.SingleLiveEvent
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SelectionModel
import com.calmeren.customerhub.framework.utils.Constants
import com.calmeren.customerhub.framework.utils.PreferencesUtils
import com.library.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val getCitiesIntr: GetCitiesIntr,
    private val getServicesIntr: GetServicesIntr,
    private val getVerticalIntr: GetVerticalIntr,
    private val addLeadIntr: AddLeadIntr,
    private val getLeadListIntr: GetLeadListIntr,
    private val bulkUploadIntr: BulkUploadIntr,
) : BaseViewModel() {

    // ------------------------------------------------------------------
    // basic screen state
    // ------------------------------------------------------------------
    val headerTitle      = MutableLiveData<String>().apply { value = "Home" }
    /**
     * One instance per ViewModel, used to read the logged-in profile id and to store offline
     * leads.
     */
    val preferencesUtils = PreferencesUtils()

    /**
     * Counted down by one on each successful upload. If it was never set, the first success sets
     * it to 0, not -1.
     */
    val remainingNonSyncedLeads = MutableLiveData<Int>()
    val totalLeads              = MutableLiveData<Int>()

    /**
     * Both upload helpers reset these three at the start of a run and set them again on every
     * status they collect.
     */
    val loading = SingleLiveEvent<Boolean>()
    val success = SingleLiveEvent<Boolean>()
    val error   = SingleLiveEvent<String?>()

    // service lists and city / vertical selections
    var list                = MutableLiveData<ArrayList<SelectionModel>>()
    var listSelected        = MutableLiveData<ArrayList<SelectionModel>>()
    /**
     * The first value of the pair is sent as the id in addlead. The second value is not read in
     * this class.
     */
    var citySelected        = MutableLiveData<Pair<String, String>>()
    var verticalSelected    = MutableLiveData<Pair<String, String>>()

    val leadAdded = MutableLiveData<Boolean>().apply { value = false }

    // ------------------------------------------------------------------
    // repository calls
    // ------------------------------------------------------------------
    val leadList: LiveData<Resource<LeadListRes>> get() {
        val id = preferencesUtils.getLoggedInData()?.profileDetails?.id
        return getLeadListIntr(id.toString()).asLiveData(Dispatchers.IO)
    }

    /**
     * These are built per read in the same way as leadList, so each observation starts its own
     * request.
     */
    val cities: LiveData<Resource<CitiesRes>> get() = getCitiesIntr().asLiveData(Dispatchers.IO)
    val services: LiveData<Resource<ServiceRes>> get() = getServicesIntr().asLiveData(Dispatchers.IO)
    val verticals: LiveData<Resource<ServiceRes>> get() = getVerticalIntr().asLiveData(Dispatchers.IO)

    /**
     * City and vertical ids come from the current selections, or "" when nothing is selected. A
     * null founder is sent as "0".
     */
    fun addlead(
        name: String?, mobile_no: String?, email: String?, company: String?,
        designation: String?, imagepath: String?, whatsappNo: String?,
        existingNo: String?, services_interest: String?, comment: String?,
        founder: String?
    ): LiveData<Resource<AddLeadRes>> {
        return addLeadIntr(
            name, mobile_no, email, company, designation, imagepath,
            whatsappNo, existingNo, services_interest, comment,
            citySelected.value?.first ?: "", verticalSelected.value?.first ?: "",
            founder ?: "0"
        ).asLiveData(Dispatchers.IO)
    }

    // ------------------------------------------------------------------
    // bulk upload helper
    // ------------------------------------------------------------------
    fun bulkUploadLeadInBackground(bulkUploadModel: BulkUploadModel) {
        // viewModelScope runs on the main dispatcher, so the events below can be set with .value
        // directly.
        viewModelScope.launch {
            // error is cleared here so that a message from an earlier attempt is not shown again
            // while this one runs.
            success.value = false; loading.value = true; error.value = null
            bulkUploadIntr.invoke(bulkUploadModel).collect {
                if (it.status == Status.SUCCESS) {
                    // For example, a count of 3 becomes 2, and a null count becomes 0.
                    remainingNonSyncedLeads.value = remainingNonSyncedLeads.value?.let { count -> count - 1 } ?: 0
                    success.value = true; loading.value = false
                }
                if (it.status == Status.LOADING) { success.value = false; loading.value = false }
                if (it.status == Status.ERROR)   { success.value = false; error.value = it.error?.message.toString(); loading.value = false }
            }
        }
    }

    // ------------------------------------------------------------------
    // single‑lead upload helper
    // ------------------------------------------------------------------
    fun uploadLeadInBackground(
        name: String?, mobileNo: String?, email: String?, company: String?,
        designation: String?, image: String?, whatsapp: String?,
        existingCustomer: String?, serviceInterested: String?, remark: String?,
        cityId: String?, verticalId: String?, founder: String?,
    ) {
        viewModelScope.launch {
            success.value = false; loading.value = true; error.value = null
            // Waits 1.5 seconds before the request starts, so loading stays true for at least that
            // long.
            delay(1500)
            // Unlike addlead, the city and vertical ids come from the caller's arguments and not
            // from the selection state. Null ids are sent as "".
            addLeadIntr.invoke(
                name, mobileNo, email, company, designation, image,
                whatsapp, existingCustomer, serviceInterested, remark,
                cityId ?: "", verticalId ?: "", founder ?: "0"
            ).collect {
                if (it.status == Status.SUCCESS) {
                    remainingNonSyncedLeads.value = remainingNonSyncedLeads.value?.let { count -> count - 1 } ?: 0
                    success.value = true; loading.value = false
                }
                if (it.status == Status.LOADING) { success.value = false; loading.value = false }
                if (it.status == Status.ERROR)   { success.value = false; error.value = it.error?.message.toString(); loading.value = false }
            }
        }
    }

    // ------------------------------------------------------------------
    // service selection helpers
    // ------------------------------------------------------------------
    fun actionOnService(checked: Boolean, selectionModel: SelectionModel) {
        // Copies each item so the objects in the current value are not changed in place. Every
        // item whose data id matches has its flag set, not only the first one. A null list results
        // in an empty list.
        val selected = list.value?.map { it.copy() }
        selected?.filter { it.data?.id == selectionModel.data?.id }
            ?.forEach { it.isSelected = checked }
        list.value = ArrayList(selected ?: ArrayList())  // triggers LiveData observers
    }

    /**
     * position indexes listSelected, while actionPos is the same item's index in the full list.
     * Both entries are unselected.
     */
    fun actionOnServiceRvList(item: SelectionModel, position: Int) {
        var actionList = listSelected.value?.map { it.copy() }
        val actionPos  = list.value?.let { Constants.getItemPositionByName(it, item) }

        // This runs outside the try, so position must be a valid index into listSelected.
        actionList?.get(position)?.isSelected = false
        listSelected.value = ArrayList(actionList ?: ArrayList())

        // If the item is not found in list (actionPos is null) or the index is out of range, the
        // exception is printed and list keeps its old value. The listSelected change above is
        // kept.
        try {
            actionList = list.value?.map { it.copy() }
            actionList?.get(actionPos!!)?.isSelected = false
            list.value = ArrayList(actionList ?: ArrayList())
        } catch (e: Exception) { e.printStackTrace() }
    }

    // ------------------------------------------------------------------
    /** Saves the lead to the local offline lead list. */
    fun saveToLocalLeadList(
        name: String?, mobile_no: String?, email: String?, company: String?,
        designation: String?, imagepath: String?, whatsappNo: String?,
        existingNo: String?, services_interest: String?, comment: String?,
        founder: String?,
    ) {
        // Uses its own IO scope, not viewModelScope, so the save is not cancelled when the
        // ViewModel is cleared. The city and vertical selections are read when the coroutine runs.
        CoroutineScope(Dispatchers.IO).launch {
            val leadData = LocalLead(
                name, mobile_no, email, company, designation, citySelected.value,
                imagepath, verticalSelected.value, whatsappNo, existingNo,
                services_interest, comment, founder, false
            )
            Log.i("TAG", leadData.toString())
            preferencesUtils.saveOfflineToLocalLeadList(leadData)
        }
    }

    // ------------------------------------------------------------------
    fun setAppUpdateModel(appUpdateModel: AppUpdateModel?) {
        // Replaces the whole model, or clears it when given null.
        this.appUpdateModel.value = appUpdateModel
    }

    fun setAppUpdateMessage(message: String){
        // Keeps the current percentage, or 0 if there is no model. buttonText is not passed, so it
        // goes back to "Update".
        this.appUpdateModel.value = AppUpdateModel(message = message, downloadPercentage = this.appUpdateModel.value?.downloadPercentage ?: 0)
    }

    fun setAppUpdateDownloadProgress(downloadProgress: Int){
        // Keeps the current message, but buttonText also goes back to "Update".
        this.appUpdateModel.value = AppUpdateModel(message = this.appUpdateModel.value?.message, downloadPercentage = downloadProgress)
    }

    fun setAppUpdateButtonText(buttonText: String){
        // Keeps both the message and the percentage. For example, a model with 40% and "Update"
        // becomes 40% with the new text.
        this.appUpdateModel.value = AppUpdateModel(message = this.appUpdateModel.value?.message, downloadPercentage = this.appUpdateModel.value?.downloadPercentage ?: 0, buttonText = buttonText)
    }

    /**
     * This is declared after the setters but is set up during construction, so it exists before
     * any setter can be called. It starts as null.
     */
    val appUpdateModel = MutableLiveData<AppUpdateModel?>(null)

    /**
     * Every setter builds a new instance instead of changing one, so observers always get a new
     * value. The defaults are 0% and "Update".
     */
    data class AppUpdateModel(
        val message: String?,
        val downloadPercentage: Int = 0,
        val buttonText: String = "Update",
    )
}
