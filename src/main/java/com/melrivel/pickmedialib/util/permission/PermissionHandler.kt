package com.melrivel.pickmedialib.util.permission

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import c.d.a.a0
import c.d.a.f_2
import c.d.a.h0
import c.d.a.i_2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2
import com.melrivel.pickmedialib.R

/**
 * Shows a top popup while a request is in flight, then a dialog if permissions stay denied. mTitle
 * is rebuilt from the denied permission names before each use.
 */
class PermissionHandler(private var mTitle: String, private val mContent: String) :
    f_2 {
    private lateinit var mPermissionPopup: PopupWindow
    private val handler = Handler(Looper.getMainLooper())
    private var isRequesting: Boolean = false
    private var requestsInFlight = 0

    private fun dismissPopup() {
        // The popup is created lazily on first show, so reading the lateinit field before that
        // would throw.
        if (!this::mPermissionPopup.isInitialized) return
        if (!mPermissionPopup.isShowing) return

        mPermissionPopup.dismiss()
    }

    /**
     * Below API 30 (R), MANAGE_EXTERNAL_STORAGE goes into the special list but never disables the
     * popup.
     */
    private fun isManageStorageOnLegacySdk(permission: String): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)
    }

    internal fun requestPermissionsWithPopup(
        activity: Activity,
        permissions: ArrayList<String>,
        callback: i_2?,
        showPopup: Boolean
    ) {
        // The request starts first. The popup follows 300 ms later, and only if a request is still
        // running and the activity is neither finishing nor destroyed by then.
        requestsInFlight++
        a0.d(activity, permissions, this, callback)

        handler.postDelayed({
            if (!showPopup || requestsInFlight == 0) {
                return@postDelayed
            } else {
                if (activity.isFinishing) {
                    return@postDelayed
                } else {
                    if (activity.isDestroyed) {
                        return@postDelayed
                    }
                    val rootView = activity.window.decorView as ViewGroup
                    showPermissionPopup(activity, rootView)
                }
            }
        }, 300)
    }

    private fun showPermissionPopup(activity: Activity, rootView: ViewGroup) {
        // One PopupWindow is reused; only the title and content texts are refreshed on each show.
        if (!this::mPermissionPopup.isInitialized) {
            val popupView =
                LayoutInflater.from(activity).inflate(R.layout.media_picker_permission_popup, rootView, false)

            mPermissionPopup = PopupWindow(activity)
            mPermissionPopup.contentView = popupView
            mPermissionPopup.width = WindowManager.LayoutParams.MATCH_PARENT
            mPermissionPopup.height = WindowManager.LayoutParams.WRAP_CONTENT
            mPermissionPopup.animationStyle = android.R.style.Animation_Dialog
            mPermissionPopup.isTouchable = true
            mPermissionPopup.isOutsideTouchable = true
            // A transparent background is set together with isOutsideTouchable so a tap outside
            // can dismiss the popup.
            mPermissionPopup.setBackgroundDrawable(ColorDrawable(0))
        }
        mPermissionPopup.contentView.findViewById<TextView>(R.id.mediaPicker_permission_title).text =
            mTitle
        mPermissionPopup.contentView.findViewById<TextView>(R.id.mediaPicker_permission_content).text =
            mContent
        mPermissionPopup.showAtLocation(rootView, Gravity.TOP, 0, 0)
    }

    override fun a(activity: Activity, allPermissions: List<String>, callback: i_2?) {
        // isRequesting is true from here on, so the popup branch always passes showPopup = true.
        isRequesting = true

        val deniedPermissions = h0.a(activity, allPermissions)

        val configuration = activity.resources.configuration
        val portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        mTitle = PermissionNameConvert.getPermissionNames(deniedPermissions.toMutableList())

        // split permissions to special and normal categories
        var shouldShowPopup = portrait
        val specialPermissions = ArrayList<String>()
        val normalPermissions = ArrayList<String>()
        for (permission in allPermissions) {
            if (h0.g(permission) || isManageStorageOnLegacySdk(
                    permission
                )
            ) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }

            if (h0.g(permission)) {
                if (!h0.f(activity, permission) && !isManageStorageOnLegacySdk(
                        permission
                    )
                ) {
                    shouldShowPopup = false
                }
            }
        }

        if (shouldShowPopup) {
            requestPermissionsWithPopup(activity, ArrayList(deniedPermissions), callback, isRequesting)
        } else {
            // In this branch, with no special permissions, the denied ones are requested without
            // the popup and no dialog is shown.
            if (specialPermissions.isEmpty()) {
                requestPermissionsWithPopup(activity, ArrayList(deniedPermissions), callback, false)
                return
            }

            QMUIDialog.a(activity)
                .apply {
                    t(false)
                    u(mTitle)
                    B(mContent)
                    c("取消", PermissionCancelListener(callback, specialPermissions))
                    c(
                        "授权",
                        PermissionGrantListener(
                            this@PermissionHandler,
                            activity,
                            specialPermissions,
                            normalPermissions,
                            callback
                        )
                    )
                }.v()
        }
    }

    override fun b(
        activity: Activity,
        allPermissions: List<String>,
        grantedPermissions: List<String>,
        showTips: Boolean,
        callback: i_2?
    ) {
        callback?.b(grantedPermissions, showTips)
    }

    override fun c(
        activity: Activity,
        allPermissions: List<String>,
        showTips: Boolean,
        callback: i_2?
    ) {
        // The request has finished, so the popup shown by requestPermissionsWithPopup is closed.
        isRequesting = false
        requestsInFlight--
        dismissPopup()
    }

    override fun d(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        showTips: Boolean,
        callback: i_2?
    ) {
        // The caller's callback is notified before the settings dialog or the toast.
        callback?.a(deniedPermissions, showTips)

        if (showTips) {
            mTitle = PermissionNameConvert.getPermissionNames(deniedPermissions.toMutableList())
            showGoToSettingsDialog(activity, allPermissions, deniedPermissions, callback)
        } else {
            Toast.makeText(activity, "未授予权限，会导致功能无法使用", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showGoToSettingsDialog(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        callback: i_2?
    ) {
        // Showing a dialog on a finishing or destroyed activity fails, so the dialog is skipped.
        if (activity.isFinishing) return
        if (activity.isDestroyed) return

        QMUIDialog.a(activity)
            .apply {
                t(false)
                u(mTitle)
                B("获取失败或被禁止，请手动授予权限。\n\n$mContent")
                c("取消", object : b_2.b_3 {
                    override fun a(dialog: QMUIDialog, index: Int) {
                        // Cancelling also closes any popup still showing from the request.
                        dismissPopup()
                        dialog.dismiss()
                    }
                })
                c("前往授权", PermissionSettingsListener(this@PermissionHandler, activity, deniedPermissions, callback, allPermissions))
            }.v()
    }
}
