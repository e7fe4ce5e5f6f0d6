/*
 * Builds intents for picking a gallery image or taking a full-size camera photo, and afterwards
 * turns the returned Intent or the photo file into a file path.
 */
package com.talviren.commonlib.utils

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import com.talviren.commonlib.base.CommonLib
import java.io.File

object ImageUtil {
    fun getDirPath(): String {
        val ctx = CommonLib.context
        // getExternalFilesDir returns null when external storage is unavailable, so internal files
        // storage is used instead.
        return (ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: ctx.filesDir).path
    }

    fun getNewPhotoPath() = "${getDirPath()}/${System.currentTimeMillis()}.jpg"

    fun choosePicture() = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

    /** Camera intent writing a full-size photo to file (through the app's FileProvider). */
    fun takeBigPicture(context: Context, file: File?): Intent {
        // The authority must match a FileProvider declared as packageName + ".fileprovider", and
        // file must be non-null or !! throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file!!)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** The picked picture's file path, else the camera's file path, else "". */
    fun retrievePath(context: Context, file: File?, data: Intent?): String {
        data?.data?.let { uri ->
            if (uri.scheme == "file") return uri.path ?: ""
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) return it.getString(0) ?: ""
            }
        }
        // Reached when there is no data Uri, when the query returns null, or when it returns no
        // row.
        return file?.path ?: ""
    }
}
