// Stand-in for BRV's com.drake.brv.item.ItemBind: a model that binds its own row.
package com.drake.brv.item

import com.drake.brv.BindingAdapter

interface ItemBind {
    fun onBind(holder: BindingAdapter.BindingViewHolder)
}
