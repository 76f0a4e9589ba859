/*
 * Shows a payment QR code with its amount, and lets the user save the screen as an image.
 * newInstance puts the caller's map in the arguments, and onViewCreated reads the amount, the pay
 * type and the URL from it. It then picks a frame drawable depending on which of two labels the
 * pay type contains. initEventAndData shows the amount and encodes payUrl as a QR bitmap. Once the
 * enter animation ends, the save button draws payLayout into a file under Constants.PATH_DCIM and
 * asks the media scanner to index it.
 */
package com.android.lyc.ui.main.fragment.home.memberupgrade

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.AnnouncementBean
import com.android.lyc.model.bean.BannerBean
import com.android.lyc.model.bean.EvaluationRecordBean
import com.android.lyc.presenter.main.HomePresenter
import com.android.lyc.ui.main.contract.HomeContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.createQRCodeBitmap
import com.android.lyc.util.getCacheBitmapFromView
import com.android.lyc.util.imgQualityCompression
import com.android.lyc.util.requestPermissions
import com.android.lyc.util.toastyShortW
import java.io.File

class PayFragment : BaseBackFragment<HomePresenter>(), HomeContract.View {

    /**
     * Holds the argument map; the three pay fields below are copied from it in onViewCreated and
     * are null before that.
     */
    var mData: HashMap<String, Any> = hashMapOf()

    var payUrl: String? = null
    var payMoney: String? = null
    var payType: String? = null

    companion object {
        /**
         * The map must hold String values under the three Constants keys read in onViewCreated, or
         * the casts there throw.
         */
        fun newInstance(body: HashMap<String, Any>): PayFragment {
            val args = Bundle()
            args.putSerializable("BUNDLE_PayFragment_HashMap", body)
            val fragment = PayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_fragment
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomToolBar(toolbarCenter = true, toolbarTitle = "我的二维码")

        // A missing key gives null, and the `as String` casts below then throw.
        mData = arguments?.getSerializable("BUNDLE_PayFragment_HashMap") as HashMap<String, Any>
        payMoney = mData[Constants.BUNDLE_HOME_PayFragment_Money] as String
        payType = mData[Constants.BUNDLE_HOME_PayFragment_PayType] as String
        payUrl = mData[Constants.BUNDLE_HOME_PayFragment_URL] as String

        // If payType contains neither label, ivPayQRCode keeps whatever drawable the layout gave
        // it.
        if (payType!!.contains("支付宝")) {
            requireView().findViewById<ImageView>(R.id.ivPayQRCode).setImageDrawable(ResourceUtil.getDrawable(R.drawable.bg_pay_zhifubao))
        } else if (payType!!.contains("微信")) {
            requireView().findViewById<ImageView>(R.id.ivPayQRCode).setImageDrawable(ResourceUtil.getDrawable(R.drawable.bg_pay_weixin))
        }

    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        // The listener is attached only after the enter animation, so taps made earlier do
        // nothing.
        requireView().findViewById<TextView>(R.id.ivSavePay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When requestPermissions returns true the image is saved; otherwise the else
                // branch calls it again with the same permissions, and nothing is saved on that
                // tap.
                if (requestPermissions(this@PayFragment, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    getBitmapImage()
                    //保存图片后发送广播通知更新数据库
                    val uri: Uri = Uri.fromFile(File(Constants.PATH_DCIM + "/payQRCode.png"))
                    // The URI must name the same file that getBitmapImage writes, so the scanner
                    // indexes the saved image.
                    mActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    mActivity.toastyShortW("保存成功")
                } else {
                    requestPermissions(this@PayFragment, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                }
            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        requireView().findViewById<TextView>(R.id.tvMoney).text = "￥$payMoney"
        // The QR code is built from payUrl at 300 by 300, black on white; the !! throws if the URL
        // or the resulting bitmap is null.
        val mImageBitmap = payUrl!!.let {
            createQRCodeBitmap(it, 300, 300, "UTF-8", "L", "0", Color.BLACK, Color.WHITE)
        }
        requireView().findViewById<ImageView>(R.id.payQRCode).setImageBitmap(mImageBitmap!!)
    }

    override fun getLoanAndCardUrlSuccess(url: String, type: String?) {
        TODO("not implemented")
    }

    override fun responseBannerAndAnnouncement(mBannerList: MutableList<BannerBean>, mAnnouncementList: List<AnnouncementBean>) {
        TODO("not implemented")
    }

    override fun getEvaluationRecordResponse(mData: MutableList<EvaluationRecordBean>) {
        TODO("not implemented")
    }

    /**
     * mkdir creates only the last directory of PATH_DCIM. The file name payQRCode.png must match
     * the URI broadcast by the save handler. The returned Bitmap is the snapshot of payLayout
     * after it passes through imgQualityCompression.
     */
    private fun getBitmapImage(): Bitmap {
        val path = Constants.PATH_DCIM
        val destDir = File(path)
        if (!destDir.exists()) {
            destDir.mkdir()
        }
        return imgQualityCompression(getCacheBitmapFromView(requireView().findViewById<ConstraintLayout>(R.id.payLayout))!!, Constants.PATH_DCIM + "/payQRCode.png")

    }

}
