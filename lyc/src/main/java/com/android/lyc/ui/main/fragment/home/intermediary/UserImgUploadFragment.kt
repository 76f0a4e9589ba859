/*
 * Lets the user add three photos (ID card front, ID card back, bank card) from the gallery or the
 * camera, then submits them. Tapping a row opens a chooser dialog with that row's own pair of
 * request codes. onActivityResult compresses the returned image, stores a fixed local path in
 * mImgMap under "10E", "10F" or "10K", and updates the matching row in mData. On submit,
 * resultData goes through requestsP, and then the three images are uploaded one after another.
 * Each step continues only if its response has "39" equal to "00". After the last upload succeeds,
 * the local copies are deleted and the fragment pops back.
 */
package com.android.lyc.ui.main.fragment.home.intermediary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.VerifiedBean
import com.android.lyc.presenter.main.IntermediaryPresenter
import com.android.lyc.ui.main.adapter.VerifiedAdapter
import com.android.lyc.ui.main.contract.IntermediaryContract
import com.android.lyc.util.RxUtil
import com.android.lyc.util.deleteFile
import com.android.lyc.util.filesToMultipartBodyParts
import com.android.lyc.util.getImagePath
import com.android.lyc.util.getVersion
import com.android.lyc.util.isFileExists
import com.android.lyc.util.setButtonGradientColor
import com.android.lyc.util.synchronousLuban
import com.android.lyc.util.toastyLongW
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.rxtools.RxDialogChooseImage
import com.android.lyc.widget.rxtools.RxPhotoTool
import java.io.File

/**
 *绑定姓名（上传身份证、银行卡图片）
 */
class UserImgUploadFragment : BaseBackFragment<IntermediaryPresenter>() ,
    IntermediaryContract.View{

    companion object {
        /**
         * Stores the map under the "ResultData" key, which initEventAndData reads back with
         * getSerializable, so the two key strings must stay the same.
         */
        fun newInstance(resultData:HashMap<String,String>): UserImgUploadFragment {
            val fragment = UserImgUploadFragment()
            val args = Bundle()
            args.putSerializable("ResultData",resultData)
            fragment.arguments =args
            return fragment

        }
    }

    /**
     * Filled from the arguments in initEventAndData and sent as the body of the first submit
     * request; an empty map blocks submission.
     */
    @Suppress("LateinitUsage")
    private lateinit var resultData: HashMap<String, String>
    private lateinit var mAdapter: VerifiedAdapter

    /**
     * Holds three rows built by initData; indexes 0, 1 and 2 are the ID front, ID back and bank
     * card, and onActivityResult writes imgPath into them by those indexes.
     */
    var mData = mutableListOf<VerifiedBean>()

    /**
     * Gallery request codes, one per row; the item click hands the tapped row's code to the
     * dialog, and onActivityResult branches on it.
     */
    private val ID_POSITIVE_PHONE = 0X2001//身份证正面本地图库
    private val ID_BACK_PHONE = 0X2002//身份证背面本地图库
    private val BANK_POSITIVE_PHONE = 0X2003//银行卡照片本地图库
    /**
     * Camera request codes, paired with the gallery codes above by row.
     */
    private val ID_POSITIVE_CAMERA = 0X2004//身份证正面本地相机
    private val ID_BACK_CAMERA = 0X2005//身份证背面本地相机
    private val BANK_POSITIVE_CAMERA = 0X2006//银行卡照片本地相机
    /**
     * Maps upload key to a compressed local path: "10E" for row 0, "10F" for row 1, "10K" for row
     * 2. Each key is set back to "" once its upload succeeds, and the final cleanup check relies
     * on all three being empty.
     */
    val mImgMap = HashMap<String, String>()//存放待上传图片map


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_toolbar_rv_and_button
    }

    override fun initEventAndData() {
        setCustomToolBar(title = "绑定姓名", showBack = true)
        // Throws if the fragment was created without newInstance, because arguments is
        // force-unwrapped.
        resultData = arguments!!.getSerializable("ResultData") as HashMap<String, String>

        // initData fills mData and returns that same list, so the adapter and this fragment share
        // one instance and later edits to mData show up in the adapter.
        mAdapter = VerifiedAdapter(R.layout.main_my_recycler_verified, initData())

        view!!.findViewById<RecyclerView>(R.id.rvMain).layoutManager =
            LinearLayoutManager(mActivity)
        view!!.findViewById<RecyclerView>(R.id.rvMain).adapter = mAdapter

        // Rows 0 and 1 get their own codes, and every other position falls to the bank-card codes;
        // tapping row 1, for example, passes 0X2002 and 0X2005.
        mAdapter.setOnItemClickListener { _, _, position ->
            val dialog = RxDialogChooseImage(
                this,
                RxDialogChooseImage.LayoutType.TITLE,
                when (position) {
                    0 -> ID_POSITIVE_PHONE
                    1 -> ID_BACK_PHONE
                    else -> BANK_POSITIVE_PHONE
                },
                when (position) {
                    0 -> ID_POSITIVE_CAMERA
                    1 -> ID_BACK_CAMERA
                    else -> BANK_POSITIVE_CAMERA
                }


            )
            // Shows the dialog only if it is not already on screen.
            if (!dialog.isShowing)
                dialog.show()
        }
        view!!.findViewById<Button>(R.id.mBtnNextStep).apply {

            text = "提交"
            setButtonGradientColor(this)

            setOnClickListener(object : NoDoubleClickListener() {
                @SuppressLint("CheckResult")
                override fun onNoDoubleClick(v: View) {

                    // mImgMap starts empty, so this check fires before any photo is picked; after
                    // that, each key is checked in row order, and the toast names the first
                    // missing photo.
                    if (mImgMap.isNullOrEmpty()) {
                        toastyShortW(mActivity, "请添加图片")
                        return

                    } else {
                        if (mImgMap["10E"].isNullOrEmpty()) {
                            toastyShortW(mActivity, "请添加身份证正面照片")
                            return

                        } else if (mImgMap["10F"].isNullOrEmpty()) {
                            toastyShortW(mActivity, "请添加身份证背面照片")
                            return

                        } else if (mImgMap["10K"].isNullOrEmpty()) {
                            toastyShortW(mActivity, "请添加银行卡照片")
                            return

                        } else {
                            // Stops the request if the arguments map arrived empty.
                            if (resultData.isNullOrEmpty()) {
                                toastyShortW(mActivity, "数据异常，请返回重新提交")
                                return
                            } else {
                                showLoadingDialog("提交信息中...")
                                // Reused by every upload step: it is cleared and refilled with a
                                // single file, so each request carries only one image.
                                val mFiles = mutableListOf<File>()
                                // Filled only after the first response arrives, because each
                                // upload map needs the fileId that response returns.
                                val imgUploadTypeMap =
                                    hashMapOf<String, HashMap<String, String>>()
                                // Any stage whose response "39" is not "00" throws an Exception
                                // carrying that value, which ends the chain before the later
                                // uploads run.
                                mRetrofitHelper.requestsP(resultData)
                                    .flatMap {
                                        if (it["39"] != "00") {
                                            throw Exception(it["39"])
                                        } else {
                                            // The first response's "38" value becomes fileId, and
                                            // all three upload maps share it through
                                            // getRequestMap.
                                            it["38"]?.let { fileId ->
                                                imgUploadTypeMap["10E"] =
                                                    getRequestMap("10E", fileId)//身份证正面
                                                imgUploadTypeMap["10F"] =
                                                    getRequestMap("10F", fileId)//身份证背面
                                                imgUploadTypeMap["10K"] =
                                                    getRequestMap("10K", fileId)//银行卡正面
                                                mFiles.add(File(mImgMap["10E"])) //身份证正面图片路径
                                                // Uploads the ID front image; its response is
                                                // checked by the next flatMap.
                                                mRetrofitHelper.uploadImage(
                                                    imgUploadTypeMap["10E"] as HashMap<String, String>,//图片上传接口map
                                                    mFiles.filesToMultipartBodyParts()//上传的图片
                                                ).compose(RxUtil.rxSchedulerHelper())
                                            }
                                        }
                                    }
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .flatMap {
                                        if (it["39"] != "00") {
                                            throw Exception(it["39"])
                                        } else {
                                            // "10E" is cleared only here, after the front upload
                                            // returned "00", so a failed upload leaves the key
                                            // set.
                                            mImgMap["10E"] = ""
                                            mFiles.clear()
                                            mFiles.add(File(mImgMap["10F"]))//身份证背面图片路径
                                            mRetrofitHelper.uploadImage(
                                                imgUploadTypeMap["10F"] as HashMap<String, String>,
                                                mFiles.filesToMultipartBodyParts()
                                            ).compose(RxUtil.rxSchedulerHelper())
                                        }
                                    }
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .flatMap {
                                        if (it["39"] != "00") {
                                            throw Exception(it["39"])
                                        } else {
                                            // Clears "10F" after the back-image upload returned
                                            // "00", the same way "10E" was cleared earlier.
                                            mImgMap["10F"] = ""
                                            mFiles.clear()
                                            mFiles.add(File(mImgMap["10K"]))//银行卡正面图片路径
                                            mRetrofitHelper.uploadImage(
                                                imgUploadTypeMap["10K"] as HashMap<String, String>,
                                                mFiles.filesToMultipartBodyParts()
                                            ).compose(RxUtil.rxSchedulerHelper())
                                        }
                                    }.compose(RxUtil.rxSchedulerHelper())
                                    .`as`(bindLifecycle())
                                    .subscribeWith(object : NormalSubscriber<Map<String, String>>() {
                                        override fun onNext(response: Map<String, String>) {
                                            super.onNext(response)
                                            // This is the response to the bank-card upload, the
                                            // last of the three; "10K" is cleared only when it
                                            // succeeded.
                                            if (response["39"] == "00") {
                                                mImgMap["10K"] =""

                                                // Every condition must hold before cleanup: each row
                                                // has a path, all three compressed files still
                                                // exist, and all three keys are empty. Only then are
                                                // the files deleted, the success toast shown and the
                                                // fragment popped back to AddUserInfoFragment.
                                                if (!mData[0].imgPath.isNullOrEmpty()
                                                    && isFileExists(Constants.ID_CARD_POSITIVE)
                                                    && !mData[1].imgPath.isNullOrEmpty()
                                                    && isFileExists(Constants.ID_CARD_BACK)
                                                    && !mData[2].imgPath.isNullOrEmpty()
                                                    && isFileExists(Constants.ID_BANK_POSITIVE)
                                                    && mImgMap["10E"].isNullOrEmpty()
                                                    && mImgMap["10F"].isNullOrEmpty()
                                                    && mImgMap["10K"].isNullOrEmpty()
                                                ) {
                                                    //图片上传成功存储本地的图片删除
                                                    deleteFile(Constants.ID_CARD_POSITIVE)
                                                    deleteFile(Constants.ID_CARD_BACK)
                                                    deleteFile(Constants.ID_BANK_POSITIVE)
                                                    toastyLongW(mActivity, "提交成功")
                                                    popTo(AddUserInfoFragment::class.java, true)
                                                }


                                            }
                                        }
                                    })
                            }
                        }
                    }
                }
            })

        }

    }

    /**
     * 构造文件上传所需请求参数
     */
    fun getRequestMap(
        imgKey: String,
        fileId: String
    ): HashMap<String, String> {
        // Builds a fresh map per image. "0" and "3" are fixed, "9" is the image key, "42" is the
        // fileId, and "59" is the version string.
        val map = HashMap<String, String>()
        map["0"] = "0700"
        map["3"] = "190201"
        map["9"] = imgKey
        map["42"] = fileId
        // Joins Configuration.VERSION_INFO with the app version returned by getVersion.
        map["59"] = Configuration.VERSION_INFO + mActivity.getVersion()
        // App.getMacData receives the map once the other five entries are already in it.
        map["64"] = App.getMacData(map)
        return map
    }


    /*选中图片后返回拿到选择或拍照得到的（文件路径），
    在onActivityResult中用getImagePath()方法处理Uri*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves mImgMap and mData unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A one-element list, because synchronousLuban takes a list of paths.
        val filePaths = ArrayList<String>()
        //*********************身份证正面照片本地图库**********************
        if (requestCode == ID_POSITIVE_PHONE) {
            // Gallery results carry the picked URI in the intent; a null intent, URI or resolved
            // path throws here.
            filePaths.add(
                mActivity.getImagePath(data!!.data!!)!!
            )
            // After compression, the constant Constants.ID_CARD_POSITIVE is recorded rather than
            // the picked file's path; that constant is what gets uploaded and later deleted.
            mActivity.synchronousLuban(filePaths, Constants.ID_CARD_POSITIVE_NAME)
            mImgMap["10E"] = Constants.ID_CARD_POSITIVE//身份证正面图片
            mData[0].imgPath = Constants.ID_CARD_POSITIVE
            // Redraws only row 0 so it shows the new image path.
            mAdapter.notifyItemChanged(0)
            //*********************身份证背面照片本地图库**********************
        } else if (requestCode == ID_BACK_PHONE) {
            filePaths.add(
                mActivity.getImagePath(data!!.data!!)!!
            )
            mActivity.synchronousLuban(filePaths, Constants.ID_CARD_BACK_NAME)
            mImgMap["10F"] = Constants.ID_CARD_BACK//身份证背面图片
            mData[1].imgPath = Constants.ID_CARD_BACK
            mAdapter.notifyItemChanged(1)
        //*********************银行卡照片本地图库**********************
        } else if (requestCode == BANK_POSITIVE_PHONE) {
            filePaths.add(
                mActivity.getImagePath(data!!.data!!)!!
            )
            mActivity.synchronousLuban(filePaths, Constants.ID_BANK_CARD_POSITIVE_NAME)
            mImgMap["10K"] = Constants.ID_BANK_POSITIVE//银行卡正面图片
            mData[2].imgPath = Constants.ID_BANK_POSITIVE
            mAdapter.notifyItemChanged(2)
        //*********************身份证正面照片本地相机**********************
        } else if (requestCode == ID_POSITIVE_CAMERA) {
            // Camera results take the URI from RxPhotoTool.getImageUriFromCamera, not from the
            // intent data.
            filePaths.add(mActivity.getImagePath(RxPhotoTool.getImageUriFromCamera()!!)!!)
            mActivity.synchronousLuban(filePaths, Constants.ID_CARD_POSITIVE_NAME)
            mImgMap["10E"] = Constants.ID_CARD_POSITIVE//身份证正面图片
            mData[0].imgPath = Constants.ID_CARD_POSITIVE
            mAdapter.notifyItemChanged(0)
            //*********************身份证背面照片本地相机**********************
        } else if (requestCode == ID_BACK_CAMERA) {
            filePaths.add(mActivity.getImagePath(RxPhotoTool.getImageUriFromCamera()!!)!!)
            // Same steps as the gallery branch for the ID back: compress, record the constant
            // path, refresh row 1.
            mActivity.synchronousLuban(filePaths, Constants.ID_CARD_BACK_NAME)
            mImgMap["10F"] = Constants.ID_CARD_BACK//身份证背面图片
            mData[1].imgPath = Constants.ID_CARD_BACK
            mAdapter.notifyItemChanged(1)
            //*********************银行卡照片本地相机**********************
        } else if (requestCode == BANK_POSITIVE_CAMERA) {
            filePaths.add(mActivity.getImagePath(RxPhotoTool.getImageUriFromCamera()!!)!!)
            // Same steps for the bank card: compress, record the constant path, refresh row 2.
            mActivity.synchronousLuban(filePaths, Constants.ID_BANK_CARD_POSITIVE_NAME)
            mImgMap["10K"] = Constants.ID_BANK_POSITIVE//银行卡正面图片
            mData[2].imgPath = Constants.ID_BANK_POSITIVE
            mAdapter.notifyItemChanged(2)
        }
    }

    /**
     * Builds the three rows with the same placeholder drawable, an empty imgPath and one title
     * each.
     */
    private fun initData(): MutableList<VerifiedBean> {
        val imgRes = intArrayOf(
            R.drawable.bg_verified,
            R.drawable.bg_verified,
            R.drawable.bg_verified
        )
        val title = arrayOf(
            "*身份证头像面",
            "*身份证国徽面",
            "*储蓄卡正面"
        )
        val list = arrayListOf(*title)
        // Clearing first means a repeated call rebuilds the rows instead of adding duplicates.
        mData.clear()
        // The index ties each drawable to the title at the same position, so both arrays must keep
        // the same length.
        imgRes.forEachIndexed { index, i ->
            mData.add(

                VerifiedBean.Builder()
                    .verifiedImg(i)
                    .imgPath("")
                    .title(list[index])
                    .build()
            )
        }

        // Returns mData itself, not a copy, which the adapter then keeps.
        return mData
    }

}
