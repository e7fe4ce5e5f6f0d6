/*
 * Shows the service tab, whose only button opens CustomerServiceActivity.
 */
package com.talviren.ssczlib.module.game.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talviren.commonlib.kotlin.click
import com.talviren.ssczlib.R
import com.talviren.ssczlib.module.homepage.activity.CustomerServiceActivity

class ServiceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.s_fragment_service, container, false)
        // it.context is the button's context, taken from the inflated view, so no fragment context
        // lookup is needed.
        view.findViewById<View>(R.id.btnKefu).click { CustomerServiceActivity.start(it.context) }
        return view
    }
}
