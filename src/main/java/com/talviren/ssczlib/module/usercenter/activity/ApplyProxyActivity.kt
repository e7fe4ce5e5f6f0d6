package com.talviren.ssczlib.module.usercenter.activity

import android.os.Bundle
import com.talviren.commonlib.base.BaseActivity
import com.talviren.ssczlib.module.usercenter.fregment.ApplyProxyFragment

/** Hosts the agent application; its dialog's button backs out of this screen. */
class ApplyProxyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ApplyProxyFragment()).commit()
        }
    }
}
