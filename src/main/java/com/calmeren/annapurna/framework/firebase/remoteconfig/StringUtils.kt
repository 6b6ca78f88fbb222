/*
 * Turns a list of strings into one Spannable, with one bulleted item per line.
 */
package com.calmeren.annapurna.framework.firebase.remoteconfig

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan

fun formatListAsBulletList(items: List<String>): Spannable {
    val spannableStringBuilder = SpannableStringBuilder()
    val bulletLeadingMargin = 15

    items.forEachIndexed { index, item ->
        spannableStringBuilder.append(item, BulletSpan(bulletLeadingMargin), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (index < items.size - 1) {
            // Add newline for all but the last item
            spannableStringBuilder.append('\n')
        }
    }

    // An empty list gives an empty Spannable.
    return SpannableString.valueOf(spannableStringBuilder)
}
