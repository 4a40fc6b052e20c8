// Stands in for Net's coroutine scopes (com.drake.net.scope): a block on Dispatchers.Main whose error goes to
// catch { } or, without one, to handleError; bound to a lifecycle it is cancelled on destroy.
package com.drake.net.scope

import android.app.Dialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class AndroidScope(owner: LifecycleOwner? = null) {
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private val netScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e -> onError(e) })

    init {
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) netScope.cancel()
        })
    }

    internal fun start(block: suspend CoroutineScope.() -> Unit) = apply {
        netScope.launch(block = block).invokeOnCompletion { onFinally() }
    }

    internal fun cancel() = netScope.cancel()

    fun catch(block: AndroidScope.(Throwable) -> Unit) = apply { onCatch = block }

    open fun handleError(e: Throwable) {
        Log.e("Net", e.toString(), e)
        ToastUtils.showShort(e.message ?: e.toString())
    }

    protected open fun onError(e: Throwable) = onCatch?.invoke(this, e) ?: handleError(e)

    /**
     * There is no finally { } here, while Net's scopes also take a block run when the scope ends.
     */
    protected open fun onFinally() {}
}

class DialogScope(activity: FragmentActivity, private val netDialog: Dialog, cancelable: Boolean?) : AndroidScope(activity) {
    init {
        cancelable?.let(netDialog::setCancelable)
        netDialog.setOnCancelListener { cancel() }
        netDialog.show()
    }

    override fun onFinally() = netDialog.dismiss()
}

class PageCoroutineScope(private val page: PageRefreshLayout) : AndroidScope(page.context as? LifecycleOwner) {
    override fun onError(e: Throwable) {
        page.finish(false)
        super.onError(e)
    }
}
