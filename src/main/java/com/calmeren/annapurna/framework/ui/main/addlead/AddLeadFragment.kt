/*
 * Shows a form for adding a sales lead and sends it to the server, or stores it locally when
 * offline or when the upload fails. On open it loads the city, vertical and service pick lists
 * from the preferences cache, or fetches them through the view model and then caches them. Service
 * selection goes from the selector dialog into the activity-scoped view model. From there
 * viewModel.list feeds viewModel.listSelected, which feeds the horizontal chip row and the local
 * listSelected that submit reads. Submit validates fields in a fixed order, joins the chosen
 * service ids, and then calls addlead or saveToLocalLeadList with the same eleven arguments.
 */
package com.calmeren.annapurna.framework.ui.main.addlead

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmeren.annapurna.R
import com.calmeren.annapurna.business.data.utils.NetworkUtils
import com.calmeren.annapurna.business.data.utils.Status
import com.calmeren.annapurna.databinding.FragmentAddLeadBinding
import com.calmeren.annapurna.framework.ui.main.MainViewModel
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SearchModel
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SelectionAdapter
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SelectionHandler
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SelectionModel
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SelectionViewAdapter
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SelectionViewHandler
import com.calmeren.customerhub.framework.utils.Constants
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.library.base.BaseFragment
import com.library.dialogutils.searchdialog.SearchDialogFragment
import com.library.dialogutils.searchdialog.SearchEntry
import com.library.dialogutils.searchdialog.SearchItemSelectListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Acts as the listener for both selection adapters through the two action overloads near the end.
 * Both overloads only forward to the view model, so selection state lives in MainViewModel rather
 * than in this fragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class AddLeadFragment : Hilt_AddLeadFragment<FragmentAddLeadBinding>(R.layout.fragment_add_lead),
    SelectionHandler, SelectionViewHandler {

    /**
     * Created in onViewCreated and reused by every selector dialog, so showSelectorDialog must not
     * run before onViewCreated.
     */
    lateinit var selectionAdapter: SelectionAdapter
    lateinit var selectionViewAdapter: SelectionViewAdapter
    /**
     * Scoped to the activity, so list, listSelected, citySelected, verticalSelected and
     * headerTitle are shared with the activity and its other fragments, and can outlive this
     * fragment.
     */
    val viewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })
    /**
     * Local mirror of viewModel.list, reassigned by its observer. The selector dialog and its
     * search filter read from it.
     */
    var list: ArrayList<SelectionModel> = ArrayList()
    /**
     * Local mirror of viewModel.listSelected; submit builds the service id string only from this
     * list.
     */
    var listSelected: ArrayList<SelectionModel> = ArrayList()
    /**
     * Stays "" until the image picker returns a path, and is passed to addlead or
     * saveToLocalLeadList either way.
     */
    var imagepath = ""

    /**
     * Filled once, either from cached preferences in onViewCreated or by getCities and
     * getVerticals when a fetch succeeds. The search dialogs show whatever they hold at click
     * time.
     */
    var listOfCities: ArrayList<SearchEntry> = ArrayList()
    var listOfVerticals: ArrayList<SearchEntry> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty cache triggers a network fetch. Otherwise the cached items are copied; a
        // null item becomes SearchEntry("null", "null") because null.toString() yields "null".
        if (viewModel.preferencesUtils.getCities().isNullOrEmpty()) {
            getCities()
        } else {
            viewModel.preferencesUtils.getCities()?.forEach {
                listOfCities.add(SearchEntry(it?.id.toString(), it?.name.toString()))
            }
        }
        if (viewModel.preferencesUtils.getVerticals().isNullOrEmpty()) {
            getVerticals()
        } else {
            viewModel.preferencesUtils.getVerticals()?.forEach {
                listOfVerticals.add(SearchEntry(it?.id.toString(), it?.name.toString()))
            }
        }
        if (viewModel.preferencesUtils.getServices().isNullOrEmpty()) {
            getServices()
        } else {
            viewModel.preferencesUtils.getServices()?.forEach {
                list.add(
                    SelectionModel(
                        SearchModel(
                            it?.id.toString(),
                            it?.name.toString()
                        ), false
                    )
                )
            }
            // Set before the observer below is attached. LiveData still delivers its latest value
            // to that observer once the view lifecycle is active, so the selected list is derived
            // on open.
            viewModel.list.value = list
        }

        // Must exist before the listSelected observer first fires, since that observer calls
        // updateData on selectionViewAdapter.
        selectionAdapter = SelectionAdapter()
        selectionViewAdapter = SelectionViewAdapter()
        selectionViewAdapter.attachListener(this)
        binding.apply {
            servicesRV.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            servicesRV.adapter = selectionViewAdapter

            // Each Yes/No pair works like a radio group: checking one clears the other. Clearing
            // one never checks the other, so both can end up unchecked. Submit rejects that only
            // for the WhatsApp pair; for existing and founder it is sent as "0".
            whatsappYes.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    whatsappNo.isChecked = false
                }
            }

            whatsappNo.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    whatsappYes.isChecked = false
                }
            }

            existingYes.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    existingNo.isChecked = false
                }
            }

            existingNo.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    existingYes.isChecked = false
                }
            }

            founderYes.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    founderNo.isChecked = false
                }
            }

            founderNo.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    founderYes.isChecked = false
                }
            }

            addImageHolder.setOnClickListener {
                // Request code 11 must match the check in onActivityResult, which is the only
                // place the picked image is handled.
                ImagePicker.with(this@AddLeadFragment).compress(400).maxResultSize(620, 620).start(11)
            }

            servicesInterestedIn.setOnClickListener {
                showSelectorDialog()
            }
        }

        // Each change to the full service list recomputes the selected subset and republishes it.
        // Selection changes therefore flow list → listSelected → chip row.
        viewModel.list.observe(viewLifecycleOwner) {
            list = it ?: ArrayList()
            viewModel.listSelected.value = it.filter {model ->
                model.isSelected
            } as ArrayList<SelectionModel>

        }

        // Null or empty clears both the local mirror and the chip row with fresh lists; otherwise
        // both take the published list.
        viewModel.listSelected.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                listSelected = ArrayList()
                selectionViewAdapter.updateData(ArrayList())
            } else {
                listSelected = it ?: ArrayList()
                selectionViewAdapter.updateData(it)
            }
        }

        binding.apply {
            // Phone and email are cross-linked to match submit's rule that at least one must be
            // filled. Clearing the phone marks the email layout as required, and typing a phone
            // number restores the email hint. The email watcher below does the reverse.
            mobileNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        Constants.markRequiredInRed(binding.emailTextInputLayout)
                    } else {
                        binding.emailTextInputLayout.hint = "Email Address"
                    }
                }
            })

            email.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        Constants.markRequiredInRed(binding.mobileNoTextInputLayout)
                    } else {
                        binding.mobileNoTextInputLayout.hint = "Phone number"
                    }
                }
            })

            // The picked name goes into the text field, which submit checks. The id and name pair
            // goes to viewModel.verticalSelected. The addlead call below is not passed the
            // vertical or city, so that pair is where the chosen id is kept here.
            vertical.setOnClickListener {
                val dialog = SearchDialogFragment.newInstance(listOfVerticals, "Choose Vertical")
                dialog.setItemSelectListener(object : SearchItemSelectListener {
                    override fun onItemSelected(item: SearchEntry) {
                        vertical.setText(item.name)
                        viewModel.verticalSelected.value = Pair(item.id, item.name)
                    }
                })
                dialog.show(childFragmentManager, "SearchDialogFragment")
            }

            city.setOnClickListener {
                val dialog = SearchDialogFragment.newInstance(listOfCities, "Choose City")
                dialog.setItemSelectListener(object : SearchItemSelectListener {
                    override fun onItemSelected(item: SearchEntry) {
                        city.setText(item.name)
                        viewModel.citySelected.value = Pair(item.id, item.name)
                    }
                })
                dialog.show(childFragmentManager, "SearchDialogFragment")
            }

            // Checks run in order and only the first failure is shown. Example: name "Al" fails
            // the length check (2 < 3). Phone "98765" with empty email passes the either-or check
            // but fails the length check (5 < 10). Phone length is only checked as a minimum, and
            // email is validated only when non-empty.
            submit.setOnClickListener {
                if(name.text.isNullOrEmpty()) {
                    Constants.showToast(requireActivity(), "Please enter the name")
                } else if (name.length() < 3) {
                    Constants.showToast(requireActivity(), "Name should be at least 3 characters long")
                } else if (mobileNo.text.isNullOrEmpty() && email.text.isNullOrEmpty()) {
                    Constants.showToast(requireActivity(), "Please enter either phone number or email address")
                } else if (!mobileNo.text.isNullOrEmpty() && mobileNo.length() < 10) {
                    Constants.showToast(requireActivity(), "Phone number should be 10 digits long")
                } else if(!email.text.isNullOrEmpty() && !Constants.isValidEmail(email.text.toString())) {
                    Constants.showToast(requireActivity(), "Email address is not valid, please check.")
                } else if (city.text.isNullOrEmpty()) {
                    Constants.showToast(requireActivity(), "Please enter the city name")
                } else if (vertical.text.isNullOrEmpty()) {
                    Constants.showToast(requireActivity(), "Vertical should not be empty")
                } else if (!whatsappYes.isChecked && !whatsappNo.isChecked) {
                    Constants.showToast(requireActivity(), "Please choose yes or no for 'whatsapp group'")
                }
                else {
                    // ArrayList.toString gives "[3, 7]", and removing the brackets leaves "3, 7",
                    // with comma and space. No selection gives "", and a null id gives "null".
                    var serviceIds = ArrayList<String>()
                    listSelected.forEach {
                        serviceIds.add(it.data?.id.toString())
                    }
                    var servicesIds = serviceIds.toString()
                        .replace("[", "")
                        .replace("]", "")

                    // Online, the result is observed through the LiveData that addlead returns.
                    // Offline, the same values go straight to local storage and the screen closes
                    // at once.
                    if (NetworkUtils.isNetworkAvailable()) {
                        // WhatsApp sends "0" only when No is checked; validation guarantees one of
                        // the pair is checked. Existing and founder send "1" only when Yes is
                        // checked.
                        viewModel.addlead(
                            name.text?.toString().orEmpty(),
                            mobileNo.text?.toString().orEmpty(),
                            email.text?.toString().orEmpty(),
                            company.text?.toString().orEmpty(),
                            designation.text?.toString().orEmpty(),
                            imagepath,
                            if (whatsappNo.isChecked) "0" else "1",
                            if (existingYes.isChecked) "1" else "0",
                            servicesIds,
                            comment.text?.toString().orEmpty(),
                            if (founderYes.isChecked) "1" else "0"
                        ).observe(viewLifecycleOwner, {

                            // Reverts the button's progress animation, restores its background,
                            // then leaves the screen.
                            if (it.status == Status.SUCCESS) {
                                submit.revertAnimation()
                                submit.background =
                                    resources.getDrawable(R.drawable.circular_progress_btn_backg)
                                Constants.showToast(requireActivity(), "Saved Successfully")
                                requireActivity().onBackPressed()
                            }

                            // On upload failure the lead is kept locally instead
                            if (it.status == Status.ERROR) {
                                // A null error message is shown as the text "null". The lead is
                                // then saved with exactly the values used for the upload, and the
                                // screen closes after a second toast.
                                Constants.showToast(requireActivity(), it.error?.message.toString())
                                submit.revertAnimation()
                                submit.background =
                                    resources.getDrawable(R.drawable.circular_progress_btn_backg)
                                viewModel.saveToLocalLeadList(
                                    name.text?.toString().orEmpty(),
                                    mobileNo.text?.toString().orEmpty(),
                                    email.text?.toString().orEmpty(),
                                    company.text?.toString().orEmpty(),
                                    designation.text?.toString().orEmpty(),
                                    imagepath,
                                    if (whatsappNo.isChecked) "0" else "1",
                                    if (existingYes.isChecked) "1" else "0",
                                    servicesIds,
                                    comment.text?.toString().orEmpty(),
                                    if (founderYes.isChecked) "1" else "0"
                                )
                                Toast.makeText(requireContext(), "Saved to Local DB", Toast.LENGTH_LONG).show()
                                requireActivity().onBackPressed()
                            }

                            // Starts the button's progress animation; only SUCCESS and ERROR
                            // revert it.
                            if (it.status == Status.LOADING) {
                                submit.startAnimation()
                            }

                        })
                    } else {
                        // Offline path. It reports "Saved Successfully", the same text as a real
                        // upload, although the lead is only stored locally.
                        viewModel.saveToLocalLeadList(
                            name.text?.toString().orEmpty(),
                            mobileNo.text?.toString().orEmpty(),
                            email.text?.toString().orEmpty(),
                            company.text?.toString().orEmpty(),
                            designation.text?.toString().orEmpty(),
                            imagepath,
                            if (whatsappNo.isChecked) "0" else "1",
                            if (existingYes.isChecked) "1" else "0",
                            servicesIds,
                            comment.text?.toString().orEmpty(),
                            if (founderYes.isChecked) "1" else "0"
                        )
                        Constants.showToast(requireActivity(), "Saved Successfully")
                        requireActivity().onBackPressed()
                    }
                }
            }


        }
    }

    /**
     * On success, the services are cached, so later opens take the preferences branch in
     * onViewCreated. They are then published to viewModel.list, all unselected, which runs the
     * list → listSelected chain. On error only the spinner is hidden, and the service list stays
     * as it was.
     */
    private fun getServices() {
        viewModel.services.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.SUCCESS) {
                binding.servicesInterestedInProgressbar.visibility = View.GONE
                viewModel.preferencesUtils.saveServices(it.data ?: ArrayList())
                val serviceList = ArrayList<SelectionModel>()
                it.data?.forEach {
                    serviceList.add(
                        SelectionModel(
                            SearchModel(
                                it.id.toString(),
                                it.name.toString()
                            ), false
                        )
                    )
                }
                viewModel.list.value = serviceList
            }
            if (it.status == Status.ERROR) {
                binding.servicesInterestedInProgressbar.visibility = View.GONE
            }
            if (it.status == Status.LOADING) {
                binding.servicesInterestedInProgressbar.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Like getServices, but it appends straight to listOfVerticals instead of going through the
     * view model. A failed fetch leaves the vertical dialog with whatever the list already holds.
     */
    private fun getVerticals() {
        viewModel.verticals.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.SUCCESS) {
                viewModel.preferencesUtils.saveVerticals(it.data ?: ArrayList())
                it.data?.forEach {
                    listOfVerticals.add(SearchEntry(it.id.toString(), it.name.toString()))
                }
                binding.verticalProgressbar.visibility = View.GONE
            }
            if (it.status == Status.ERROR) {
                binding.verticalProgressbar.visibility = View.GONE
            }
            if (it.status == Status.LOADING) {
                binding.verticalProgressbar.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Same flow as getVerticals, for listOfCities and the city spinner.
     */
    private fun getCities() {
        viewModel.cities.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.SUCCESS) {
                viewModel.preferencesUtils.saveCities(it.data ?: ArrayList())
                it.data?.forEach {
                    listOfCities.add(SearchEntry(it.id.toString(), it.name.toString()))
                }
                binding.cityProgressbar.visibility = View.GONE
            }
            if (it.status == Status.ERROR) {
                binding.cityProgressbar.visibility = View.GONE
            }
            if (it.status == Status.LOADING) {
                binding.cityProgressbar.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Builds a new dialog on each click but reuses the one selectionAdapter, reloading it with the
     * full list first. Checkbox changes go through the action overloads to the view model; the
     * dialog itself never edits list.
     */
    fun showSelectorDialog() {
        val dialogLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_selector, null)
        val bottomDialog = AlertDialog.Builder(requireContext()).create()
        bottomDialog.setCancelable(true)
        bottomDialog.setView(dialogLayout)
        bottomDialog.setCanceledOnTouchOutside(true)
        val selectorRV = dialogLayout.findViewById<RecyclerView>(R.id.selectorRV)
        val done = dialogLayout.findViewById<MaterialButton>(R.id.done)
        val searchBar = dialogLayout.findViewById<TextInputEditText>(R.id.search_bar)
        selectorRV?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        selectorRV?.adapter = selectionAdapter
        done?.setOnClickListener {
            bottomDialog.dismiss()
        }
        selectionAdapter.attachListener(this)
        selectionAdapter.updateData(list)

        searchBar?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query restores a copy of the full list. Otherwise it keeps items whose
                // name contains the query, ignoring case: "web" matches both "Web Design" and
                // "WEBSITE". Items with a null model or name are dropped.
                if (s.isNullOrEmpty()) {
                    selectionAdapter.updateData(ArrayList(list))
                } else {
                    selectionAdapter.updateData(ArrayList(list.filter {
                        it.data?.name?.contains(s.toString(), true) == true
                    }))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Shows the dialog only while the fragment is attached to its activity.
        if (isAdded) {
            bottomDialog.show()
        }
    }

    /**
     * Forwards a checked flag and the model to actionOnService; any change reaches the views only
     * through the view model's LiveData.
     */
    override fun action(checked: Boolean, current: SelectionModel) {
        viewModel.actionOnService(checked, current)
    }

    /**
     * Forwards the model and its adapter position to actionOnServiceRvList.
     */
    override fun action(item: SelectionModel, position: Int) {
        viewModel.actionOnServiceRvList(item, position)
    }
    
    companion object {
        @JvmStatic
        fun newInstance() = AddLeadFragment()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the image picker, so the shared header
        // is reset to this screen's title.
        viewModel.headerTitle.value = "Add Lead"
    }

    /**
     * Only results for request code 11 are handled. A cancelled pick, or an OK result without a
     * Uri, leaves the current image and imagepath unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11 is the request code used when starting the image picker
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                val fileuri = data?.data
                if (fileuri != null) {
                    try {
                        // If no path is found, imagepath becomes "". An exception from resolving
                        // the image is shown, and the previous image and imagepath stay.
                        imagepath = getRealPathFromURI(fileuri.toString()) ?: ""
                        binding.addImageHolder.setImageURI(fileuri)
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getRealPathFromURI(contentURI: String): String? {
        val contentUri = Uri.parse(contentURI)
        val cursor: Cursor? = requireActivity().contentResolver.query(contentUri, null, null, null, null)
        return if (cursor == null) {
            contentUri.path
        } else cursor.use {
            // Reads the first row only; the cursor is expected to hold one row for a single-item
            // Uri.
            cursor.moveToFirst()
            // "_data" is the MediaStore file-path column. getColumnIndex returns -1 when that
            // column is absent, and getString then throws to the caller; use closes the cursor.
            cursor.getString(cursor.getColumnIndex("_data"))
        }
    }
}
