/*
 * Shows an online customer-service web page and lets that page upload an image from the gallery or
 * the camera. initView fetches the service settings, loads the service URL into the WebView, puts
 * a QQ or WeChat contact into the title bar and makes sure the image directory exists. When the
 * page asks for a file, EasonWebChromeClient calls one of the two chooser callbacks, which store
 * the WebView's ValueCallback and show a gallery/camera dialog. That callback is state shared by
 * the dialog, the permission flow and onActivityResult, and each path answers it with a file Uri
 * or with null.
 */
package com.talviren.ssczlib.module.homepage.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.loge
import com.talviren.commonlib.kotlin.toast
import com.talviren.commonlib.utils.ImageUtil
import com.talviren.commonlib.utils.PermissionUtil
import com.talviren.commonlib.web.EasonWebChromeClient
import com.talviren.commonlib.widget.titlebar.CommonTitleBar
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.CommonApi
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import kotlinx.android.synthetic.main.s_activity_customer_service.*
import java.io.File

class CustomerServiceActivity : BaseActivity(), EasonWebChromeClient.OpenFileChooserCallBack {

	companion object {
		/**
		 * Both request codes are handled the same way in onActivityResult.
		 */
		private const val REQUEST_CODE_PICK_IMAGE = 0
		private const val REQUEST_CODE_IMAGE_CAPTURE = 1

		/**
		 * Matched in onRequestPermissionsResult to tell this activity's permission request apart
		 * from others.
		 */
		private const val P_CODE_PERMISSIONS = 101

		fun start(context: Context) {
			context.startActivity(Intent(context,CustomerServiceActivity::class.java))
		}
	}

	/**
	 * Has no overrides; setting any WebViewClient makes page navigation stay inside the WebView.
	 */
	private val mClient = object : WebViewClient() {
	}
	private var mUploadMsg: ValueCallback<Uri>? = null //uri图片上传消息队列
	private var mUploadMsgForAndroid5: ValueCallback<Array<Uri>>? = null // Android >= 5.0 图片上传消息队列
	/**
	 * Target file for a camera capture, passed to ImageUtil.retrievePath together with the result
	 * Intent.
	 */
	private var mSourceFile: File? = null
	/**
	 * When both contacts are present the QQ title wins: the WeChat title is skipped once issetqq
	 * is true, and a later QQ entry overwrites an earlier WeChat title.
	 */
	var issetqq = false
	var issetwx = false
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.s_activity_customer_service)
		initView()
	}



	private fun initView(){
		HttpHelper.create(CommonApi::class.java)
				.loadCustomerService()
				.compose(RxSchedulers.io_main())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(object : BaseObserver<Any>(this){
					override fun onHandlerSuccess(value: Any) {
					// The response is read as its toString() text and split on commas, so text
					// without a comma is not parsed at all; an item " qq=12345" trims to "12345"
					// and sets the title "在线客服 QQ:12345".
					val	v=value.toString()
						if (v.isNotEmpty()){
							if (v.contains(",")){

								val param :List<String> = v.split(",")
								for (item in param){
									if (item.trim().startsWith("{kefu={kefu_url=")){
										val kefuUrl = item.replace("{kefu={kefu_url=","")
										// Only http and https URLs are loaded; any other scheme is
										// logged and ignored.
										if (isWebUrl(kefuUrl)) {
											mKeFuWeb.loadUrl(kefuUrl)
										} else {
											loge("unsupported kefu url scheme")
										}
									}
									if (item.trim().startsWith("qq=")){
										val qq=item.replace("qq=","").trim()
										// Empty, "0" and "false" all mean no QQ number is
										// configured.
										if (qq.isNotEmpty() &&qq != "0"&&qq != "false"){
											mKeFuTitle.setTitleText("在线客服 QQ:$qq")
											issetqq=true
										}
									}
									if (item.trim().startsWith("wx=")){
										val wx=item.replace("wx=","").trim()
										if (wx.isNotEmpty() &&wx != "0"&&wx != "false" &&!issetqq){
											mKeFuTitle.setTitleText("在线客服 微信:$wx")
											issetwx=true
										}
									}
								}
							}
						}
					}
				})

		mKeFuWeb.settings?.run {
			javaScriptEnabled = true
			allowFileAccess = true
			//允许加载contentProvider内容
			allowContentAccess = true
			domStorageEnabled = true
			//不支持缩放
			builtInZoomControls = false
		}

		// Receives this activity, which implements OpenFileChooserCallBack.
		mKeFuWeb.webChromeClient = object : EasonWebChromeClient(this) {

		}
		mKeFuWeb.webViewClient = mClient
		// Creates the image directory ahead of any camera capture.
		fixDirPath()
	}

	/**
	 * Returning true tells the WebView the app will answer filePathCallback later itself.
	 */
	override fun openFileChooserCallBackAndroid5(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
		mUploadMsgForAndroid5 = filePathCallback
		showOptions()
		return true
	}

	override fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
		mUploadMsg = uploadMsg
		showOptions()
	}

	private fun isWebUrl(url: String): Boolean {
		val scheme = Uri.parse(url.trim()).scheme ?: return false
		return scheme.equals("http", true) || scheme.equals("https", true)
	}

	private fun fixDirPath() {
		val path = ImageUtil.getDirPath()
		val file = File(path)
		if (!file.exists()) {
			file.mkdirs()
		}
	}

	/**
	 * Answers the pending callback with null and drops it so the page's file input is released; it
	 * does nothing when both fields are already null, so calling it twice is harmless.
	 */
	private fun restoreUploadMsg() {
		if (mUploadMsg != null) {
			mUploadMsg?.onReceiveValue(null)
			mUploadMsg = null
		} else if (mUploadMsgForAndroid5 != null) {
			mUploadMsgForAndroid5?.onReceiveValue(null)
			mUploadMsgForAndroid5 = null
		}
	}

	/**
	 * Dismissing the dialog without a choice cancels the pending upload.
	 */
	private inner class DialogOnCancelListener : DialogInterface.OnCancelListener {
		override fun onCancel(dialogInterface: DialogInterface) {
			restoreUploadMsg()
		}
	}

	private fun showOptions() {
		val builder = AlertDialog.Builder(this@CustomerServiceActivity)
		builder.setOnCancelListener(DialogOnCancelListener())
		builder.setTitle("请选择操作")
		val options = arrayOf("相册", "拍照")
		builder.setItems(options, object : DialogInterface.OnClickListener {
			override fun onClick(di: DialogInterface, i: Int) {
				// Index 0 is the gallery; any other index is the camera.
				when (i) {
				// from Photo Albums
					0 -> {
						if (PermissionUtil.isOverMarshmallow()) {
							if (!PermissionUtil.isPermissionValid(this@CustomerServiceActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
								// The callback is cancelled before asking, so after granting the
								// user has to tap the page's file input again.
								restoreUploadMsg()
								requestPermissionsAndroidM()
								return
							}
						}
						try {
							val picture = ImageUtil.choosePicture()
							this@CustomerServiceActivity.startActivityForResult(picture, REQUEST_CODE_PICK_IMAGE)
						} catch (e: Exception) {
							e.printStackTrace()
							restoreUploadMsg()
						}
					}


				// from Camera
					else -> {
						if (PermissionUtil.isOverMarshmallow()) {
							// The camera path needs both storage write and camera permission;
							// missing either one cancels the upload.
							if (!PermissionUtil.isPermissionValid(this@CustomerServiceActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								restoreUploadMsg()
								requestPermissionsAndroidM()
								return
							}
							if (!PermissionUtil.isPermissionValid(this@CustomerServiceActivity, Manifest.permission.CAMERA)) {
								restoreUploadMsg()
								requestPermissionsAndroidM()
								return
							}
						}
						try {
							// Stored before launching so onActivityResult can find the photo.
							mSourceFile = File(ImageUtil.getNewPhotoPath())
							val camera = ImageUtil.takeBigPicture(this@CustomerServiceActivity, mSourceFile)
							this@CustomerServiceActivity.startActivityForResult(camera, REQUEST_CODE_IMAGE_CAPTURE)
						} catch (e: Exception) {
							e.printStackTrace()
							toast("请去\"设置\"中开启本应用的相机和图片媒体访问权限")
							restoreUploadMsg()
						}
					}
				}
			}
		})
		builder.show()
	}

	/**
	 * Asks for all three permissions at once, whichever one was missing; does nothing below
	 * Android 6.0.
	 */
	private fun requestPermissionsAndroidM() {
		if (!PermissionUtil.isOverMarshmallow()) {
			return
		}
		val permissions = listOf(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA)

		PermissionUtil.requestPermissions(this, P_CODE_PERMISSIONS, permissions)
	}







	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		when (requestCode) {
			P_CODE_PERMISSIONS -> {
				requestResult(permissions, grantResults)
				restoreUploadMsg()
			}
			else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}

	/**
	 * Lists each denied permission by index; for grants [granted, denied, denied] it shows the
	 * second and third permission names joined by a comma, and shows nothing when all were
	 * granted.
	 */
	private fun requestResult(permissions: Array<String>, grantResults: IntArray) {
		if (!PermissionUtil.isOverMarshmallow()) {
			return
		}
		val notGranted = ArrayList<Int>()
		for (i in grantResults.indices) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				notGranted.add(i)
			}
		}
		val requestPermissionString = notGranted.joinToString(",",transform = { permissions[it] })

		if (requestPermissionString.isNotEmpty()) {
			toast("请允许使用\"$requestPermissionString\"权限, 以正常使用APP的所有功能.")
		}
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Cancelling the picker or camera answers both callbacks with null.
		if (resultCode != Activity.RESULT_OK) {
			mUploadMsg?.onReceiveValue(null)
			mUploadMsgForAndroid5?.onReceiveValue(null)
			return
		}
		when (requestCode) {
			REQUEST_CODE_PICK_IMAGE, REQUEST_CODE_IMAGE_CAPTURE ->
				try {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // Android < 5.0
						if (mUploadMsg == null) return

						// Only a non-empty path to an existing file is sent as a file Uri;
						// otherwise the page receives null.
						val sourcePath = ImageUtil.retrievePath(this@CustomerServiceActivity, mSourceFile, data)
						if (!TextUtils.isEmpty(sourcePath) && File(sourcePath).exists()) {
							mUploadMsg?.onReceiveValue(Uri.fromFile(File(sourcePath)))
						} else {
							loge( "sourcePath empty or not exists.")
							mUploadMsg?.onReceiveValue(null)
						}
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android >= 5.0
						if (mUploadMsgForAndroid5 == null) return

						val sourcePath = ImageUtil.retrievePath(this@CustomerServiceActivity, mSourceFile, data)
						if (!TextUtils.isEmpty(sourcePath) && File(sourcePath).exists()) {
							val uri = Uri.fromFile(File(sourcePath))
							mUploadMsgForAndroid5?.onReceiveValue(arrayOf(uri))
						} else {
							loge("sourcePath empty or not exists.")
							mUploadMsgForAndroid5?.onReceiveValue(null)
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
		}
	}
}
