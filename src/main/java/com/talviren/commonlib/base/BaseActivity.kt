/*
 * Base activity that keeps Rx subscriptions in one CompositeDisposable and clears them in
 * onDestroy before the activity is torn down. CommonTitleBar's back and right buttons call its two
 * open title handlers, which subclasses may override.
 */
package com.talviren.commonlib.base

import android.view.View
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseActivity : RxAppCompatActivity() {

    private val mDisposables = CompositeDisposable()

    fun addToManaged(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    // 标题栏返回键
    open fun titleLeftBtnClick(view: View) {
        finish()
    }

    // 标题栏右侧按钮，子类按需重写
    open fun titleRightBtnClick(view: View) {
    }

    override fun onDestroy() {
        mDisposables.clear()
        super.onDestroy()
    }
}
