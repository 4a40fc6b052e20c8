/*
 * Tests the notice list. openNotices() stores a user, starts the screen and waits for rows, and
 * dot() reads the read-state drawable of a row. Tapping a notice must show its content and turn
 * its dot from blue to gray. Paging must stop after the last page, while pull-to-refresh goes back
 * to page one.
 */
package com.zalvaren.healthreport

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zalvaren.healthreport.presentation.NoticeMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeMessageTest : AppTest() {

    private fun openNotices(): NoticeMessageActivity {
        storeUser("lihua", "Lh123456")
        val notices = Robolectric.buildActivity(NoticeMessageActivity::class.java).setup().get()
        pumpUntil { list(notices).adapter!!.itemCount > 0 }
        return notices
    }

    private fun list(notices: NoticeMessageActivity) = notices.findViewById<RecyclerView>(R.id.rvNoticeMessage)

    /**
     * Scrolls first because a RecyclerView binds holders only for laid-out rows. The first child
     * of the row is read as the dot image.
     */
    private fun dot(notices: NoticeMessageActivity, position: Int): Int {
        list(notices).scrollToPosition(position)
        pumpUntil { list(notices).findViewHolderForAdapterPosition(position) != null }
        val row = list(notices).findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup
        return shadowOf((row.getChildAt(0) as ImageView).drawable).createdFromResId
    }

    @Test
    fun tappingAnUnreadNoticeMarksItReadAndShowsItsContent() {
        val notices = openNotices()
        assertEquals(R.drawable.ic_dot_blue, dot(notices, 0))
        list(notices).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pumpUntil { dialog(notices, "message_content_alert")?.isAdded == true }
        val content = dialog(notices, "message_content_alert")!!.requireView().findViewById<TextView>(R.id.content).text
        assertFalse(content.isBlank())
        pumpUntil { dot(notices, 0) == R.drawable.ic_dot_gray }
        // the read state is the server's: a reload keeps it
        notices.findViewById<PageRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // After the reload the tapped row stays gray while the next is still blue, so the list was
        // not marked read as a whole.
        pumpUntil { dot(notices, 0) == R.drawable.ic_dot_gray && dot(notices, 1) == R.drawable.ic_dot_blue }
    }

    @Test
    fun pagesLoadUntilTheLastAndPullToRefreshReloadsPageOne() {
        val notices = openNotices()
        val layout = notices.findViewById<PageRefreshLayout>(R.id.refreshLayout)
        assertEquals(10, list(notices).adapter!!.itemCount)
        layout.autoLoadMore()
        // With 10 rows on page one and 12 in all, one load-more brings the last 2. The state must
        // settle to None before the next call.
        pumpUntil { list(notices).adapter!!.itemCount == 12 && layout.state == RefreshState.None }
        // There are no more pages, so load-more must not start.
        assertFalse(layout.autoLoadMore())
        assertTrue(layout.autoRefresh(0))
        pumpUntil { list(notices).adapter!!.itemCount == 10 }
        // A page index of 2 after the refresh matches page one loaded alone.
        assertEquals(2, layout.index)
    }
}
