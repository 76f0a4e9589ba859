/*
 * Drives a verification step where the user adds a handheld ID-card photo and then submits the
 * details received in the arguments map. Tapping the single list row opens an image-choice dialog.
 * The picked or captured image comes back in onActivityResult, where it is processed, uploaded
 * through the presenter and shown in row 0. The submit button checks that the photo path, the file
 * and a stored preference value all exist before it calls presenter.verified with the map.
 * verifiedSuccess then either closes JumpActivity or pops back to BasicInfoFragment.
 */
package com.android.lyc.ui.main.fragment.my.verified

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.app.AppManager
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.VerifiedBean
import com.android.lyc.presenter.main.VerifiedPresenter
import com.android.lyc.ui.main.activity.JumpActivity
import com.android.lyc.ui.main.adapter.VerifiedAdapter
import com.android.lyc.ui.main.contract.VerifiedContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.getImagePath
import com.android.lyc.util.isFileExists
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.setSpannableTextColor
import com.android.lyc.util.synchronousLuban
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.customtab.NoDoubleClickListener
import com.android.lyc.widget.rxtools.RxDialogChooseImage
import com.android.lyc.widget.rxtools.RxPhotoTool

class UploadDocumentsFragment : BaseBackFragment<VerifiedPresenter>(), VerifiedContract.View {
    private var mDialogChooseImage: RxDialogChooseImage? = null
    /**
     * Holds exactly one entry, built by initData. Index 0 is the handheld-photo row. The adapter
     * receives this same list, so changing mData[0] and notifying the adapter updates the row.
     */
    private var mData: MutableList<VerifiedBean> = mutableListOf()
    /**
     * Details collected before this step, read from the arguments. They are submitted unchanged by
     * the submit button.
     */
    var mDataHashMap: HashMap<String, String>? = null
    private var mAdapter: VerifiedAdapter? = null
    val body = hashMapOf<String, String>()


    companion object {
        fun newInstance(body: HashMap<String, String>): UploadDocumentsFragment {
            val fragment = UploadDocumentsFragment()
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_BasicInfoFragment_HashMap", body)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_my_upload_documents_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "安全支付认证", isBack = true)
        mDataHashMap = arguments?.getSerializable("BUNDLE_BasicInfoFragment_HashMap") as HashMap<String, String>

        val btn = view.findViewById<TextView>(R.id.mBtnForgetComplete)
        btn.setButtonRadius(0, 65, ResourceUtil.getColor(R.color.bg_main_colors), ResourceUtil.getColor(R.color.bg_main_colors))
        val ivStepNum = view.findViewById<ImageView>(R.id.ivStepNum)
        ivStepNum.setImageDrawable(ResourceUtil.getDrawable(R.drawable.bg_step_three))

        mAdapter = VerifiedAdapter(R.layout.main_my_recycler_verified, initData())
        val rvIDImg = view.findViewById<RecyclerView>(R.id.rvIDImg)
        rvIDImg.layoutManager = LinearLayoutManager(mActivity)
        rvIDImg.adapter = mAdapter

        // The dialog is created on the first tap and reused afterwards. It is only shown when it
        // is not already visible, so repeated taps do not stack dialogs.
        mAdapter!!.setOnItemClickListener { _, _, _ ->
            if (mDialogChooseImage == null) {
                mDialogChooseImage = RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE)
            }
            mDialogChooseImage!!.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }

        val builder = SpannableStringBuilder()
        builder.append(setSpannableTextColor("● 免冠、露出五官清晰可见\n", R.color.bg_main_colors, "●", 0, 1));
        builder.append(setSpannableTextColor("● 照片请勿做任何修饰或软件处理\n", R.color.bg_main_colors, "●", 0, 1));
        builder.append(setSpannableTextColor("● 请保持身份证信息清晰可见、否则无法通过实名认证\n", R.color.bg_main_colors, "●", 0, 1));
        view.findViewById<TextView>(R.id.tvUserInfo).text = builder

        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        Log.e("TAG", "requestCode:" + requestCode)
        // A single-element list is used because synchronousLuban takes a list of paths.
        val mListPath = mutableListOf<String>()
        // Gallery and camera results differ only in where the URI comes from. Both run the same
        // processing, upload and row-update steps.
        when (requestCode) {
            RxPhotoTool.GET_IMAGE_FROM_PHONE -> if (resultCode == Activity.RESULT_OK) {
                val path = getImagePath(mActivity, data!!.data!!)!!
                mListPath.add(path)
                // Processing runs before the upload request is sent, and writes under
                // Constants.ID_HANDHELD_NAME.
                synchronousLuban(mActivity, mListPath, Constants.ID_HANDHELD_NAME)
                getUploadImage("10M", Constants.ID_HANDHELD, "SP_ID_HANDHELD_CARD")
                // Points row 0 at the fixed ID_HANDHELD path instead of the picked path. The
                // submit check tests this same path for a file.
                mData[0].imgPath = Constants.ID_HANDHELD
                mAdapter?.notifyItemChanged(0)
            }
            RxPhotoTool.GET_IMAGE_BY_CAMERA -> if (resultCode == Activity.RESULT_OK) {
                val path = getImagePath(mActivity, RxPhotoTool.getImageUriFromCamera()!!)!!
                mListPath.add(path)
                synchronousLuban(mActivity, mListPath, Constants.ID_HANDHELD_NAME)
                getUploadImage("10M", Constants.ID_HANDHELD, "SP_ID_HANDHELD_CARD")
                mData[0].imgPath = Constants.ID_HANDHELD
                mAdapter?.notifyItemChanged(0)
            }
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initEventAndData() {

    }

    /**
     * Reuses the inherited mRequestBody map. It is cleared first so fields from an earlier request
     * are not sent again. The merchant number comes from the LoginInfo928 record in the local
     * database. prefKey is passed to the presenter together with the image key.
     */
    private fun getUploadImage(tags: String, imageKey: String, prefKey: String) {
        mRequestBody.clear()
        mRequestBody["3"] = "190948"
        mRequestBody["9"] = tags
        mRequestBody["42"] = (mRealmHelper.getDBBean(LoginInfo928::class.java) as LoginInfo928).mLoginInfoBean42!!.merchantNo!!
        mPresenter.uploadImage(mRequestBody, imageKey, prefKey)
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        view!!.findViewById<TextView>(R.id.mBtnForgetComplete).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Submission needs all three: a non-empty row path, an existing file at
                // ID_HANDHELD, and a non-empty preference under SP_ID_HANDHELD_CARD. That key is
                // the same one passed to the upload.
                if (!TextUtils.isEmpty(mData[0].imgPath) && isFileExists(Constants.ID_HANDHELD) && !mImplPreferencesHelper.getString("SP_ID_HANDHELD_CARD").isNullOrEmpty()) {
                } else {
                    mActivity.toastyShortW("请添加手持身份证照片")
                    return
                }
                // A null or empty details map blocks submission even when the photo is present.
                if (mDataHashMap == null || mDataHashMap!!.isEmpty()) {
                    mActivity.toastyShortW("请添加资料信息")
                    return
                }
                mPresenter.verified(mDataHashMap!!)
            }
        })
    }

    override fun verifiedSuccess() {
        mActivity.toastyShortW("认证信息提交成功～")
        // When JumpActivity is still alive, the whole activity is closed. Otherwise the back stack
        // is popped to BasicInfoFragment, and passing true removes BasicInfoFragment as well.
        if (AppManager.getInstance().activityClassIsLive(JumpActivity::class.java)) {
            mActivity.finish();
        } else {
            popTo(BasicInfoFragment::class.java, true)
        }
    }


    /**
     * images, data and titles are parallel lists walked by the indices of images, so all three
     * must have the same length (currently one). The row's initial path is read from preferences
     * under SP_ID_HANDHELD_CARD. mData is cleared first so repeated calls do not add duplicate
     * rows.
     */
    private fun initData(): List<VerifiedBean> {
        val images = intArrayOf(R.drawable.bg_verified)
        val data = arrayListOf(mImplPreferencesHelper.getString("SP_ID_HANDHELD_CARD"))
        val titles = arrayListOf("*手持身份证图片")
        mData.clear()
        for (i in images.indices) {
            val verifiedBean = VerifiedBean.Builder()
                    .verifiedImg(images[i])
                    .imgPath(data[i])
                    .title(titles[i]).build()
            mData.add(verifiedBean)
        }
        return mData
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }
}
