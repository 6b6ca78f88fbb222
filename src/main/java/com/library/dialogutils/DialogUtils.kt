/*
 * Two helpers build confirmation UIs from plain strings and callbacks. showBasicDialog returns an
 * AlertDialog that is not yet shown. showBottomSheet builds its views in code, shows the sheet at
 * once and returns it. In both, a button first dismisses and then runs its action, so the action
 * starts with the dialog already closing.
 */
package com.library.dialogutils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

/**
 * Builds (does not show) a two-button dialog. Each button dismisses the dialog and runs its
 * action.
 */
fun Context.showBasicDialog(
    title: String,
    message: String,
    positiveText: String,
    positiveAction: () -> Unit,
    negativeText: String,
    negativeAction: () -> Unit
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(positiveText) { dialog, _ ->
        dialog.dismiss()
        positiveAction()
    }
    .setNegativeButton(negativeText) { dialog, _ ->
        dialog.dismiss()
        negativeAction()
    }
    .create()

/**
 * Shows a bottom sheet with a title, a message and two buttons. Each button dismisses the sheet
 * and runs its action.
 */
fun Activity.showBottomSheet(
    title: String,
    message: CharSequence,
    isCancelable: Boolean,
    isCanceledOnTouchOutside: Boolean,
    positiveText: String,
    positiveAction: () -> Unit,
    negativeText: String,
    negativeAction: () -> Unit = {}
): BottomSheetDialog {
    val dialog = BottomSheetDialog(this)
    // 16 dp in pixels, for example 48 at density 3.0. Half of it spaces the message from the title
    // and the buttons.
    val pad = (16 * resources.displayMetrics.density).toInt()

    val titleView = TextView(this).apply {
        text = title
        textSize = 18f
        // Passing the view's current typeface keeps the font family and only adds bold.
        setTypeface(typeface, Typeface.BOLD)
    }
    val messageView = TextView(this).apply {
        text = message
        setPadding(0, pad / 2, 0, pad)
    }
    val negativeButton = MaterialButton(this).apply {
        text = negativeText
        setOnClickListener {
            dialog.dismiss()
            negativeAction()
        }
    }
    val positiveButton = MaterialButton(this).apply {
        text = positiveText
        setOnClickListener {
            dialog.dismiss()
            positiveAction()
        }
    }
    val buttons = LinearLayout(this).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.END
        addView(negativeButton)
        // The marginStart cast below relies on addView having given the button
        // LinearLayout.LayoutParams, which holds only after this add.
        addView(positiveButton)
        (positiveButton.layoutParams as LinearLayout.LayoutParams).marginStart = pad / 2
    }
    val content = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(pad, pad, pad, pad)
        addView(titleView)
        addView(messageView)
        addView(buttons)
    }

    dialog.setContentView(content)
    dialog.setCancelable(isCancelable)
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    // Shown before returning, so the caller gets a visible sheet it can dismiss later.
    dialog.show()
    return dialog
}
