/*
 * Smoke tests that SsczActivity and MainActivity each build through Robolectric's full lifecycle
 * and show text, gathered by shown from every visible TextView.
 */
package com.talviren

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talviren.ssczlib.SsczActivity
import com.talviren.test.AppTest
import com.talviren.ttzc.mj.mvp.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts each program as its launcher entry would (the lottery app against the server stand-in) and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Runs after each test, including comic, which never calls AppTest.setUp.
     */
    @After
    fun tearDown() = AppTest.tearDown()

    @Test
    fun lottery() {
        // The lottery app needs AppTest.setUp before its activity is built.
        AppTest.setUp()
        // List.contains compares whole strings, so some visible TextView must read exactly 彩票投注
        // rather than merely include it.
        assertTrue(shown(Robolectric.buildActivity(SsczActivity::class.java).setup().get()).contains("彩票投注"))
    }

    @Test
    fun comic() {
        // The comic app only has to show at least one non-blank text.
        assertTrue(shown(Robolectric.buildActivity(MainActivity::class.java).setup().get()).isNotEmpty())
    }

    /**
     * Walks depth-first from the decor view. isShown is false when the view or any ancestor is not
     * visible, so hidden subtrees are skipped whole, and blank texts are dropped; texts come back
     * in tree order.
     */
    private fun shown(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("${activity.javaClass.simpleName} shows: $texts")
        return texts
    }
}
