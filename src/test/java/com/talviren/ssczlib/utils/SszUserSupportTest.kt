/*
 * Checks how SszUserSupport stores the logged-in user, what logout clears and what it keeps, and
 * how setLinks parses its text, reading the private mSp preferences by reflection.
 */
package com.talviren.ssczlib.utils

import android.content.SharedPreferences
import com.talviren.test.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SszUserSupportTest {
    private val sac = SszUserSupport::class.java.getDeclaredField("mSp").apply { isAccessible = true }.get(null) as SharedPreferences

    @Before fun setUp() = AppTest.setUp()

    @After fun tearDown() = AppTest.tearDown()

    @Test fun keepsTheUserEncryptedAndReadsItBack() {
        AppTest.login()
        // The stored "er" value does not hold the user name as plain text, and writing it back
        // after logout restores the user "demo".
        val stored = sac.getString("er", "")!!
        assertFalse(stored.contains("demo"))
        SszUserSupport.doLoginOut()
        sac.edit().putString("er", stored).commit()
        assertEquals("demo", SszUserSupport.getLoginUser()!!.username)
    }

    @Test fun logoutClearsTheBalanceAndKeepsTheLastLoginNameAndWebSite() {
        AppTest.login()
        SszUserSupport.setMemoryBalance(100.0)
        SszUserSupport.setLastLoginUserName("demo")
        SszUserSupport.setWebSite("http://w/")
        // Logout ends the session and zeroes the memory balance, but keeps the last login name and
        // the web site.
        SszUserSupport.doLoginOut()
        assertFalse(SszUserSupport.isLogin())
        assertEquals(0.0, SszUserSupport.getMemoryBalance(), 0.0)
        assertEquals("demo", SszUserSupport.getLastLoginUserName())
        assertEquals("http://w/", SszUserSupport.getWebSite())
    }

    @Test fun setLinksNamesTheLinesAndIgnoresTextWithoutHttp() {
        SszUserSupport.setLinks("http://a/;http://b/")
        // Text with no http in it leaves the links of the first call as they were, each named by
        // its 1-based position.
        SszUserSupport.setLinks("a;b")
        assertEquals(listOf("线路1" to "http://a/", "线路2" to "http://b/"), SszUserSupport.links.map { it.name to it.url })
    }
}
