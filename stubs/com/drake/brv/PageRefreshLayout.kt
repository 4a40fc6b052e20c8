// Stand-in for BRV's com.drake.brv.PageRefreshLayout: a SmartRefreshLayout that pages its RecyclerView's
// models (pull to refresh reloads page 1, load more asks for the next page).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs),
    OnRefreshLoadMoreListener {
    /** The page being loaded, from 1. */
    var index = 1
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(this)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = 1
        refreshBlock?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshBlock?.invoke(this)
    }

    /** Loads page 1 at once, without the header's animation (a finish racing that animation could leave
     *  the header stuck open). */
    override fun autoRefresh(): Boolean {
        onRefresh(this)
        return true
    }

    fun addData(data: List<Any?>?, hasMore: PageRefreshLayout.() -> Boolean = { true }) {
        val adapter = findRecycler(this)!!.bindingAdapter
        adapter.models = if (index == 1) data else adapter.models.orEmpty() + data.orEmpty()
        finish(true, hasMore())
        index++
    }

    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (index == 1) finishRefresh(success) else finishLoadMore(success)
        setEnableLoadMore(hasMore)
    }

    private fun findRecycler(view: View): RecyclerView? =
        view as? RecyclerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { findRecycler(it) }
}
