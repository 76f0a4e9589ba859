/*
 * Collects the first identity step: two ID card photos, a live face check, a name, an ID number
 * and a region, then passes them on to SavingsCardInfoFragment. The photo and live check rows live
 * in rvIDImg, backed by mData, and their results come back through onActivityResult, where photos
 * are compressed, shown and uploaded through the presenter. The region is filled either by a
 * ChoiceAreaFragment result or by a one-shot AMap location whose names getAddress resolves into
 * ids through three chained requests. The name, ID and address EditTexts are only bound after
 * rv_main's first global layout, so every handler that reads them depends on that pass having run.
 */
package com.android.lyc.ui.main.fragment.my.verified

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.android.login.R
import com.jakewharton.rxbinding3.view.clicks
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.glideokhttp.GlideApp
import com.android.lyc.model.bean.ChoiceAreaAddressBean
import com.android.lyc.model.bean.ChoiceAreaBean
import com.android.lyc.model.bean.LoginInfo928
import com.android.lyc.model.bean.VerifiedBean
import com.android.lyc.presenter.main.VerifiedPresenter
import com.android.lyc.ui.main.adapter.TypeEditTextAndButtonAdapter
import com.android.lyc.ui.main.adapter.VerifiedAdapter
import com.android.lyc.ui.main.contract.VerifiedContract
import com.android.lyc.ui.main.fragment.home.address.ChoiceAreaFragment
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.RxUtil
import com.android.lyc.util.getImagePath
import com.android.lyc.util.isIDCardEffective
import com.android.lyc.util.requestPermissions
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.synchronousLuban
import com.android.lyc.util.toLogE
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.DefaultListItemDecoration
import com.android.lyc.widget.NormalSubscriber
import com.android.lyc.widget.rxtools.RxDialogChooseImage
import com.android.lyc.widget.rxtools.RxDialogSureCancel
import com.android.lyc.widget.rxtools.RxPhotoTool
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.livedetect.LiveDetectActivity
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.main_my_basic_info_fragment.*

/**
 * 说明：基础信息
 */
@SuppressLint("CheckResult")
class BasicInfoFragment : BaseBackFragment<VerifiedPresenter>(),
        VerifiedContract.View {

    companion object {

        /**
         * No arguments are set on the new instance, so its starting state comes from stored
         * preferences, location and user input.
         */
        fun newInstance(): BasicInfoFragment {
            val fragment = BasicInfoFragment()
            return fragment
        }
    }

    // Set only from the check_pass flag of a START_LIVEDETECT result, and it starts false on each
    // instance rather than being restored like the photo paths. The next-step button will not
    // proceed while it is false.
    private var isLivePassed: Boolean = false //活体检测是否通过

    // Drives rvIDImg over mData, whose rows are the front photo, the back photo and the live
    // check, in that order.
    private var mAdapter: VerifiedAdapter? = null
    private var mTypeEditTextAndButtonAdapter: TypeEditTextAndButtonAdapter? = null
    // Backing rows for rv_main, filled once by initListData.
    private var mTypeEditTextAndButtonBean: MutableList<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> = mutableListOf()

    /** 姓名  */
    private lateinit var mEtName: EditText
    /** 身份证号  */
    private lateinit var mEtId: EditText
    /** 地址  */
    private lateinit var mEtAddress: EditText

    // These three selections are written by onFragmentResult or getAddress, and all three must be
    // non-null before the next step will build its request.
    var mProvinceData: ChoiceAreaBean? = null
    var mChoiceAreaBean: ChoiceAreaBean? = null
    var mChoiceAreaAddressBean: ChoiceAreaAddressBean? = null

    // Index 0 is the front photo, 1 the back photo and 2 the live check. onActivityResult writes
    // imgPath at 0 and 1, and the next-step checks read them.
    private var mData: MutableList<VerifiedBean> = mutableListOf()
    val body: HashMap<String, String> = HashMap()

    // These names come from the location result, and getAddress compares them exactly against each
    // level's divisionName.
    internal var province = "" //省份
    internal var city = "" //城市
    internal var area = "" //地区、区县
    /*声明AMapLocationClient类对象*/
    private lateinit var mLocationClient: AMapLocationClient
    /*声明mLocationOption对象*/
    private lateinit var mLocationOption: AMapLocationClientOption
    /*声明监听对象*/
    private lateinit var mLocationListener: AMapLocationListener
    // Lazy, so the dialog is only built when location reports error 12 and mActivity is already
    // available.
    val rxDialogSureCancel by lazy { RxDialogSureCancel(mActivity) }
    // Kept in a field so the listener can unregister itself after its first call.
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Request codes that tell onActivityResult which side of the card came back and whether it
    // came from the gallery or the camera.
    private val ID_POSITIVE_PHONE = 0X2001                                                     //手机：身份证正面
    private val ID_BACK_PHONE = 0X2002                                                         //手机：身份证背面
    private val ID_POSITIVE_CAMERA = 0X2004                                                     //拍照：身份证正面
    private val ID_BACK_CAMERA = 0X2005                                                         //拍照：身份证背面
    private val START_LIVEDETECT = 0x2006                                 //去{开始活体检测}

    override fun getLayoutId(): Int {
        return R.layout.main_my_basic_info_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBtnNextStep.setButtonRadius(
                0,
                65,
                ResourceUtil.getColor(R.color.bg_main_colors),
                ResourceUtil.getColor(R.color.bg_main_colors)
        )
        // Runs after super.onViewCreated because init touches the synthetic view references
        // rvIDImg and rv_main.
        init()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Called each time the fragment becomes visible, so the status bar colour and toolbar are
        // applied again after returning from a pushed fragment.
        val immersionBar = ImmersionBar.with(this)
        val statusBar = topStatusBarView
        statusBar?.setBackgroundColor(ResourceUtil.getColor(R.color.bg_main_colors))
        setCustomToolBar(
                R.color.bg_main_colors,
                R.drawable.float_button_white,
                "身份认证",
                R.color.white,
                false,
                immersionBar.titleBar(statusBar).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
                true
        )
    }

    @SuppressLint("AutoDispose")
    private fun init() {
        // initData seeds each row from the stored preference paths, so images uploaded earlier
        // show again.
        mAdapter = VerifiedAdapter(R.layout.main_my_recycler_verified, initData())
        rvIDImg.layoutManager = LinearLayoutManager(mActivity)
        rvIDImg.adapter = mAdapter
        // Position 2 opens the live check, and positions 0 and 1 open the image chooser. For
        // example, tapping i = 1 passes ID_BACK_PHONE and ID_BACK_CAMERA, so the result ends up in
        // mData[1].
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            if (i == 2) {
                val intent = Intent(mActivity, LiveDetectActivity::class.java)
                val bundle = Bundle()
                // The detection options travel as one Bundle under the comprehensive_set extra,
                // with numeric settings given as strings.
                bundle.putBoolean("isRandomable", true)//动作顺序随机
                bundle.putString("actions", "01279")//勾选的动作
                bundle.putString("selectActionsNum", "3")
                bundle.putString("singleActionDectTime", "8")// 单个动作的检测时长

                //水印
                bundle.putBoolean("isWaterable", false)

                //是否播报人脸提示语音
                bundle.putBoolean("openSound", true)

                intent.putExtra("comprehensive_set", bundle)
                // The result returns to onActivityResult under START_LIVEDETECT.
                startActivityForResult(intent, START_LIVEDETECT)
            } else {
                // The chooser gets one code for the gallery and one for the camera. With i = 0, a
                // gallery pick returns ID_POSITIVE_PHONE.
                val rxDialogChooseImage = RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE,
                        if (i != 0) ID_BACK_PHONE else ID_POSITIVE_PHONE,
                        if (i != 0) ID_BACK_CAMERA else ID_POSITIVE_CAMERA
                )
                // Avoids showing the same dialog twice.
                if (!rxDialogChooseImage.isShowing) rxDialogChooseImage.show()
            }
        }


        mTypeEditTextAndButtonAdapter = TypeEditTextAndButtonAdapter(R.layout.main_type_edittext_button, initListData(), R.color.bg_f4)
        // Adds a 4f-high footer divider under each row of rv_main.
        rv_main.addItemDecoration(
                DefaultListItemDecoration(mActivity.resources, DefaultListItemDecoration.FOOTER_DECORATION).apply {
                    setDividerHeight(4f)
                    setDividerColorResource(R.color.bg_f8)
                }
        )
        rv_main.layoutManager = LinearLayoutManager(mActivity)
        rv_main.adapter = mTypeEditTextAndButtonAdapter

        // The row EditTexts do not exist until the RecyclerView has laid out, so looking them up
        // is deferred to the first global layout.
        mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                mEtName = mAdapter!!.getViewByPosition(rv_main, 0, R.id.mEtTypeEditTextButton) as EditText
                mEtId = mAdapter!!.getViewByPosition(rv_main, 1, R.id.mEtTypeEditTextButton) as EditText
                // Limits ID number input to digits and an uppercase X.
                mEtId.keyListener = DigitsKeyListener.getInstance("0123456789X")
                // Puts the cursor at the end of any text already present.
                mEtName.setSelection(mEtName.text.length)
                mEtId.setSelection(mEtId.text.length)
                mEtAddress = mAdapter!!.getViewByPosition(rv_main, 2, R.id.mEtTypeEditTextButton) as EditText

                val layoutRightIcon = mAdapter!!.getViewByPosition(rv_main, 2, R.id.etLayout) as LinearLayout

                // With focus disabled, tapping the field opens no keyboard, so its text only
                // changes when code sets it.
                mEtAddress.isFocusable = false
                // 点击地址栏或右侧图标时进入地区选择
                mEtAddress.clicks()
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe { startForResult(ChoiceAreaFragment.newInstance(HashMap<String, Any>()), 512) }
                // throttleFirst drops further taps within 2 seconds, so a double tap pushes a
                // single ChoiceAreaFragment. Both the field and the icon use request code 512,
                // which onFragmentResult handles.
                layoutRightIcon.clicks()
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe { startForResult(ChoiceAreaFragment.newInstance(HashMap<String, Any>()), 512) }

                // Removing the listener makes the bindings and click subscriptions happen once.
                // Without this, every later layout pass would add another pair of subscriptions.
                rv_main.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
            }
        }
        rv_main.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    @SuppressLint("SetTextI18n")
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 512 matches the startForResult calls in init. A null Bundle means the chooser closed
        // without a result, and the current selection is kept.
        if (requestCode == 512 && data != null) {
            mActivity.runOnUiThread {
                // Expects the map to hold ProvinceData, CityData and AddressData, and all three
                // are cast as non-null.
                val map: HashMap<String, Any> = data.getSerializable("BUNDLE_ChoiceAreaFragment_setFragmentResult") as HashMap<String, Any>
                mProvinceData = map["ProvinceData"] as ChoiceAreaBean
                mChoiceAreaBean = map["CityData"] as ChoiceAreaBean
                mChoiceAreaAddressBean = map["AddressData"] as ChoiceAreaAddressBean
                // The names are joined with no separator, so province A, city B and district C
                // show as ABC, unlike the dash form that getAddress writes.
                mEtAddress.setText("${mProvinceData!!.divisionName}${mChoiceAreaBean!!.divisionName}${mChoiceAreaAddressBean!!.divisionName}")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any cancelled return is ignored, including a cancelled live check, so isLivePassed keeps
        // its previous value.
        if (resultCode != Activity.RESULT_OK) return

        // A one-item list, because synchronousLuban takes a list of paths.
        val mPhotoPath = ArrayList<String>()
        // The gallery branches read the picked URI from the result intent. The camera branches
        // take it from RxPhotoTool.getImageUriFromCamera instead.
        if (requestCode == ID_POSITIVE_PHONE) {
            val filePath = getImagePath(mActivity, intent!!.data!!)!!
            mPhotoPath.add(filePath)
            // After compression under Constants.ID_CARD_POSITIVE_NAME, row 0 points at
            // Constants.ID_CARD_POSITIVE rather than the picked file, and notifyItemChanged
            // redraws only that row.
            synchronousLuban(mActivity, mPhotoPath, Constants.ID_CARD_POSITIVE_NAME)
            mData[0].imgPath = Constants.ID_CARD_POSITIVE
            mAdapter?.notifyItemChanged(0)
            // SP_ID_CARD_POSITIVE is the same key that initData reads, handed to the presenter
            // along with the image type and file.
            getUploadImage("10E", Constants.ID_CARD_POSITIVE, "SP_ID_CARD_POSITIVE")
        } else if (requestCode == ID_BACK_PHONE) {
            val filePath = getImagePath(mActivity, intent!!.data!!)!!
            mPhotoPath.add(filePath)
            synchronousLuban(mActivity, mPhotoPath, Constants.ID_CARD_BACK_NAME)
            mData[1].imgPath = Constants.ID_CARD_BACK
            mAdapter?.notifyItemChanged(1)
            getUploadImage("10F", Constants.ID_CARD_BACK, "SP_ID_CARD_SIDE_BACK")
        } else if (requestCode == ID_POSITIVE_CAMERA) {
            val filePath = getImagePath(mActivity, RxPhotoTool.getImageUriFromCamera()!!)!!
            mPhotoPath.add(filePath)
            synchronousLuban(mActivity, mPhotoPath, Constants.ID_CARD_POSITIVE_NAME)
            mData[0].imgPath = Constants.ID_CARD_POSITIVE
            mAdapter?.notifyItemChanged(0)
            getUploadImage("10E", Constants.ID_CARD_POSITIVE, "SP_ID_CARD_POSITIVE")
        } else if (requestCode == ID_BACK_CAMERA) {
            val filePath = getImagePath(mActivity, RxPhotoTool.getImageUriFromCamera()!!)!!
            mPhotoPath.add(filePath)
            synchronousLuban(mActivity, mPhotoPath, Constants.ID_CARD_BACK_NAME)
            mData[1].imgPath = Constants.ID_CARD_BACK
            mAdapter?.notifyItemChanged(1)
            getUploadImage("10F", Constants.ID_CARD_BACK, "SP_ID_CARD_SIDE_BACK")
        } else if (requestCode == START_LIVEDETECT) {
            // The live check reports through a Bundle under the result extra, and a missing Bundle
            // leaves every state unchanged.
            val bundle: Bundle? = intent!!.getBundleExtra("result")
            if (bundle != null) {
                val mMove = bundle.getString("mMove")
                val mRezion = bundle.getString("mRezion")
                // Overwritten on each completed run, so a failed retry clears an earlier pass.
                isLivePassed = bundle.getBoolean("check_pass")//获取活体是否通过标识
                val picbyte: ByteArray? = bundle.getByteArray("pic_result")//获取图片

                if (!isLivePassed) {
                    mActivity.toastyShortW("用户退出或识别识别，请重新尝试识别")
                }
                toLogE("isLivePassed = $isLivePassed")
                // The returned picture is drawn into row 2 whether or not check_pass was true.
                picbyte?.apply {
                    toLogE("picbyte = ${picbyte.size}")
                    val layoutManager = rvIDImg.layoutManager
                    // findViewByPosition returns null when row 2 is not laid out, and the safe
                    // calls then skip drawing.
                    val inflateView = layoutManager?.findViewByPosition(2)
                    val humanDetectionView = inflateView?.findViewById<ImageView>(R.id.iv_verified_img) //活体检测
                    humanDetectionView?.run {
                        GlideApp.with(mActivity).load(picbyte).into(this)
                    }
                }
            }
        }
    }

    override fun initEventAndData() {
        // Location starts only when requestPermissions reports true for both location permissions.
        // Otherwise the storage permissions are requested instead, and location is not started in
        // this call.
        if (requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            initLocation()
        } else {
            requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }

        mBtnNextStep.setOnClickListener {
            // Checks run top to bottom and only the first failure is shown. For example, with a
            // front photo but no back photo, the back photo message appears even if the name is
            // empty.
            when {
                TextUtils.isEmpty(mData[0].imgPath) -> mActivity.toastyShortW("请添加身份证正面照片")
                TextUtils.isEmpty(mData[1].imgPath) -> mActivity.toastyShortW("请添加身份证背面照片")
                !isLivePassed -> mActivity.toastyShortW("请进行活体检测")
                mEtName.text.toString().isEmpty() -> mActivity.toastyShortW("姓名不为空！")
                ("有效" == isIDCardEffective(mEtId.text.toString())) -> {

                    if (mProvinceData == null || mChoiceAreaBean == null || mChoiceAreaAddressBean == null) {
                        mActivity.toastyShortW("请选择地区！")
                    } else {
                        // A fresh map is built on every click, separate from the field of the same
                        // name.
                        val body = HashMap<String, String>()
                        // Key 2 is set only when a stored login record with a login bean exists.
                        mRealmHelper.getDBBean(LoginInfo928::class.java)?.mLoginInfoBean42?.let {
                            body["2"] = it.id!!
                        }
                        body["3"] = "190105"
                        body["5"] = mEtName.text.toString()
                        body["6"] = mEtId.text.toString()
                        body["20"] = mProvinceData!!.id!! //省
                        body["21"] = mChoiceAreaBean!!.id!!//地区
                        body["22"] = mChoiceAreaAddressBean!!.id!!//区县
                        //跳转【下一步】
                        start(SavingsCardInfoFragment.newInstance(body))
                    }
                }
                else -> mActivity.toastyShortW(isIDCardEffective(mEtId.text.toString()))
            }
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    // Sets up a one-shot high-accuracy location. The listener is created first, then the options,
    // then the client, and startLocation is called only after both the listener and the options
    // are attached.
    private fun initLocation() {

        //初始化定位
        /*实例化监听对象*/
        mLocationListener = AMapLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                // An errorCode of 0 is AMap's success value. On success, location is stopped and
                // getAddress runs with the names just stored, so the order of these assignments
                // before that call matters.
                if (aMapLocation.errorCode == 0) {
                    province = aMapLocation.province//省信息
                    city = aMapLocation.city//城市信息
                    area = aMapLocation.district//城区信息

                    //获取定位结果后停止定位
                    mLocationClient.stopLocation()
                    getAddress()
                } else if (aMapLocation.errorCode == 12) {//缺少定位权限
                    (rxDialogSureCancel.findViewById<View>(R.id.dialogSureFalseContent) as TextView).text = "检查到您未开启定位，是否前往开启？"

                    (rxDialogSureCancel.findViewById<View>(R.id.dialogSureFalseCancel) as TextView).setOnClickListener { rxDialogSureCancel.cancel() }
                    (rxDialogSureCancel.findViewById<View>(R.id.dialogSureFalseSureView) as TextView).setOnClickListener {
                        // 跳转到系统定位设置页面
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The settings screen is launched from the parent fragment with request
                        // code 528, which makes it non-null here.
                        this@BasicInfoFragment.parentFragment!!.startActivityForResult(intent, 528)
                        rxDialogSureCancel.cancel()
                    }
                    rxDialogSureCancel.show()
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo)
                }
            }
        }
        /*初始化定位参数*/
        mLocationOption = AMapLocationClientOption()
        // 使用高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //  只获取一次
        mLocationOption.setOnceLocation(true)
        mLocationOption.setOnceLocationLatest(true)
        // 设置请求超时时间
        mLocationOption.setHttpTimeOut(20000)
        // The client is bound to the host activity.
        mLocationClient = AMapLocationClient(mActivity)
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener)
        /*给定位客户端对象设置定位参数*/
        mLocationClient.setLocationOption(mLocationOption)
        //开始定位
        mLocationClient.startLocation()
    }

    @SuppressLint("CheckResult")
    internal fun getAddress() {
        val gson = Gson()
        // mRequestBody is shared with getUploadImage and is cleared before each request here.
        // Running both at once would mix their keys.
        mRequestBody.clear()
        // The first request passes 0 under key 8. Each later request passes the id of the level
        // just matched, so each step asks for the children of the one before.
        mRequestBody.put("3", "520107")
        mRequestBody.put("8", "0")
        mRetrofitHelper.requestsP(mRequestBody)
                .flatMap { response ->
                    if (response["39"] != "00") throw Exception(response["39"])
                    // Here mChoiceAreaBean is a local list that hides the field of the same name.
                    // The field itself is written in the next step.
                    val mChoiceAreaBean: List<ChoiceAreaBean> = gson.fromJson(response["57"], object : TypeToken<List<ChoiceAreaBean>>() {}.type)
                    mRequestBody.clear()
                    mRequestBody.put("3", "520107")
                    // Matching is an exact string comparison. A located name that differs from the
                    // list's divisionName by even one character throws the manual-selection
                    // message.
                    val isExist = mChoiceAreaBean.any { it ->
                        it.divisionName == province
                    }
                    if (!isExist) throw Exception("未找到您当前位置，请手动选择地区")
                    // Index 0 exists because the any check above has passed. The first match wins
                    // if names repeat.
                    mProvinceData = mChoiceAreaBean.filter { it ->
                        it.divisionName == province
                    }[0]
                    // Sets the province id as the parent for the city request.
                    mRequestBody.put("8", mProvinceData!!.id!!)
                    mRetrofitHelper.requestsP(mRequestBody)
                            .compose(RxUtil.rxSchedulerHelper())
                }
                .flatMap { response ->
                    if (response["39"] != "00") throw Exception(response["39"])
                    val mChoiceArea: List<ChoiceAreaBean> = gson.fromJson(response["57"], object : TypeToken<List<ChoiceAreaBean>>() {}.type)
                    mRequestBody.clear()
                    mRequestBody.put("3", "520107")
                    val isExist = mChoiceArea.any { it ->
                        it.divisionName == city
                    }
                    if (!isExist) throw Exception("未找到您当前位置，请手动选择地区")
                    // This step writes the field mChoiceAreaBean, unlike the previous step where
                    // the same name was a local list.
                    mChoiceAreaBean = mChoiceArea.filter { it ->
                        it.divisionName == city
                    }[0]
                    mRequestBody.put("8", mChoiceAreaBean!!.id!!)
                    mRetrofitHelper.requestsP(mRequestBody)
                            .compose(RxUtil.rxSchedulerHelper())
                }
                .compose(RxUtil.rxSchedulerHelper())
                .`as`(bindLifecycle())
                .subscribeWith(object : NormalSubscriber<Map<String, String>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onNext(response: Map<String, String>) {
                        super.onNext(response)
                        // At the district level, a bad code or a missing name returns silently.
                        // The province and city stay set but mChoiceAreaAddressBean stays null, so
                        // the next-step check still asks for a region.
                        if (response["39"] == "00") {
                            val mChoiceAreaBean: List<ChoiceAreaAddressBean> = gson.fromJson(response["57"], object : TypeToken<List<ChoiceAreaAddressBean>>() {}.type)

                            val isExist = mChoiceAreaBean.any { it ->
                                it.divisionName == area
                            }
                            if (!isExist) return
                            mChoiceAreaAddressBean = mChoiceAreaBean.filter { it ->
                                it.divisionName == area
                            }[0]
                            // Shows the located names joined with dashes, for example A-B-C.
                            mEtAddress.setText("$province-$city-$area")
                        }
                    }
                })
    }

    // Fills only when empty, so calling init again on a recreated view does not append duplicate
    // rows.
    private fun initListData(): List<TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean> {
        if(mTypeEditTextAndButtonBean.isEmpty()){
            // The row order is fixed because the global layout listener looks up the name, ID and
            // region fields at positions 0, 1 and 2.
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("姓名", "请填写真实姓名", "", 1, 10, Gravity.START, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("身份证号", "请填写二代身份证号", "", 1, 18, Gravity.START, 0, false))
            mTypeEditTextAndButtonBean.add(TypeEditTextAndButtonAdapter.TypeEditTextAndButtonBean("请选择地区", "", "", 0, 21, Gravity.START, R.mipmap.icon_right, false))
        }
        return mTypeEditTextAndButtonBean
    }

    // Builds the three rvIDImg rows from parallel arrays indexed 0 to 2, taking the image paths
    // from preferences.
    private fun initData(): List<VerifiedBean> {
        val verifiedImg = intArrayOf(R.drawable.bg_verified, R.drawable.bg_verified, R.drawable.bg_verified)
        val imgIdPath = arrayOf(
                mImplPreferencesHelper.getString("SP_ID_CARD_POSITIVE"),
                mImplPreferencesHelper.getString("SP_ID_CARD_SIDE_BACK"),
                mImplPreferencesHelper.getString("SP_ID_LIVING_CERTIFICATION")
        )
        val imgIdPathList = arrayListOf(*imgIdPath)
        val title = arrayListOf(*arrayOf(
                "*身份证头像面",
                "*身份证国徽面",
                "*活体检测"
        ))
        // Clearing first keeps exactly three items in mData on repeated calls, so the indices used
        // in onActivityResult stay valid.
        mData.clear()
        for (i in verifiedImg.indices) {
            val verifiedBean = VerifiedBean
                    .Builder()
                    .verifiedImg(verifiedImg[i])
                    .imgPath(imgIdPathList[i])
                    .title(title[i])
                    .build()
            mData.add(verifiedBean)
        }
        return mData
    }

    override fun verifiedSuccess() {}

    // Uploads one photo, for example ("10E", Constants.ID_CARD_POSITIVE, "SP_ID_CARD_POSITIVE")
    // for the front. It reuses the shared mRequestBody and needs a stored login with a non-null
    // merchantNo.
    private fun getUploadImage(imageType: String, imagePath: String, prefKey: String) {
        mRequestBody.clear()
        mRequestBody["3"] = "190201"
        mRequestBody["9"] = imageType                // 证件类型
        mRequestBody["42"] = mRealmHelper.getDBBean(LoginInfo928::class.java)!!.mLoginInfoBean42!!.merchantNo!!

        // The preference key goes along with the request, so initData can show this image the next
        // time the fragment opens.
        mPresenter.uploadImage(mRequestBody, imagePath, prefKey)
    }
}
