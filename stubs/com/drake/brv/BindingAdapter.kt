// Stand-in for BRV's com.drake.brv.BindingAdapter: a RecyclerView adapter whose rows are data-binding layouts
// chosen by model class.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemBind
import com.drake.brv.utils.BRV

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = LinkedHashMap<Class<*>, Int>()
    private val clickPool = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var createBlock: ((BindingViewHolder, Int) -> Unit)? = null
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private var _models: MutableList<Any?>? = null

    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = value?.toMutableList()
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onCreate(block: (holder: BindingViewHolder, viewType: Int) -> Unit) {
        createBlock = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    fun onClick(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { clickPool[it] = block }
    }

    override fun getItemCount() = _models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val type = _models!![position]!!.javaClass
        // A model whose exact class is not registered takes the first registered type it extends
        // or implements, so a registered base class also matches here, while BRV falls back only
        // to registered interfaces.
        return typePool[type] ?: typePool.entries.first { it.key.isAssignableFrom(type) }.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
        val holder = BindingViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
        clickPool.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        createBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_models!![position])
        bindBlock?.invoke(holder)
    }

    class BindingViewHolder(itemView: View, private val viewBinding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {
        private var _data: Any? = null
        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            _data = model
            viewBinding?.run {
                setVariable(BRV.modelId, model)
                executePendingBindings()
            }
            (model as? ItemBind)?.onBind(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B = viewBinding as B

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
