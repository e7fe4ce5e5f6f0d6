/*
 * Update prompt: Back and the ignore button close it only when canIgnore is true. The OK button
 * opens downloadUrl in whatever app handles ACTION_VIEW and leaves the dialog up.
 */
package com.talviren.commonlib.widget.update

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import android.widget.TextView
import com.talviren.commonlib.R
import com.talviren.commonlib.kotlin.click
import com.talviren.commonlib.kotlin.hide

/** New version notice; only an optional update (canIgnore) can be dismissed. */
class UpdateDialog(context: Context, canIgnore: Boolean) : Dialog(context) {
    private var downloadUrl: String? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.commonlib_dialog_update)
        setCancelable(canIgnore)
        val ignore = findViewById<TextView>(R.id.commonlibUpdateIgnore)
        // A forced update hides the ignore button entirely (GONE).
        if (canIgnore) ignore.click { dismiss() } else ignore.hide(true)
        findViewById<TextView>(R.id.commonlibUpdateOk).click {
            // setDownloadUrl must have been called first, since Uri.parse throws on null.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
        }
    }

    fun setDownloadUrl(url: String?) {
        downloadUrl = url
    }

    fun setUpdateVersionName(name: String?) {
        // The version name fills the placeholder in the commonlib_new_version string.
        findViewById<TextView>(R.id.commonlibUpdateTitle).text = context.getString(R.string.commonlib_new_version, name)
    }

    fun setUpdateMessage(msg: String?) {
        findViewById<TextView>(R.id.commonlibUpdateMsg).text = msg
    }
}
