/*
 * Checks view binding in the comic screens: every View field of an activity or tab fragment must
 * hold the very view its root shows under that id. After destroy those fields must be null and the
 * unbinder must refuse a second unbind. The tab test selects each tab in turn and checks that the
 * matching fragment is visible and bound, and that the book detail's tab strip, pager and read
 * button fit inside the window.
 */
package com.talviren.ttzc.mj

import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import butterknife.Unbinder
import com.talviren.ttzc.R
import com.talviren.ttzc.mj.base.BaseActivity
import com.talviren.ttzc.mj.mvp.view.activity.*
import com.talviren.ttzc.mj.mvp.view.fragment.BookDetail.TabDirFragment
import com.talviren.ttzc.mj.mvp.view.fragment.BookDetail.TabSupportFragment
import com.talviren.ttzc.mj.mvp.view.fragment.BookShelf.BookShelfFragment
import com.talviren.ttzc.mj.mvp.view.fragment.HomeFragment
import com.talviren.ttzc.mj.mvp.view.fragment.TypeFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComicScreensTest {
    /**
     * Only fields declared by the object's own class are included, not those of its superclasses;
     * each is made accessible for reading.
     */
    private fun viewFields(target: Any) = target.javaClass.declaredFields
        .filter { View::class.java.isAssignableFrom(it.type) }.onEach { it.isAccessible = true }

    /** Every bound field holds the view that root shows under that field's view id. */
    private fun assertBound(target: Any, root: View) = viewFields(target).also { assertTrue(it.isNotEmpty()) }.forEach {
        // The list must not be empty, so a class without view fields cannot pass with nothing
        // checked; root.findViewById by the field view's own id must then return the same
        // instance.
        val v = it.get(target) as View?
        assertNotNull(it.name, v)
        assertSame(it.name, v, root.findViewById(v!!.id))
    }

    @Test fun activitiesBindEveryFieldAndUnbindOnce() {
        for (cls in listOf(BookBillActivity::class.java, BookBillDetailActivity::class.java,
                BookDetailActivity::class.java, ComicActivity::class.java)) {
            val c = Robolectric.buildActivity(cls).setup()
            val a = c.get()
            assertBound(a, a.findViewById<View>(android.R.id.content)!!)
            // The unbinder is read before destroy, because the check afterwards needs this same
            // instance.
            val unbinder = BaseActivity::class.java.getDeclaredField("mUnbinder")
                .apply { isAccessible = true }.get(a) as Unbinder
            c.pause().stop().destroy()
            // After destroy every bound field is null, and a second unbind throws
            // IllegalStateException.
            viewFields(a).forEach { assertNull(it.name, it.get(a)) }
            assertThrows(IllegalStateException::class.java) { unbinder.unbind() }
        }
    }

    @Test fun tabsShowTheirFragmentsBound() {
        assertTabsShow(MainActivity::class.java, R.id.tl_bottom_act_main,
            HomeFragment::class.java, TypeFragment::class.java, BookShelfFragment::class.java)
        val detail = assertTabsShow(BookDetailActivity::class.java, R.id.tabLayout_act_book_detail,
            TabDirFragment::class.java, TabSupportFragment::class.java)
        // The tab strip, the pages and the read button get room inside the window, not below the header.
        for (id in intArrayOf(R.id.tabLayout_act_book_detail, R.id.vp_container_act_book_detail, R.id.btn_start_read_act_book_detail)) {
            val v = detail.findViewById<View>(id)!!
            // The window location puts y at index 1; the view must start at or below 0 and end no
            // lower than the decor view's height.
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            assertTrue(detail.resources.getResourceEntryName(id),
                v.height > 0 && at[1] >= 0 && at[1] + v.height <= detail.window.decorView.height)
        }
    }

    private fun assertTabsShow(host: Class<out FragmentActivity>, tabsId: Int, vararg pages: Class<out Fragment>): FragmentActivity {
        val a = Robolectric.buildActivity(host).setup().get()
        val tabs = a.findViewById<TabLayout>(tabsId)!!
        // There is one tab per page class, in order, and selecting tab i must show page i.
        assertEquals(pages.size, tabs.tabCount)
        pages.forEachIndexed { i, cls ->
            tabs.getTabAt(i)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            // single fails if no fragment of that class exists, or more than one.
            val f = a.supportFragmentManager.fragments.single { it.javaClass == cls }
            // The selected tab's fragment must be both visible and marked with userVisibleHint.
            assertTrue(cls.simpleName, f.isVisible && f.userVisibleHint)
            assertBound(f, f.view!!)
        }
        return a
    }
}
