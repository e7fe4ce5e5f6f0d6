// Stand-in for the Kotlin Android Extensions' generated properties of layout s_activity_customer_service:
// each reads the view of that id from the activity (the plugin cannot run on Kotlin 1.9).
package kotlinx.android.synthetic.main.s_activity_customer_service

import android.app.Activity
import android.webkit.WebView
import com.talviren.commonlib.widget.titlebar.CommonTitleBar
import com.talviren.ssczlib.R

val Activity.mKeFuTitle: CommonTitleBar get() = findViewById(R.id.mKeFuTitle)
val Activity.mKeFuWeb: WebView get() = findViewById(R.id.mKeFuWeb)
