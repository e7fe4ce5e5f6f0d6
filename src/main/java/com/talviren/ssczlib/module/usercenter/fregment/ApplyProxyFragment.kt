/*
 * Sends the agent application: the button posts the name, phone and QQ fields to AccountApi, and
 * UpdateObserver handles the reply with this fragment and its context.
 */
package com.talviren.ssczlib.module.usercenter.fregment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.click
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.AccountApi
import com.talviren.ssczlib.http.HttpHelper

class ApplyProxyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.s_fragment_apply_proxy, container, false)
        view.findViewById<View>(R.id.btnApply).click {
            // The fields are read at click time, as typed, with no checks here.
            HttpHelper.create(AccountApi::class.java)
                    .applyProxy(view.findViewById<EditText>(R.id.etRealName).text.toString(),
                            view.findViewById<EditText>(R.id.etPhone).text.toString(),
                            view.findViewById<EditText>(R.id.etQq).text.toString())
                    .compose(RxSchedulers.io_main())
                    .subscribe(UpdateObserver(this, requireContext()))
        }
        return view
    }
}
