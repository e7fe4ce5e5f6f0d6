// Stand-in for the Kotlin Android Extensions' generated properties of layout s_activity_discount_flag:
// each reads the view of that id from the activity (the plugin cannot run on Kotlin 1.9).
package kotlinx.android.synthetic.main.s_activity_discount_flag

import android.app.Activity
import com.talviren.commonlib.widget.refreshview.CustomRefreshView
import com.talviren.ssczlib.R

val Activity.crvContent: CustomRefreshView get() = findViewById(R.id.crvContent)
