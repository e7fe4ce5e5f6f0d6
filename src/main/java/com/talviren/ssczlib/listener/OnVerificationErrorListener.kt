/*
 * Callback that GlideUtils fires after more than three failed verification-image loads.
 */
package com.talviren.ssczlib.listener

interface OnVerificationErrorListener {
    fun showToggleWebBtn()
}
