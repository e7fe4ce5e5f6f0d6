/*
 * Main screen: a RadioGroup picks one of four tab fragments, and the fragment for the checked
 * button's index is shown. Fragments are added once, tagged by index, and afterwards only hidden
 * or shown. The message dialog opens when the user is logged in, both at creation and after
 * returning from request 1000. When CommonLib.MODEL.isInTheStation is true, an update check runs:
 * it stores the returned links and website, and it shows UpdateDialog when the server reports a
 * newer versionCode.
 */
package com.talviren.ssczlib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.RadioButton
import android.widget.RadioGroup

import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.logv
import com.talviren.commonlib.utils.CompanyUtils
import com.talviren.commonlib.utils.ToastUtils
import com.talviren.commonlib.widget.update.UpdateDialog
import com.talviren.ssczlib.api.CommonApi
import com.talviren.ssczlib.entity.UpdateInfo
import com.talviren.ssczlib.entity.UpdateInfoEncryp
import com.talviren.ssczlib.module.game.fragment.HomeFragment
import com.talviren.ssczlib.module.game.fragment.MineFragment
import com.talviren.ssczlib.module.game.fragment.ServiceFragment
import com.talviren.ssczlib.module.game.utils.MsgDialog
import com.talviren.ssczlib.module.homepage.fragment.LotteryHistoryFragment
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.ssczlib.utils.update.UpdateHttpHelper

class SsczActivity : BaseActivity() {


    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the toast.
     */
    private var lastBack = 0L
    private var currentFragment:Fragment?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_sscz)
        // the checked button's position in the group selects the tab
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            switchFragment(group.indexOfChild(group.findViewById(checkedId)))
        }
        // This must come after the listener is set, because checking the button fires the
        // listener, which shows tab 0.
        checkRadioButton(0)
        if (SszUserSupport.isLogin()) {
            MsgDialog(this).show()
        }
        logv("===  CommonLib.MODEL.isInTheStation ${CommonLib.MODEL.isInTheStation}")
        if (CommonLib.MODEL.isInTheStation) {
            checkUpdateVersion()
        }

    }

    fun checkRadioButton(index: Int) {
        // The child at this index must be a RadioButton, or the cast throws.
        val radio = findViewById<RadioGroup>(R.id.radioGroup).getChildAt(index) as RadioButton
        radio.isChecked = true
    }

    internal fun  switchFragment(index: Int) {

        val fragmentManager = supportFragmentManager
        val transaction =fragmentManager.beginTransaction()
        // The tag is the index as text, for example "1" for index 1, so selecting the same tab
        // again reuses that fragment.
        var fragment = fragmentManager.findFragmentByTag(index.toString())
        if (fragment == null) {

            fragment  = when(index){
                0-> HomeFragment()
                1-> LotteryHistoryFragment()
                2-> ServiceFragment()
                else-> MineFragment()
            }
            transaction.add(R.id.frameLayout, fragment, index.toString())
        }

        currentFragment?.let {
            transaction.hide(it)
        }
        transaction.show(fragment)
        currentFragment = fragment
        // This commits without throwing even if the activity state has already been saved.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val time  = System.currentTimeMillis()
        // Two presses within 1500 ms exit. For example, a press at 10000 shows the toast, and a
        // press at 11200 (1200 apart) exits; a press at 11600 instead (1600 apart) would show the
        // toast again and reset the time.
        if (time - lastBack > 1500L)  {
            ToastUtils.showToast("再按一次退出！")
            lastBack = time
        } else {
            super.onBackPressed()
            // After the activity finishes, the whole process ends.
            System.exit(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && SszUserSupport.isLogin()) {
            MsgDialog(this).show()
        }
    }

    private  fun checkUpdateVersion() {
        val api = UpdateHttpHelper.create(CommonApi::class.java)
        val domain = CommonLib.MODEL.toggleRootUrl
        // Results are delivered on the main thread and dropped once the activity is destroyed. The
        // disposable is also added to the managed set.
        val disposable = api.checkUpdateVersion(domain)
                .compose(RxSchedulers.io_main<UpdateInfoEncryp>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({
                    // Only code 1111 is handled; other codes and errors are ignored.
                    when (it.code) {
                        1111 -> {
                            val info = CompanyUtils.toggle2Json(it.data, UpdateInfo::class.java)
                            // The links and website are saved before the version comparison, so
                            // they are updated even when no newer version exists.
                            SszUserSupport.setLinks(info.baseUrls)
                            SszUserSupport.setWebSite(info.webUrl)
                            val packageInfo = packageManager
                                    .getPackageInfo(packageName, 0)

                            // For example, server 12 against installed 11 shows the dialog, unless
                            // apkDownload is empty.
                            if (info.versionCode > packageInfo.versionCode) {
                                if (info.apkDownload.isEmpty()) {return@subscribe}
                                logv(info.apkDownload)
                                val dialog = UpdateDialog(this,
                                        info.mustVersionCode <= packageInfo.versionCode)
                                dialog.setDownloadUrl(info.apkDownload)
                                dialog.setUpdateVersionName(info.versionName)
                                dialog.setUpdateMessage(info.updateMsg)
                                dialog.show()
                            }
                        }

                    }

                }, {})

        addToManaged(disposable)
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context,SsczActivity::class.java))
        }
    }
}
