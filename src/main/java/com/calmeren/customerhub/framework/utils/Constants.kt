package com.calmeren.customerhub.framework.utils

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.widget.Toast
import androidx.core.view.WindowCompat
import com.calmeren.annapurna.framework.utils.multi_selection_drop_down.SelectionModel
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class Constants {
    companion object {

        private const val REQUIRED_MARK = " *"

        /** Content type of the plain text parts of multipart requests. */
        val MEDIA_TYPE_TEXT: MediaType? = "text/plain".toMediaTypeOrNull()

        /** A form-data file part carrying [file] under the part name [name]. */
        fun toImageMultipart(name: String, file: File): MultipartBody.Part =
            MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

        fun showToast(activity: Activity, message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Keeps the layout's hint text and appends a red " *". Calling it again does not add a
         * second star; setting the hint back to plain text removes the mark.
         */
        fun markRequiredInRed(layout: TextInputLayout) {
            val text = layout.hint?.toString().orEmpty().removeSuffix(REQUIRED_MARK)
            val hint = SpannableStringBuilder(text).append(REQUIRED_MARK)
            hint.setSpan(
                ForegroundColorSpan(Color.RED),
                text.length,
                hint.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            layout.hint = hint
        }

        /** True for addresses such as "a@b.co"; "a@b" (no domain dot) is not valid. */
        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** light = true gives dark status bar icons for a light background. */
        fun setStatusLightDark(activity: Activity, light: Boolean) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = light
        }

        /** light = true gives dark navigation bar icons for a light background. */
        fun setNavBarLightDark(activity: Activity, light: Boolean) {
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightNavigationBars = light
        }

        /** Index of the first entry whose name equals [item]'s name, or null when there is none. */
        fun getItemPositionByName(list: ArrayList<SelectionModel>, item: SelectionModel): Int? =
            list.indexOfFirst { it.data?.name == item.data?.name }.takeIf { it >= 0 }
    }
}
