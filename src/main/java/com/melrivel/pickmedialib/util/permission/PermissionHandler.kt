/*
 * Intercepts XXPermissions requests, splits the permissions into special and normal ones, and
 * chooses how to explain the request. If the device is portrait and every special permission is
 * already granted, it runs the request with a top popup describing it; if special permissions are
 * missing, it shows a QMUI dialog first. requestsInFlight links the launch and finish hooks: each
 * launch increments it, each finish decrements it and dismisses the popup, so a delayed popup is
 * skipped once requests are done. Denials go to the callback, then trigger either a toast or a
 * dialog pointing to settings.
 */
package com.melrivel.pickmedialib.util.permission

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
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
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.melrivel.pickmedialib.R

class PermissionHandler(private var mTitle: String, private val mContent: String) :
    OnPermissionInterceptor {
    /**
     * The popup is built on first show and reused; dismissPopup checks isInitialized because it
     * can run before any popup was built.
     */
    private lateinit var mPermissionPopup: PopupWindow
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set true in launchPermissionRequest and false in finishPermissionRequest.
     */
    private var isRequesting: Boolean = false
    private var requestsInFlight = 0

    private fun dismissPopup() {
        if (!this::mPermissionPopup.isInitialized) return
        if (!mPermissionPopup.isShowing) return

        mPermissionPopup.dismiss()
    }

    /**
     * MANAGE_EXTERNAL_STORAGE exists from Android 11 (R); below that it is filed as special but
     * never blocks the popup.
     */
    private fun isManageStorageOnLegacySdk(permission: String): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)
    }

    internal fun requestPermissionsWithPopup(
        activity: Activity,
        permissions: ArrayList<String>,
        callback: OnPermissionCallback?,
        showPopup: Boolean
    ) {
        // The request starts first. The popup follows 300 ms later, and only if a request is still
        // running and the activity is neither finishing nor destroyed by then.
        requestsInFlight++
        PermissionFragment.launch(activity, permissions, this, callback)

        handler.postDelayed({
            // For example, if the request finished within 300 ms, requestsInFlight is back to 0
            // and no popup appears.
            if (!showPopup || requestsInFlight == 0) {
                return@postDelayed
            } else {
                if (activity.isFinishing) {
                    return@postDelayed
                } else {
                    if (activity.isDestroyed) {
                        return@postDelayed
                    }
                    // The decor view serves only as the window anchor for showAtLocation.
                    val rootView = activity.window.decorView as ViewGroup
                    showPermissionPopup(activity, rootView)
                }
            }
        }, 300)
    }

    private fun showPermissionPopup(activity: Activity, rootView: ViewGroup) {
        if (!this::mPermissionPopup.isInitialized) {
            val popupView =
                LayoutInflater.from(activity).inflate(R.layout.media_picker_permission_popup, rootView, false)

            mPermissionPopup = PopupWindow(activity)
            mPermissionPopup.contentView = popupView
            mPermissionPopup.width = WindowManager.LayoutParams.MATCH_PARENT
            mPermissionPopup.height = WindowManager.LayoutParams.WRAP_CONTENT
            mPermissionPopup.animationStyle = android.R.style.Animation_Dialog
            mPermissionPopup.isTouchable = true
            // Outside touches are enabled and a background drawable is set so that a tap outside
            // the popup can dismiss it.
            mPermissionPopup.isOutsideTouchable = true
            mPermissionPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The texts are set on every show because mTitle is rewritten for each request.
        mPermissionPopup.contentView.findViewById<TextView>(R.id.mediaPicker_permission_title).text =
            mTitle
        mPermissionPopup.contentView.findViewById<TextView>(R.id.mediaPicker_permission_content).text =
            mContent
        mPermissionPopup.showAtLocation(rootView, Gravity.TOP, 0, 0)
    }

    override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
        isRequesting = true

        // Only permissions not yet granted are named in the title and re-requested on the popup
        // path.
        val deniedPermissions = XXPermissions.getDenied(activity, allPermissions)

        val configuration = activity.resources.configuration
        // The popup is shown only in portrait orientation.
        val portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // This replaces the title given to the constructor with the names of the denied
        // permissions.
        mTitle = PermissionNameConvert.getPermissionNames(deniedPermissions.toMutableList())

        // split permissions to special and normal categories
        var shouldShowPopup = portrait
        val specialPermissions = ArrayList<String>()
        val normalPermissions = ArrayList<String>()
        // The loop walks allPermissions, not only the denied ones. So with CAMERA plus an already
        // granted special permission, specialPermissions is non-empty, but shouldShowPopup stays
        // true in portrait.
        for (permission in allPermissions) {
            if (XXPermissions.isSpecial(permission) || isManageStorageOnLegacySdk(
                    permission
                )
            ) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }

            // Only an ungranted special permission, other than storage management below R, turns
            // the popup off.
            if (XXPermissions.isSpecial(permission)) {
                if (!XXPermissions.isGranted(activity, permission) && !isManageStorageOnLegacySdk(
                        permission
                    )
                ) {
                    shouldShowPopup = false
                }
            }
        }

        if (shouldShowPopup) {
            // isRequesting was set true at the top of this method, so the popup is enabled here.
            requestPermissionsWithPopup(activity, ArrayList(deniedPermissions), callback, isRequesting)
        } else {
            // In this branch, with no special permissions, the denied ones are requested without
            // the popup and no dialog is shown.
            if (specialPermissions.isEmpty()) {
                requestPermissionsWithPopup(activity, ArrayList(deniedPermissions), callback, false)
                return
            }

            // The dialog cannot be cancelled by touch, so the user must pick an action. The cancel
            // listener gets only the special permissions, while the grant listener gets both lists
            // so it can follow up with the normal ones.
            QMUIDialog.MessageDialogBuilder(activity)
                .apply {
                    setCancelable(false)
                    setTitle(mTitle)
                    setMessage(mContent)
                    addAction("取消", PermissionCancelListener(callback, specialPermissions))
                    addAction(
                        "授权",
                        PermissionGrantListener(
                            this@PermissionHandler,
                            activity,
                            specialPermissions,
                            normalPermissions,
                            callback
                        )
                    )
                }.show()
        }
    }

    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        grantedPermissions: List<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        // Passes the granted subset and the all-granted flag straight to the caller.
        callback?.onGranted(grantedPermissions, allGranted)
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        isRequesting = false
        // Paired with the increment in requestsInFlight's launch path; the delayed popup check
        // reads this count.
        requestsInFlight--
        dismissPopup()
    }

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The caller hears of the denial before any dialog or toast is shown.
        callback?.onDenied(deniedPermissions, doNotAskAgain)

        // A permanent denial can only be undone in settings, so it opens the settings dialog,
        // titled with the denied permissions, instead of a toast.
        if (doNotAskAgain) {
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
        callback: OnPermissionCallback?
    ) {
        // Showing a dialog on a finishing or destroyed activity is skipped entirely.
        if (activity.isFinishing) return
        if (activity.isDestroyed) return

        QMUIDialog.MessageDialogBuilder(activity)
            .apply {
                setCancelable(false)
                setTitle(mTitle)
                setMessage("获取失败或被禁止，请手动授予权限。\n\n$mContent")
                addAction("取消", object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog, index: Int) {
                        // Cancel also closes the permission popup if it is still showing.
                        dismissPopup()
                        dialog.dismiss()
                    }
                })
                // The settings listener receives both the denied and the full permission lists,
                // along with the caller's callback.
                addAction("前往授权", PermissionSettingsListener(this@PermissionHandler, activity, deniedPermissions, callback, allPermissions))
            }.show()
    }
}
