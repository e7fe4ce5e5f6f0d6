// Stand-in for the Kotlin Android Extensions' generated properties of layout s_activity_change_net_env:
// each reads the view of that id from the activity (the plugin cannot run on Kotlin 1.9).
package kotlinx.android.synthetic.main.s_activity_change_net_env

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.talviren.commonlib.widget.RadarView
import com.talviren.commonlib.widget.RandomTextView
import com.talviren.ssczlib.R

val Activity.llRoot: View get() = findViewById(R.id.llRoot)
val Activity.rvLines: RecyclerView get() = findViewById(R.id.rvLines)
val Activity.tvMessage: TextView get() = findViewById(R.id.tvMessage)
val Activity.tvErrorMessage: TextView get() = findViewById(R.id.tvErrorMessage)
val Activity.randomTextView: RandomTextView get() = findViewById(R.id.randomTextView)
val Activity.radarView: RadarView get() = findViewById(R.id.radarView)
