/*
 * Binding adapter that sets an ImageView's check icon from a nullable Boolean status and, when
 * true, the view's enabled state.
 */
package com.zalvaren.healthreport

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("checkStatus")
fun checkStatus(imageView: ImageView, status: Boolean?) {
    // Null status leaves the current image untouched.
    status?.let {
        if (it) {
            // Enabled state is read only when binding runs.
            if (imageView.isEnabled) {
                imageView.setImageResource(R.drawable.ic_checked)
            } else {
                imageView.setImageResource(R.drawable.ic_check_enable_false)
            }
        } else {
            imageView.setImageResource(R.drawable.ic_check_default)
        }
    }
}
