// Stands in for Net's scope functions (com.drake.net.utils).
package com.drake.net.utils

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.PageRefreshLayout
import com.drake.net.NetConfig
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.DialogScope
import com.drake.net.scope.PageCoroutineScope
import kotlinx.coroutines.CoroutineScope

fun scopeNet(block: suspend CoroutineScope.() -> Unit) = AndroidScope().start(block)

fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit) = AndroidScope(this).start(block)

fun FragmentActivity.scopeDialog(
    dialog: Dialog = NetConfig.dialogFactory(this),
    cancelable: Boolean? = null,
    block: suspend CoroutineScope.() -> Unit
) = DialogScope(this, dialog, cancelable).start(block)

fun PageRefreshLayout.scope(block: suspend CoroutineScope.() -> Unit) = PageCoroutineScope(this).start(block)
