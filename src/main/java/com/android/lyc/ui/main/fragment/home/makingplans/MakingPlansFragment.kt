package com.android.lyc.ui.main.fragment.home.makingplans

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.ui.main.fragment.home.intelligentcard.SelectBankCardFragment
import com.android.lyc.util.getTheSpecifiedTime
import com.android.lyc.util.toDateConversion
import com.android.lyc.util.toastyShortW
import com.android.lyc.widget.customtab.ScrollTextView
import com.android.lyc.widget.rxtools.RxDialogMain
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

class MakingPlansFragment : BaseBackFragment(), BaseQuickAdapter.OnItemClickListener {


    private inner class CalendarClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if (mRxDialogMain == null) {
                // 参数①： Context
                // 参数②：加载自定义的Layout布局。
                mRxDialogMain = RxDialogMain(mContext!!, R.layout.dialog_calendar)
                //外部是否可以点击，点击外部是否取消dialog，当然了默认是true可以取消的。
                mRxDialogMain!!.setCanceledOnTouchOutside(true)
                //总体开关，默认是true可以取消的
                mRxDialogMain!!.setCancelable(true)
            }

            //设置最早的日期。
            //拆分当前日期的年、月、日： yyyy-MM-dd
            val structure = getTheSpecifiedTime(0).split("-")
            // The earliest selectable day is today, so past days cannot be chosen. The split
            // assumes today's date comes back as yyyy-MM-dd.
            mRxDialogMain!!.findViewById<MaterialCalendarView>(R.id.calendarView)
                    .state()
                    .edit() //如果要设置可选时间的范围
                    .setMinimumDate(
                            CalendarDay.from(
                                    structure[0].toInt(),
                                    structure[1].toInt(),
                                    structure[2].toInt()
                            )
                    )
                    .commit()
            // 多选。
            val calendarView = mRxDialogMain!!
                    .findViewById<MaterialCalendarView>(R.id.calendarView)
            calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
            /**确定 */
            mRxDialogMain!!.findViewById<TextView>(R.id.confirm).setOnClickListener {
                // The dialog is created once and reused, so this listener is set again on every
                // opening and replaces the previous one.
                val calendarView = mRxDialogMain!!
                        .findViewById<MaterialCalendarView>(R.id.calendarView)
                val dates = calendarView.selectedDates
                // The list is cleared before the empty check, so confirming with nothing selected
                // still empties mDateList but leaves the shown plan and the dialog open.
                mDateList.clear()
                for (calendarDay in dates) {
                    val date = calendarDay.date
                    val res = date.toString()
                    // Each day becomes its yyyyMMdd digits as an Int, so numeric order matches
                    // calendar order and days can be compared directly.
                    mDateList.add(res.replace("-", "").toInt())
                }

                mDateList.sortBy {
                    it
                }

                if (mDateList.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                // After sorting, the last entry is the latest day. It is compared with today plus
                // 25 days in the same yyyyMMdd form.
                if (mDateList[mDateList.size - 1] > getTheSpecifiedTime(
                                25,
                                "yyyyMMdd"
                        ).toInt()
                ) {
                    toastyShortW(mActivity, "所选还款周期不能超过25天")
                    return@setOnClickListener
                }


                var planTime: String = ""


                // The days are joined one per line with no trailing newline, e.g. three days give
                // two "\n".
                mDateList.forEachIndexed { index, i ->
                    val println = planTime

                    planTime = "$println${
                        toDateConversion(
                                i.toString(),
                                "yyyyMMdd",
                                "yyyy-MM-dd"
                        )
                    }${if (mDateList.size - 1 != index) "\n" else ""}"

                }

                requireView().findViewById<ScrollTextView>(R.id.planTime).text =
                        planTime
                mRxDialogMain!!.cancel()
            }
            if (!mRxDialogMain!!.isShowing) {
                mRxDialogMain!!.show()
            }
        }
    }

    private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onGlobalLayout() {
            // Rows may not be bound on the first layout pass. Returning keeps the listener so it
            // runs again on the next pass.
            if (mAdapter.getViewByPosition(
                            requireView().findViewById(R.id.rv_main),
                            0,
                            R.id.mEtTypeEditTextButton
                    ) == null) {
                return
            } else {
                // Once row 0 exists, rows 1 to 3 are expected to be bound too, since each cast
                // needs a non-null view.
                mEtDCCard =
                        mAdapter.getViewByPosition(
                                requireView().findViewById(R.id.rv_main),
                                0,
                                R.id.mEtTypeEditTextButton
                        ) as EditText

                /**还款金额 */
                mEtRepaymentMoney = mAdapter.getViewByPosition(
                        requireView().findViewById(R.id.rv_main),
                        1,
                        R.id.mEtTypeEditTextButton
                ) as EditText

                /**信用卡 */
                mEtDCCards =
                        mAdapter.getViewByPosition(
                                requireView().findViewById(R.id.rv_main),
                                2,
                                R.id.mEtTypeEditTextButton
                        ) as EditText

                /**消费模式 */
                mEtEvaporationMode =
                        mAdapter.getViewByPosition(
                                requireView().findViewById(R.id.rv_main),
                                3,
                                R.id.mEtTypeEditTextButton
                        ) as EditText

                (mAdapter.getViewByPosition(
                        requireView().findViewById(R.id.rv_main),
                        2,
                        R.id.etLayout,
                ) as LinearLayout).setOnClickListener {
                    // The row layout and its field both use request code 528, so one result
                    // handler serves both taps.
                    startForResult(
                            SelectBankCardFragment.newInstance(mBankData!!.BANK_ACCOUNT!!),
                            528
                    )
                }

                mEtDCCards.apply {
                    // Without focus, a tap runs the click listener instead of opening the
                    // keyboard.
                    isFocusable = false // 不允许编辑。
                    setOnClickListener {
                        startForResult(
                                SelectBankCardFragment.newInstance(mBankData!!.BANK_ACCOUNT!!),
                                528
                        )
                    }
                }

                (mAdapter.getViewByPosition(
                        requireView().findViewById(R.id.rv_main),
                        3,
                        R.id.etLayout
                ) as LinearLayout).setOnClickListener {
                    showPickerView(mEtEvaporationMode, 0)
                }

                mEtEvaporationMode.let { editText ->
                    editText.isFocusable = false // 不允许编辑。
                    editText.setOnClickListener {
                        showPickerView(editText, 0)
                    }


                }

                // The bindings must be made only once. This works only if mOnGlobalLayoutListener
                // is the instance that was registered.
                requireView().findViewById<RecyclerView>(R.id.rv_main).viewTreeObserver.removeOnGlobalLayoutListener(
                        mOnGlobalLayoutListener
                ) //用完后移除监听。
            }

        }
    }
}
