/*
 * Shows the user's notice messages as a paged, pull-to-refresh list. initView sets up a light,
 * white status bar, a back button, a divided linear list and the refresh handler. Tapping a row
 * opens a dialog with the message content. If the message is unread, the tap also starts a network
 * call through the use cases, then sets the model's status to "1" and redraws only that row.
 */
package com.zalvaren.healthreport.presentation

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.base.BaseActivity
import com.zalvaren.healthreport.databinding.ActivityNoticeMessageBinding
import com.zalvaren.healthreport.domain.model.NoticeMessage
import com.zalvaren.healthreport.domain.use_case.NoticeMessageUseCases
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog

class NoticeMessageActivity :
    BaseActivity<ActivityNoticeMessageBinding>(R.layout.activity_notice_message) {
    /**
     * Built with the activity's lifecycleScope, so the use cases share the screen's lifetime.
     */
    private val useCases = NoticeMessageUseCases(lifecycleScope)
    override fun initData() {
    }

    override fun initView() {
        BarUtils.setStatusBarColor(
            this,
            ColorUtils.getColor(R.color.white)
        )
        BarUtils.addMarginTopEqualStatusBarHeight(_viewBinding.root)
        BarUtils.setStatusBarLightMode(this, true)
        _viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        _viewBinding.rvNoticeMessage.divider {
            // The divider is 5 dp thick. It is hidden above the first item and drawn below the
            // last.
            setDivider(5, true)
            setStartVisible(false)
            setEndVisible(true)
        }
            .linear()
            .setup {
                addType<NoticeMessage>(R.layout.item_notice_message)
                onClick(R.id.itemView) {
                    val model: NoticeMessage = getModel()
                    // Mark the message as read on the server before updating the item locally
                    if (!model.isRead)
                        // The dialog below does not wait for this block. It opens at once, even
                        // while the read request is still running.
                        scopeNetLife {
                            useCases.readNoticeMessage(model.id)
                            model.status = "1"
                            this@setup.notifyItemChanged(modelPosition)
                        }
                    AlertMessageDialog(true, model.content).show(
                        supportFragmentManager,
                        "message_content_alert"
                    )
                }
            }
        // index is the refresh layout's current page. A refresh starts at the first page and each
        // load-more increases it.
        _viewBinding.refreshLayout.onRefresh {
            scope {
                val data = useCases.getNoticeMessage(index)
                addData(data.data) {
                    // Paging continues while pages remain. On page 2 of 3 more can load; on page 3
                    // of 3 loading stops.
                    index < data.totalPages
                }
            }
        }.autoRefresh()

    }
}
