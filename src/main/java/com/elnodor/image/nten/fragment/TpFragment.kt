/*
 * Hosts the tool tiles: each tile's click records a numbered action in pendingAction and calls
 * showAd, and onViewReady later turns that number into a device connection, a media-picker launch
 * or an activity start. The launcher registered in initView serves every pick, with a request code
 * telling the flows apart. When a pick succeeds, the result callback routes it by that code to
 * TPActivity, JoinerActivity or RotateActivity. pendingAction is the only state shared between the
 * click handlers and onViewReady, and it is cleared after each dispatch.
 */
package com.elnodor.image.nten.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ToastUtils
import com.lanmao.wowohua.R
import com.elnodor.image.nten.App
import com.elnodor.image.nten.MainActivity
import com.elnodor.image.nten.activity.LinkActivity
import com.elnodor.image.nten.activity.LocalActivity
import com.elnodor.image.nten.activity.TPActivity
import com.elnodor.image.nten.activity.function.JoinerActivity
import com.elnodor.image.nten.activity.function.RotateActivity
import com.elnodor.image.nten.ads.AdFragment
import com.melrivel.pickmedialib.param.MediaPickerParameter
import com.melrivel.pickmedialib.result.contract.MediaPickerContract
import kotlinx.android.synthetic.main.fragment_tp.*
import org.jetbrains.anko.support.v4.startActivity

/**
 * Each click only records an action in pendingAction and shows an interstitial; the action itself
 * runs later from onViewReady.
 */
class TpFragment : AdFragment() {

    /** -1: none, 1: connect device, 2, 3, 4: pick media, 5: link, 6: joiner, 7: rotate, 8: local videos **/
    private var pendingAction = -1
    /**
     * One launcher serves all five pick flows, so each launch sets a distinct request code that
     * the result callback switches on.
     */
    private var pickLauncher: ActivityResultLauncher<MediaPickerParameter>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_tp
    }

    override fun initView() {
        // Loads a banner into bannerView before the click handlers are wired.
        showBannerAd(bannerView)
        ivPicture.setOnClickListener {
            // The picture, audio and video tiles need a remote connection; without one the action
            // becomes 1, so the fragment asks MainActivity to connect instead of opening a picker.
            pendingAction = when {
                !App.getInstance().isRemoteConnect -> {
                    ToastUtils.showShort("请先连接设备")
                    1
                }
                else -> {
                    2
                }
            }
            showAd()
        }
        ivAudio.setOnClickListener {
            pendingAction = when {
                !App.getInstance().isRemoteConnect -> {
                    ToastUtils.showShort("请先连接设备")
                    1
                }
                else -> {
                    3
                }
            }
            showAd()
        }
        ivVideo.setOnClickListener {
            pendingAction = when {
                !App.getInstance().isRemoteConnect -> {
                    ToastUtils.showShort("请先连接设备")
                    1
                }
                else -> {
                    4
                }
            }
            showAd()
        }
        // The link, joiner, rotate and local tiles set their action directly, with no connection
        // check.
        ivLink.setOnClickListener {
            pendingAction = 5
            showAd()
        }
        ivJoiner.setOnClickListener {
            pendingAction = 6
            showAd()
        }
        ivRotate.setOnClickListener {
            pendingAction = 7
            showAd()
        }
        ivLocal.setOnClickListener {
            pendingAction = 8
            showAd()
        }

        // Request codes map to the TYPE extra out of order: 1 (picture) -> 2, 2 (audio) -> 3, 3
        // (video) -> 1. Keep this mapping and the codes in onViewReady in step.
        pickLauncher = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isSuccess()) {
                // Failed picks and request codes outside 1 to 5 fall through with no action.
                when (result.getRequestCode()) {
                    1 -> {
                        // The pick for code 1 was limited by maxCount(1), so only the first entry
                        // of the result data is passed as MODEL.
                        startActivity<TPActivity>("TYPE" to 2, "MODEL" to result.getResultData()[0])
                    }
                    2 -> {
                        startActivity<TPActivity>("TYPE" to 3, "MODEL" to result.getResultData()[0])
                    }
                    3 -> {
                        startActivity<TPActivity>("TYPE" to 1, "MODEL" to result.getResultData()[0])
                    }
                    4 -> {
                        // Code 4 comes from the joiner pick, where minCount and maxCount are both
                        // 2, so all the returned paths are handed on.
                        JoinerActivity.start(mContext, result.getPaths())
                    }
                    5 -> {
                        // Code 5 comes from the single-picture rotate pick, so only the first path
                        // is used.
                        RotateActivity.start(mContext, result.getFirstPath())
                    }
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Posting to the view queues the dispatch on the main thread to run after the view's
        // pending work, rather than inside onViewReady itself.
        ivPicture.post {
            // A value of -1 means no tile was clicked, so a plain return to this view dispatches
            // nothing.
            if (pendingAction != -1) {
                when (pendingAction) {
                    // The cast makes the fragment usable only inside MainActivity; any other host
                    // throws ClassCastException here.
                    1 -> {
                        (mActivity as MainActivity).connectDevice()
                    }
                    2 -> {
                        // pickLauncher is null until initView registers it; before that, the ?.
                        // call skips the picker silently.
                        pickLauncher?.launch(MediaPickerParameter().also {
                            it.picture()
                            it.maxCount(1)
                            it.requestCode(1)
                        })
                    }
                    3 -> {
                        pickLauncher?.launch(MediaPickerParameter().also {
                            it.audio()
                            it.maxCount(1)
                            it.requestCode(2)
                        })
                    }
                    4 -> {
                        pickLauncher?.launch(MediaPickerParameter().also {
                            it.video()
                            it.maxCount(1)
                            it.requestCode(3)
                        })
                    }
                    5 -> {
                        val intent = Intent(mContext, LinkActivity::class.java)
                        mContext.startActivity(intent)
                    }
                    6 -> {
                        pickLauncher?.launch(MediaPickerParameter().also {
                            it.picture()
                            it.minCount(2)
                            it.maxCount(2)
                            it.requestCode(4)
                        })
                    }
                    7 -> {
                        pickLauncher?.launch(MediaPickerParameter().also {
                            it.picture()
                            it.maxCount(1)
                            it.requestCode(5)
                        })
                    }
                    8 -> {
                        startActivity(Intent(mContext, LocalActivity::class.java))
                    }
                }
            }
            // Clearing the action after every run, even when nothing was pending, makes each click
            // fire its action at most once.
            pendingAction = -1
        }
    }
}
