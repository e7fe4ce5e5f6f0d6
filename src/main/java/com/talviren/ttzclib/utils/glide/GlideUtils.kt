/*
 * Loads an image from a URL into an ImageView with Glide, showing the placeholder resource while
 * it loads and the error resource if loading fails.
 */
package com.talviren.ttzclib.utils.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideUtils {
    fun setImage(context: Context, url: String?, imageView: ImageView, placeholderRes: Int, errorRes: Int) {
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(placeholderRes).error(errorRes))
            .into(imageView)
    }
}
