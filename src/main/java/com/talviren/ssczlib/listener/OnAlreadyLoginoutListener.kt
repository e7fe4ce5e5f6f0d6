/*
 * Callback passed to SszUserSupport.doLoginOut; MineFragment redraws its tab from onAlreadyOut.
 */
package com.talviren.ssczlib.listener

interface OnAlreadyLoginoutListener {
    fun onAlreadyOut()
}
