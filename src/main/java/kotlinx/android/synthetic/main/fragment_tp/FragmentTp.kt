package kotlinx.android.synthetic.main.fragment_tp

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lanmao.wowohua.R

/** The views of layout fragment_tp, looked up in the fragment's view (the synthetic accessors TpFragment imports). */
private fun <T : View> Fragment.find(id: Int): T = view!!.findViewById<T>(id)!!

val Fragment.bannerView: FrameLayout get() = find(R.id.bannerView)
val Fragment.ivPicture: View get() = find(R.id.ivPicture)
val Fragment.ivAudio: View get() = find(R.id.ivAudio)
val Fragment.ivVideo: View get() = find(R.id.ivVideo)
val Fragment.ivLink: View get() = find(R.id.ivLink)
val Fragment.ivLocal: View get() = find(R.id.ivLocal)
val Fragment.ivJoiner: View get() = find(R.id.ivJoiner)
val Fragment.ivRotate: View get() = find(R.id.ivRotate)
