/*
 * Binding adapter that animates a TextView's integer text, counting from the number it shows now
 * to the newly bound number over 300 ms.
 */
package com.library.base.adapters

import android.animation.ValueAnimator
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.TextView
import androidx.databinding.BindingAdapter

class NumberAnimatorBindingUtil {
    companion object {
        private const val TAG = "NumberAnimatorBindingUtil"

        @JvmStatic
        @BindingAdapter(value = ["app:animateNumber"])
        fun animateNumber(textView: TextView, number: Int) {
            // Text that is not a plain integer, such as empty or "1,000", makes the count start at
            // 0.
            val oldNumber = try {
                textView.text.toString().toIntOrNull() ?: 0
            } catch (e: Exception) {
                0
            }
            ValueAnimator.ofInt(oldNumber, number).apply {
                addUpdateListener { animator ->
                    textView.text = (animator.animatedValue as Int).toString()
                }
                // This interpolator dips below the start and overshoots the target, so going from
                // 0 to 10 briefly shows negative numbers and values above 10.
                interpolator = AnticipateOvershootInterpolator()
                duration = 300
            }.start()
        }
    }
}
