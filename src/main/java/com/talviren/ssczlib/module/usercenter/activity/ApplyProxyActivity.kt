package com.talviren.ssczlib.module.usercenter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talviren.commonlib.base.BaseActivity
import com.talviren.ssczlib.module.usercenter.fregment.ApplyProxyFragment

class ApplyProxyActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyProxyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ApplyProxyFragment()).commit()
        }
    }
}
