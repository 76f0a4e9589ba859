/*
 * Lets the user write a message, attach up to three pictures, and submit them together. Each
 * picture slot is an ImageView that opens a gallery-or-camera chooser with its own pair of request
 * codes. onActivityResult maps the returned code back to a slot, compresses the picture into that
 * slot's fixed file, and hands it to uploadImg. uploadImg shows the picture and stores the URL the
 * server returns in mImgList. Submit sends the text with the comma-joined URLs and closes the page
 * when the reply has "00" under "39"; both requests share mRequestBody and clear it first.
 */
package com.android.lyc.ui.main.fragment.my

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.User190012
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.filesToMultipartBodyParts
import com.android.lyc.util.getImagePath
import com.android.lyc.util.getVersion
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.synchronousLuban
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.rxtools.RxDialogChooseImage
import com.android.lyc.widget.rxtools.RxPhotoTool
import java.io.File

@SuppressLint("CheckResult")
class ImproveInformationFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    companion object {
        fun newInstance(): ImproveInformationFragment {
            return ImproveInformationFragment()
        }
    }

    /**
     * Slot i holds the URL returned for picture i+1, or an empty string while nothing has been
     * uploaded there; submit skips the empty slots.
     */
    val mImgList: MutableList<String> = mutableListOf("", "", "")

    /**
     * Gallery request codes, one per slot; all six codes must stay distinct, because
     * onActivityResult tells both slot and source apart only by this value.
     */
    private val ONE_PHONE = 0x2001

    private val TWO_PHONE = 0x2002

    private val THREE_PHONE = 0x2003

    /**
     * Camera request codes, the counterparts of the gallery codes above.
     */
    private val ONE_CAMERA = 0x2004

    private val TWO_CAMERA = 0x2005

    private val THREE_CAMERA = 0x2006

    /**
     * Fixed compression targets, one per slot, so a new pick for the same slot overwrites the old
     * file; each file name must match the name passed to synchronousLuban in onActivityResult.
     */
    val ImproveInformation1 = Constants.PATH_IMAGE + "ImproveInformation1.png"
    val ImproveInformation2 = Constants.PATH_IMAGE + "ImproveInformation2.png"
    val ImproveInformation3 = Constants.PATH_IMAGE + "ImproveInformation3.png"


    override fun initInject() {
        getFragmentComponent().inject(this@ImproveInformationFragment)
    }

    override fun getLayoutId(): Int {
        return R.layout.improve_information_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //====自定义Toolbar====//
        setCustomToolBar(0, 0, "完善信息", isBack = true)
    }

    /**
     * Wires the submit button and the three picture slots; the URLs it submits come only from
     * uploads that have already completed.
     */
    override fun initEventAndData() {
        val mBtnSubmit = requireView().findViewById<Button>(R.id.mBtnSubmit)
        setButtonGradientColor(mBtnSubmit)
        mBtnSubmit.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val mEtText = requireView().findViewById<EditText>(R.id.mEtText)
                // Empty text stops here with a warning and nothing is sent.
                if (mEtText.text.isNullOrEmpty()) {
                    toastyShortW(mActivity, "提交的留言不为空")
                    return
                }
                // Cleared because uploadImg fills the same map with its own keys.
                mRequestBody.clear()
                mRequestBody["22"] = mEtText.text.toString()
                var imgStr = ""
                // Joins the non-empty slots in order, e.g. ["a", "", "c"] gives "a,c"; if all
                // slots are empty the result is "".
                for (str in mImgList) {
                    if (str.isNotEmpty()) {
                        imgStr = if (imgStr.isEmpty()) str else "$imgStr,$str"
                    }
                }
                mRequestBody["23"] = imgStr
                mRetrofitHelper.requestsP(
                    mRetrofitHelper.getBodyMap(
                        mRequestBody,
                        "690029",
                        true,
                        "24"
                    )
                )
                    .compose(RxUtil.rxSchedulerHelper())
                    .`as`(bindLifecycle())
                    .subscribeWith(object : NormalSubscriber<HashMap<String, String>>() {

                        override fun onNext(response: HashMap<String, String>) {
                            super.onNext(response)
                            // Only "00" under "39" shows the toast and pops back; any other reply
                            // leaves the page open with the text kept.
                            if (response["39"] == "00") {
                                toastyShortW(mActivity, "提交成功")
                                pop()
                            }
                        }
                    })
            }
        })
        // Each slot passes its own gallery/camera code pair, which is how the result later finds
        // its slot.
        requireView().findViewById<ImageView>(R.id.iv1).setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                getDialogChooseImage(ONE_PHONE, ONE_CAMERA)
            }
        })
        requireView().findViewById<ImageView>(R.id.iv2).setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                getDialogChooseImage(TWO_PHONE, TWO_CAMERA)
            }
        })
        requireView().findViewById<ImageView>(R.id.iv3).setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                getDialogChooseImage(THREE_PHONE, THREE_CAMERA)
            }
        })
    }

    /**
     * The parameters shadow the fields of the same names; the dialog is given this fragment and
     * the two codes, one per source.
     */
    private fun getDialogChooseImage(ONE_PHONE: Int, ONE_CAMERA: Int) {
        val mRxDialogChooseImage = RxDialogChooseImage(
            this,
            RxDialogChooseImage.LayoutType.TITLE,
            ONE_PHONE,
            ONE_CAMERA
        )
        if (!mRxDialogChooseImage.isShowing) {
            mRxDialogChooseImage.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the slot and mImgList unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val list = mutableListOf<String>()
        // Gallery branches read the picked Uri from data; camera branches further down read it
        // from RxPhotoTool instead. Every branch turns the Uri into a path, compresses it into the
        // slot's file name, and uploads with slot number 1, 2 or 3.
        if (requestCode == ONE_PHONE) {
            list.add(getImagePath(mActivity, data?.data!!)!!)
            val mFileUrl = list
            synchronousLuban(mActivity, mFileUrl, "ImproveInformation1.png")
            uploadImg(ImproveInformation1, 1)
        } else if (requestCode == TWO_PHONE) {
            list.add(getImagePath(mActivity, data?.data!!)!!)
            val mFileUrl = list
            synchronousLuban(mActivity, mFileUrl, "ImproveInformation2.png")
            uploadImg(ImproveInformation2, 2)
        } else if (requestCode == THREE_PHONE) {
            list.add(getImagePath(mActivity, data?.data!!)!!)
            val mFileUrl = list
            synchronousLuban(mActivity, mFileUrl, "ImproveInformation3.png")
            uploadImg(ImproveInformation3, 3)
        } else if (requestCode == ONE_CAMERA) {
            // Camera results do not use data; the Uri comes from RxPhotoTool.
            list.add(getImagePath(mActivity, RxPhotoTool.getImageUriFromCamera()!!)!!)
            val mFileUrl = list
            synchronousLuban(mActivity, mFileUrl, "ImproveInformation1.png")
            uploadImg(ImproveInformation1, 1)
        } else if (requestCode == TWO_CAMERA) {
            list.add(getImagePath(mActivity, RxPhotoTool.getImageUriFromCamera()!!)!!)
            val mFileUrl = list
            synchronousLuban(mActivity, mFileUrl, "ImproveInformation2.png")
            uploadImg(ImproveInformation2, 2)
        } else if (requestCode == THREE_CAMERA) {
            list.add(getImagePath(mActivity, RxPhotoTool.getImageUriFromCamera()!!)!!)
            val mFileUrl = list
            synchronousLuban(mActivity, mFileUrl, "ImproveInformation3.png")
            uploadImg(ImproveInformation3, 3)
        }

    }

    /**
     * Sends one compressed file along with request fields, including the user id and merchant
     * number taken from the stored User190012 record. On success it updates only the slot given by
     * ivType.
     */
    private fun uploadImg(path: String, ivType: Int) {
        mRequestBody.clear()
        mRequestBody["0"] = "0700"
        mRequestBody["3"] = "790101"
        mRequestBody["9"] = "10Y"
        // Needs a stored User190012 whose info bean has both id and merchant number.
        mRequestBody["43"] = mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.id!!
        mRequestBody["42"] =
            mRealmHelper.getDBBean(User190012::class.java)!!.mUserInfoBean!!.merchantNo!!
        mRequestBody["59"] = Configuration.VERSION_INFO + getVersion(mActivity)
        // Takes the already-filled map, so it is set after every other field.
        mRequestBody["64"] = App.getMacData(mRequestBody)

        val list = mutableListOf<File>()
        list.add(File(path))
        mRetrofitHelper.uploadImage(mRequestBody, list.filesToMultipartBodyParts())
            .compose(RxUtil.rxSchedulerHelper())
            .`as`(bindLifecycle())
            .subscribeWith(object :
                NormalSubscriber<Map<String, String>>() {

                override fun onNext(response: Map<String, String>) {
                    super.onNext(response)
                    if (response["39"] == "00") {
                        // The URL comes from "57"; if that key is missing, nothing on screen or in
                        // mImgList changes.
                        response["57"]?.let { value ->
                            when (ivType) {
                                // Slot 1 reveals iv2 and slot 2 reveals iv3, so the slots open one
                                // after another; slot 3 only sets its own view visible.
                                1 -> {
                                    requireView().findViewById<ImageView>(R.id.iv2).visibility =
                                        View.VISIBLE
                                    ImageLoader.loadBanner(mActivity, value, requireView().findViewById(R.id.iv1))
                                    // Stored at index ivType - 1, where submit reads it.
                                    mImgList[0] = value
                                }
                                2 -> {
                                    requireView().findViewById<ImageView>(R.id.iv3).visibility =
                                        View.VISIBLE
                                    ImageLoader.loadBanner(mActivity, value, requireView().findViewById(R.id.iv2))
                                    mImgList[1] = value
                                }
                                3 -> {
                                    requireView().findViewById<ImageView>(R.id.iv3).visibility =
                                        View.VISIBLE
                                    ImageLoader.loadBanner(mActivity, value, requireView().findViewById(R.id.iv3))
                                    mImgList[2] = value
                                }
                            }
                        }
                    }
                }
            })
    }


}
