// Stand-in for the Kotlin Android Extensions' generated properties of layout s_activity_login_activty:
// each reads the view of that id from the activity (the plugin cannot run on Kotlin 1.9).
package kotlinx.android.synthetic.main.s_activity_login_activty

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talviren.ssczlib.R

val Activity.rootView: View get() = findViewById(R.id.rootView)
val Activity.etUserName: EditText get() = findViewById(R.id.etUserName)
val Activity.etUserPwd: EditText get() = findViewById(R.id.etUserPwd)
val Activity.etCode: EditText get() = findViewById(R.id.etCode)
val Activity.btnDoLogin: Button get() = findViewById(R.id.btnDoLogin)
val Activity.btnSignUp: View get() = findViewById(R.id.btnSignUp)
val Activity.tvChangeNetLine: TextView get() = findViewById(R.id.tvChangeNetLine)
