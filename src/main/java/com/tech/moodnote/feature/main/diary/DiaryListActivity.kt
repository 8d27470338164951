/*
 * Shows one month of diary entries in a list, lets the user step back and forward between months
 * and deletes entries after a confirmation dialog. initView reads an optional starting month and a
 * selected diary from the intent extras, wires the buttons and attaches the adapter. Each month
 * change calls getInitHttpData, which cancels any running load and collects the ViewModel's list
 * for a "yyyy-MM" key. A successful delete posts an "onMoodRefreshData" EventBus event, and this
 * activity's own subscriber then reloads the shown month.
 */
package com.tech.moodnote.feature.main.diary

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.adapter.DiaryMonthListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.databinding.ActivityDiaryListBinding
import com.tech.moodnote.databinding.DialogHabookDeleteBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.EventBusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDateTime

class DiaryListActivity : BaseVMActivity<ActivityDiaryListBinding, DiaryViewModel>() {

    private var mItemData: DiaryData? = null
    /**
     * Captured once when the activity is created; it serves as the upper bound for moving forward
     * and as the date passed when creating a new diary.
     */
    private var current = LocalDateTime.now()

    private var monthAdapter: DiaryMonthListAdapter? = null
    /**
     * Defaults to the current month; intent extras may replace these values in initView.
     */
    private var mDateYear: Int = current.year
    private var mDateMonth: Int = current.monthOfYear
    private var mDateDay: Int = 0
    private var mDiaryList: MutableList<DiaryData> = ArrayList()
    private var loadJob: Job? = null

    override fun initView() {
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true, 0.2f)
        bar.statusBarView(binding.statusBarView)
        bar.init()

        val extras = intent.extras
        if (extras != null) {
            val item = extras.getParcelable<DiaryData>("data")
            if (item != null) {
                mItemData = item
            }

            val year = extras.getInt("year", 0)
            val month = extras.getInt("month", 0)
            // Both values must be positive to take effect, so a missing or zero extra leaves the
            // current month in place.
            if (year > 0 && month > 0) {
                mDateYear = year
                mDateMonth = month
            }
            val day = extras.getInt("day", 0)
            if (day > 0) {
                mDateDay = day
            }

        }

        onViewClick()
        setMonthAdapter()
    }

    private fun onViewClick() {
        binding.ivBackImg.click {
            finish()
        }
        // 左侧箭头上个月
        binding.ivChoiseDateLeft.click {
            // Wraps across the year boundary, e.g. January 2024 becomes December 2023.
            if (mDateMonth == 1) {
                mDateYear--
                mDateMonth = 12
            } else {
                mDateMonth--
            }
            getInitHttpData()
        }
        // 右侧箭头下个月
        binding.ivChoiseDateRight.click {
            // Stops at the month held in current, e.g. with current in March 2024, pressing it
            // while March 2024 is shown does nothing.
            if (mDateYear >= current.year && mDateMonth >= current.monthOfYear) {
                return@click
            }

            if (mDateMonth == 12) {
                mDateYear++
                mDateMonth = 1
            } else {
                mDateMonth++
            }
            getInitHttpData()
        }
        // 没有日记
        binding.llNoView.click {
            // Always passes today's date, whichever month is shown.
            val intent = Intent(this, DiaryMoodChoiseActivity::class.java)
            intent.putExtra("year", current.year)
            intent.putExtra("month", current.monthOfYear)
            intent.putExtra("day", current.dayOfMonth)
            startActivityForResult(intent, -1)
        }
    }

    override fun initData() {
        getInitHttpData()
    }

    private fun getInitHttpData() {
        // Months below 10 get a leading zero, e.g. 3 becomes "03", giving the title "2024年03月" and
        // the query key "2024-03". A load still running for another month is cancelled first.
        var month = mDateMonth.toString()
        if (mDateMonth < 10) {
            month = "0$mDateMonth"
        }
        binding.tvDiaryDate.text = "$mDateYear" + "年" + month + "月"

        val yearMonth = "$mDateYear-$month"
        // Without this cancel, a slower query for an earlier month could finish later and
        // overwrite the list for the month now shown.
        loadJob?.cancel()
        loadJob = launchUI(lifecycleScope) {
            // Every emission replaces the whole list; a null or empty result shows the empty view
            // and clears the adapter.
            viewModel.getMoodsList(yearMonth).collect { item ->
                if (!item.isNullOrEmpty()) {
                    binding.llNoView.visibility = View.GONE

                    // Copies the result into a new list before handing it to the adapter.
                    val mDiaryList = ArrayList<DiaryData>()
                    mDiaryList.addAll(item)
                    if (monthAdapter != null) {
                        monthAdapter?.setNewInstance(mDiaryList)

                        // 滚动到所选择条目的位置
                        if (mItemData != null) {
                            // Runs after each non-empty emission for as long as a selected diary
                            // was passed in.
                            scrollToSelectedDiary(mDiaryList)
                        }
                    }

                } else {
                    binding.llNoView.visibility = View.VISIBLE

                    if (monthAdapter != null) {
                        monthAdapter?.setNewInstance(null)
                    }
                }
            }
        }
    }

    private fun scrollToSelectedDiary(mDiaryList: MutableList<DiaryData>) {
        launchUI(lifecycleScope) {
            val position: Int = withContext(Dispatchers.IO) {
                // Matches on id and yields -1 when no entry matches.
                mDiaryList.indexOfFirst { it.id == mItemData?.id }
            }
            // The selected diary may belong to another month
            if (position >= 0) {
                binding.rvDiaryList.smoothScrollToPosition(position)
            }
        }
    }

    private fun setMonthAdapter() {
        // Starts with the empty list field; later loads replace the data through setNewInstance.
        monthAdapter = DiaryMonthListAdapter(R.layout.diary_month_list_item, mDiaryList)
        monthAdapter?.onDiaryDel = {
            onDiaryDel(it)
        }
        binding.rvDiaryList.adapter = monthAdapter
        binding.rvDiaryList.layoutManager = LinearLayoutManager(MyApp.mContext)
        monthAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DiaryData
            val intent = Intent(this, DiaryEditActivity::class.java)
            intent.putExtra("data", item)
            startActivityForResult(intent, -1)
        }
    }

    // 删除日记弹窗
    private fun onDiaryDel(item: DiaryData) {
        // Inside this method, binding means the dialog layout and hides the activity's binding.
        val binding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.72f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        dialog.setOnDismissListener {
        }

        binding.tvCancle.click {
            dialog.dismiss()
        }
        // Closes the dialog before starting the delete, so it does not stay open while the request
        // runs.
        binding.tvOk.click {
            dialog.dismiss()
            onDiaryDelete(item)
        }
    }

    private fun onDiaryDelete(data: DiaryData) {
        launchUI(lifecycleScope) {
            // Only a non-null result posts the refresh event, and onMessageEvent reloads the list
            // when it arrives.
            viewModel.onDeleteMoods(data.id).collect { item ->
                if (item != null) {
                    EventBus.getDefault().post(EventBusModel("onMoodRefreshData", "", ""))
                }
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
    /**
     * Runs on the main thread, because it updates views through getInitHttpData.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if (event.code.equals("onMoodRefreshData")) {
            getInitHttpData()
        }
    }

    override fun getViewModelClass(): Class<DiaryViewModel> {
        return DiaryViewModel::class.java
    }
}
