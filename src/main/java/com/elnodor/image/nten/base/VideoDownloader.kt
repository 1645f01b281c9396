/*
 * Finds a video address in the page shown in a WebView and saves the video into the app's download
 * folder. Once setupWebView installs a JavaScript bridge, each finished page sends its HTML to
 * parseVideoTag on a worker thread. That method takes the first video's address and passes it to
 * onVideoUrlSuccess. Absolute addresses go straight to VideoReadyListener; relative ones go to
 * downloadVideo, while requestDownload fetches through the server endpoint instead. An mp4
 * download ends with its local path. An m3u8 playlist is read into tsList, its segments are
 * fetched one by one into outputPath, and mergeTsToMp4 then joins them. Worker threads reach the
 * UI through mWebView.post, and the handled failures end in showErrorDialog.
 */
package com.elnodor.image.nten.base

import android.content.Context
import android.media.AudioManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.elnodor.image.nten.App
import com.elnodor.image.nten.view.CommonProgressDialog
import com.elnodor.image.nten.view.ProgressWebView
import com.melrivel.pickmedialib.FileUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.net.URL
import kotlin.concurrent.thread
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * 从网页中解析视频地址并下载（mp4 或 m3u8）
 * */

class VideoDownloader(private val mActivity: BaseActivity, private val mWebView: ProgressWebView) {
    /**
     * Created by showProgressDialog on the first progress callback and set back to null by
     * dismissProgress, so each download run gets a new dialog.
     */
    private var progressDialog: CommonProgressDialog? = null
    /**
     * Also names the segment file, so segment 3 is saved as 3.ts, which mergeTsToMp4 relies on for
     * ordering.
     */
    private var tsIndex = 0                                         //当前下载的 ts 编号
    /**
     * setupWebView must run before loadPage; otherwise reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jsBridge: JsHtmlBridge
    private var listener: VideoReadyListener? = null
    /**
     * Media volume read by muteAudio; while it is 0, restoreVolume does nothing.
     */
    private var savedVolume = 0
    private var audioManager: AudioManager? = null
    private val baseUrl = App.getServerUrl()
    /**
     * Appended to baseUrl; requestDownload sends the video address there as the url parameter and
     * saves whatever comes back.
     */
    private val apiPath = "api/download"
    /**
     * Filled by readM3U8File on its worker thread and walked by downloadTs using tsIndex.
     */
    private val tsList = ArrayList<String>()                        //存储 ts 视频片段的下载地址
    /**
     * Set only when a playlist yields at least one segment, then read by downloadTs and
     * mergeTsToMp4.
     */
    private var outputPath = ""                                     //存放 ts 视频片段的文件夹

    /**
     * Receives a local file path, or, for an absolute address found in the page, that address
     * unchanged.
     */
    interface VideoReadyListener {
        fun onVideoReady(videoPath: String)
    }

    /**
     * Exposed to page JavaScript as window.HTMLOUT; every finished load sends another report, so
     * the processed flag lets only the first one after each loadPage reach parseVideoTag.
     */
    inner class JsHtmlBridge {
        private var processed = false

        fun setProcessed(processed: Boolean) {
            this.processed = processed
        }

        /**
         * Called from page JavaScript, which WebView runs off the UI thread; parseVideoTag does
         * its work on a thread of its own and posts UI changes back.
         */
        @JavascriptInterface
        @Suppress("unused")
        fun processHTML(content: String) {
            if (processed) {
                return
            }
            processed = true
            parseVideoTag(content)
        }
    }

    fun setupWebView() {
        jsBridge = JsHtmlBridge()
        mWebView.addJavascriptInterface(jsBridge, "HTMLOUT")
        val webSettings: WebSettings = mWebView.settings
        webSettings.defaultTextEncodingName = "UTF-8"
        // After each finished page, waits 5000 ms so markup added by scripts in that time is
        // included, then has the page pass its whole html element to HTMLOUT.processHTML.
        mWebView.setOnPageFinishedListener {
            mWebView.postDelayed({
                mWebView.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }, 5000)
        }
    }

    fun loadPage(url: String) {
        mActivity.showLoading("正在获取视频")
        // Re-arms the bridge so the report from this new page gets parsed.
        jsBridge.setProcessed(false)
        mWebView.loadUrl(url)
    }

    fun muteAudio() {
        // 记录当前媒体音量并静音
        val mAudioManagerService = mActivity.getSystemService(Context.AUDIO_SERVICE)
        if (mAudioManagerService is AudioManager) {
            audioManager = mAudioManagerService
        }
        // Stays 0 when the service is not an AudioManager, and then restoreVolume later does
        // nothing.
        savedVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        // Flags 0 change the volume without showing the volume UI or playing a sound.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    fun setVideoReadyListener(listener: VideoReadyListener) {
        this.listener = listener
    }

    fun restoreVolume() {
        // A saved volume of 0 means the stream was never muted here or was already silent, so
        // there is nothing to restore.
        if (savedVolume == 0) return
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
    }

    /**
     * Unlike downloadVideo, fetches through the server's download endpoint rather than from the
     * video address itself, and shows a progress dialog.
     */
    fun requestDownload(videoUrl: String) {
        mActivity.showLoading("正在提取视频")

        // The match ignores case: ".m3u8" followed by a query or ending the URL.
        if (videoUrl.contains(".m3u8?", true) || videoUrl.endsWith(".m3u8", true)) {
            val filePath = "${App.getInstance().getDownloadPath()}/${FileUtils.getFileName()}.m3u8"     //m3u8 文件本地路径

            RxHttp.get(baseUrl + apiPath)
                .add("url", videoUrl)
                .add("prefix", true)
                .add("with_watermark", false)
                .asDownload(filePath, AndroidSchedulers.mainThread(), { progress ->
                    if (progressDialog == null || !progressDialog!!.isShowing()) {
                        // On the first progress report, the loading indicator gives way to the
                        // progress dialog; later reports only update it.
                        mActivity.hideLoading()
                        showProgressDialog()
                    } else {
                        progressDialog?.updateProgress(progress.getProgress())
                    }
                })
                .to(RxLife.toMain(mActivity))
                .subscribe({
                    // The playlist now sits at filePath; its relative entries are resolved against
                    // the folder of the original videoUrl, not the server endpoint.
                    readM3U8File(videoUrl, filePath)
                }, {
                    mActivity.hideLoading()
                    dismissProgress()
                    showErrorDialog("Download m3u8 error", "提取视频失败")
                })
        } else {                                        //普通非 m3u8 视频
            val filePath = "${App.getInstance().getDownloadPath()}/${FileUtils.getFileName()}.mp4"     //保存 mp4 文件的本地路径
            RxHttp.get(baseUrl + apiPath)
                .add("url", videoUrl)
                .add("prefix", true)
                .add("with_watermark", false)
                .asDownload(filePath, AndroidSchedulers.mainThread(), { progress ->
                    if (progressDialog == null || !progressDialog!!.isShowing()) {
                        // Unlike the playlist branch, the loading indicator stays up until the
                        // download completes.
                        showProgressDialog()
                    } else {
                        progressDialog?.updateProgress(progress.getProgress())
                    }
                })
                .to(RxLife.toMain(mActivity))
                .subscribe({
                    mActivity.hideLoading()
                    dismissProgress()
                    // Receives the local mp4 path.
                    listener?.onVideoReady(filePath)
                }, {
                    dismissProgress()
                    showErrorDialog("Download mp4 error", "提取视频失败")
                })
        }
    }

    /**
     * Runs on parseVideoTag's worker thread; the loading change, the listener call and the error
     * dialog all happen inside the post on the UI thread.
     */
    private fun onVideoUrlSuccess(videoUrl: String) {
        println("getVideoUrlSuccess: $videoUrl")
        mWebView.post {
            mActivity.hideLoading()
            // Absolute addresses reach the listener as they are, with no download; only relative
            // ones are resolved and fetched through downloadVideo.
            if (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://")) {
                println("webView.url=${mWebView.url}")
                val url = mWebView.url
                if (url.isNullOrEmpty()) {
                    showErrorDialog("mWebView.url isNullOrEmpty", "提取视频失败")
                    return@post
                }
                // 相对地址，按当前页面地址补全（协议、主机、端口和目录）
                val address = URL(URL(url), videoUrl).toString()
                println(address)
                downloadVideo(address)
            } else listener?.onVideoReady(videoUrl)
        }
    }

    /**
     * Parses the saved playlist on a new thread. The outcome is posted back to the UI thread,
     * where either the segment downloads start or an error dialog appears.
     */
    private fun readM3U8File(url: String, path: String) {
        println("readM3U8File")
        // Cleared on the calling thread before the reader starts, so entries from an earlier
        // playlist never mix in.
        tsList.clear()

        thread {
            var fileStream: FileInputStream? = null
            var inputStreamReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            val baseUrl = url.substring(0, url.lastIndexOf("/") + 1)
            try {
                fileStream = FileInputStream(path)
                inputStreamReader = InputStreamReader(fileStream)
                bufferedReader = BufferedReader(inputStreamReader)
                while (true) {
                    val line = bufferedReader.readLine()
                    // Reading ends at end of file and also at the first blank line; segments after
                    // a blank line are not collected.
                    if (line.isNullOrEmpty()) {
                        mWebView.post {
                            if (tsList.isEmpty()) {
                                mActivity.hideLoading()
                                dismissProgress()
                                showErrorDialog("read m3u8 isEmpty", "提取视频失败")
                            } else {
                                outputPath = "${App.getInstance().getDownloadPath()}/${FileUtils.getFileName()}"
                                FileUtils.createFolder(outputPath)                   //新建存放 ts 视频片段的文件夹
                                // Restarts numbering so segments are saved as 0.ts, 1.ts and so
                                // on.
                                tsIndex = 0
                                println("downloadTs")
                                downloadTs()                    //下载 m3u8 中的 ts 视频片段
                            }
                        }
                        break
                    }
                    // Lines starting with "#" are playlist tags. Every other line is taken as a
                    // segment address, relative to the playlist's folder unless absolute.
                    if (line.startsWith("#")) continue
                    tsList.add(URL(URL(baseUrl), line).toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mWebView.post {
                    mActivity.hideLoading()
                    dismissProgress()
                    showErrorDialog("read m3u8 error", "提取视频失败")
                }
            } finally {
                bufferedReader?.close()
                inputStreamReader?.close()
                fileStream?.close()
            }
        }
    }

    /**
     * Does nothing while a dialog object exists, even if it is no longer showing; only
     * dismissProgress clears it.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CommonProgressDialog(mActivity, "正在提取视频，请不要锁屏或切换APP", 0)
            progressDialog?.show()
        }
    }

    /**
     * Appends the raw bytes of each segment file, in index order, into one new .mp4 file; no
     * container conversion happens here.
     */
    private fun mergeTsToMp4() {
        println("tsToMp4")
        thread {
            var fis: FileInputStream? = null
            var fos: FileOutputStream? = null


            try {
                val outputName = "${App.getInstance().getDownloadPath()}/${FileUtils.getFileName()}.mp4"
                fos = FileOutputStream(outputName)
                val directory = File(outputPath)
                // Sorts by the number in each name, so 10.ts follows 9.ts instead of coming right
                // after 1.ts as a text sort would. A non-numeric name throws NumberFormatException
                // and ends in the error dialog.
                val array: Array<File>? = directory.listFiles()?.sortedBy { it.nameWithoutExtension.toInt() }?.toTypedArray()

                if (array != null) {
                    for (file in array) {
                        // Closes the previous segment's stream before opening the next one; the
                        // last stream is closed in finally.
                        fis?.close()
                        fis = null
                        fis = FileInputStream(file)
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // bytesRead becomes -1 at end of file, which ends the loop.
                        while (fis?.read(buffer).also { bytesRead = it ?: 0 } != -1) {
                            fos?.write(buffer, 0, bytesRead)
                        }
                    }
                }

                // Reports the merged file's path from the UI thread.
                mWebView.post {
                    mActivity.hideLoading()
                    dismissProgress()
                    listener?.onVideoReady(outputName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mWebView.post {
                    mActivity.hideLoading()
                    dismissProgress()
                    showErrorDialog("tsToMp4 error", "提取视频失败")
                }
            } finally {
                fis?.close()
                fos?.close()
                fis = null
                fos = null
            }

        }
    }

    /**
     * Drops the reference after hiding, so the next showProgressDialog builds a new dialog.
     */
    private fun dismissProgress() {
        progressDialog?.hideProgress()
        progressDialog = null
    }

    /**
     * Downloads one segment per call and starts the next from the success callback, so segments
     * arrive one at a time. With three entries it saves 0.ts, 1.ts and 2.ts, then merges. tsList
     * must not be empty, which readM3U8File checks before the first call.
     */
    private fun downloadTs() {
        RxHttp.get(tsList[tsIndex])
            .asDownload(outputPath + "/" + tsIndex + ".ts")
            .to(RxLife.toMain(mActivity))           //下载 m3u8 文件中的 ts 视频片段
            .subscribe({
                tsIndex++
                if (tsIndex < tsList.size) downloadTs()
                else mergeTsToMp4()
            }, {
                // One failed segment stops the chain; files already saved stay in outputPath.
                mActivity.hideLoading()
                dismissProgress()
                showErrorDialog("downloadTs error", "提取视频失败")
            })
    }

    /**
     * Fetches the resolved address directly, without the server endpoint and without a progress
     * dialog.
     */
    private fun downloadVideo(videoUrl: String) {
        mActivity.showLoading("正在提取视频")

        if (videoUrl.contains(".m3u8?", true) || videoUrl.endsWith(".m3u8", true)) {
            val m3u8FileName = "${App.getInstance().getDownloadPath()}/${FileUtils.getFileName()}.m3u8"
            RxHttp.get(videoUrl)
                .asDownload(m3u8FileName)              //下载 m3u8 文件
                .to(RxLife.toMain(mActivity))                  //绑定宿主活动的生命周期
                .subscribe({
                    readM3U8File(videoUrl, m3u8FileName)           //分析 m3u8 文件，下载 ts 视频片段
                }, {
                    mActivity.hideLoading()
                    showErrorDialog("Download m3u8 error", "提取视频失败")
                })
        } else {
            val mp4FileName = "${App.getInstance().getDownloadPath()}/${FileUtils.getFileName()}.mp4"
            RxHttp.get(videoUrl)
                .asDownload(mp4FileName)               //下载 mp4 文件到本地
                .to(RxLife.toMain(mActivity))
                .subscribe({
                    mActivity.hideLoading()
                    listener?.onVideoReady(mp4FileName)
                }, {
                    mActivity.hideLoading()
                    showErrorDialog("Download mp4 error", "提取视频失败")
                })
        }
    }

    /**
     * Only the user sees message plus a fixed hint; reason is just printed. Posting lets worker
     * threads call this.
     */
    private fun showErrorDialog(reason: String, message: String = "未获取到视频") {
        println("getVideoError: $reason")
        mWebView.post {
            mActivity.hideLoading()
            val builder = QMUIDialog.MessageDialogBuilder(mActivity)
            builder.setMessage("$message，请检查链接是否正确或者是否过期，网络是否异常！")
            builder.addAction("确定", DismissListener)
            builder.show()
        }
    }

    /**
     * Examines only the first video element: its src attribute wins, otherwise the src of its
     * first source child is used. reason records the step that failed; for example, a video with
     * no src and no source children reports sourceTag isNullOrEmpty.
     */
    private fun parseVideoTag(html: String) {
        thread {
            val doc: Document = Jsoup.parse(html)
            val videos: Elements = doc.getElementsByTag("video")

            var reason = "video isNullOrEmpty"
            if (!videos.isNullOrEmpty()) {
                val video = videos[0]
                if (video.hasAttr("src")) {
                    val url = video.attr("src")
                    if (url.isNullOrEmpty()) reason = "videoTag.src isNullOrEmpty"
                    else {
                        onVideoUrlSuccess(url)
                        // Returns so the error dialog at the end is skipped.
                        return@thread
                    }
                } else {
                    val sources: Elements = video.getElementsByTag("source")
                    if (sources.isNullOrEmpty()) reason = "sourceTag isNullOrEmpty"
                    else {
                        if (sources[0].hasAttr("src")) {
                            val url = sources[0].attr("src")
                            if (url.isNullOrEmpty()) reason = "sourceTag.src isNullOrEmpty"
                            else {
                                onVideoUrlSuccess(url)
                                return@thread
                            }
                        } else reason = "sourceTag not has src"
                    }
                }
            }
            // Reached on each path that found no non-empty address.
            showErrorDialog(reason)
        }
    }

}
