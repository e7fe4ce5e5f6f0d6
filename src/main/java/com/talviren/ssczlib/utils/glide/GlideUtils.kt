/*
 * Loads a verification picture into an ImageView, hides the progress bar when loading ends and
 * sets the message to a retry prompt or to nothing. Each failed load raises a shared error count
 * in SszUserSupport; once it passes three, the listener is asked to show its toggle-web button.
 */
package com.talviren.ssczlib.utils.glide

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talviren.ssczlib.listener.OnVerificationErrorListener
import com.talviren.ssczlib.utils.SszUserSupport

object GlideUtils {

    fun setVerificationImage(activity: Activity, url: String, imageView: ImageView, progressBar: ProgressBar,
                             tvMsg: TextView, listener: OnVerificationErrorListener) {
        Glide.with(activity).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progressBar.visibility = View.GONE
                tvMsg.text = "请点击重试"
                SszUserSupport.increaseErr()
                // > 3 means the fourth failure fires it and every later one fires it again: counts
                // 4, 5 and on each call showToggleWebBtn.
                if (SszUserSupport.getErrCount() > 3) listener.showToggleWebBtn()
                // Returning false lets Glide go on to apply any error drawable to the target.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progressBar.visibility = View.GONE
                tvMsg.text = ""
                // Returning false lets Glide set the drawable on imageView itself.
                return false
            }
        }).into(imageView)
    }
}
