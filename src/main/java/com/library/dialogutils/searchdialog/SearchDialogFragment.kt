/*
 * Builds a pick-from-a-list dialog entirely in code, without a layout file. newInstance packs the
 * entries and title into the fragment's arguments, and onCreateView reads them back and stacks a
 * title, a text box and a list. Every edit of the text box refilters the list. The field shown is
 * rebuilt together with the adapter's rows, so a tapped row position maps back to its SearchEntry.
 * That entry goes to the listener given to setItemSelectListener, after the dialog is dismissed.
 */
package com.library.dialogutils.searchdialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a title, a search box and the list of entries whose name contains the search
 * text (ignoring case). Tapping an entry hands it to the listener and dismisses the dialog.
 */
class SearchDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_LIST = "search_entries"
        private const val ARG_TITLE = "search_title"

        fun newInstance(list: List<SearchEntry>, title: String): SearchDialogFragment =
            SearchDialogFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList so the argument is Serializable whatever List type
                    // the caller passed. The entries are Serializable through SearchEntry.
                    putSerializable(ARG_LIST, ArrayList(list))
                    putString(ARG_TITLE, title)
                }
            }
    }

    /**
     * Held only in this field, not in the arguments, so a fragment re-created by the system has no
     * listener and a tap then only dismisses.
     */
    private var listener: SearchItemSelectListener? = null

    /** The entries the list shows now, in list order. */
    private var shown: List<SearchEntry> = emptyList()

    fun setItemSelectListener(listener: SearchItemSelectListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val all = (args.getSerializable(ARG_LIST) as? ArrayList<SearchEntry>) ?: ArrayList()
        // 16 dp in pixels, truncated. At density 2.0 this is 32 px, used on all four sides.
        val pad = (16 * resources.displayMetrics.density).toInt()

        val titleView = TextView(context).apply {
            text = args.getString(ARG_TITLE)
            textSize = 18f
            setTypeface(typeface, Typeface.BOLD)
        }
        val searchView = EditText(context).apply {
            hint = "Search"
            setSingleLine()
        }
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList<String>())
        val listView = ListView(context).apply { this.adapter = adapter }

        // Replaces shown and the adapter rows in the same step, so shown[i] is always the entry of
        // row i. The match ignores case: "u" keeps Bengaluru and Mumbai out of Bengaluru, Delhi
        // and Mumbai.
        fun filter(query: String) {
            shown = all.filter { it.name.contains(query, ignoreCase = true) }
            adapter.clear()
            adapter.addAll(shown.map { it.name })
        }
        // An empty query matches every name, because every string contains the empty string, so
        // the list starts full.
        filter("")

        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text, which shows all entries again.
                filter(s?.toString().orEmpty())
            }
        })
        listView.setOnItemClickListener { _, _, position, _ ->
            val item = shown[position]
            // The entry is read from shown before dismissing, and the listener is called only
            // after the dismiss.
            dismiss()
            listener?.onItemSelected(item)
        }

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(titleView)
            addView(searchView)
            addView(listView)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then. The dialog spans the full
        // width and its height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
