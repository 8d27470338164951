/*
 * Shows one month of mood diary entries as a five-column grid and lets the user page between
 * months with vertical swipes or with scroll callbacks from the enclosing scroll view. mYearCount
 * and mMonthCount hold the month on screen. Every page change goes through onLoadingUrl, which
 * animates the root layout, rewrites the header and calls getInitHttpData. That call collects the
 * view model's list for the month and rebuilds mDiaryList as one cell per day. Tapping an empty
 * cell opens the mood choice screen, a filled cell opens the diary list screen, and an
 * "onMoodRefreshData" event reloads the month on screen.
 */
package com.tech.moodnote.feature.main.diary

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.adapter.DiaryMainMonthListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityMaindiaryBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.getMonthOfDay
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.views.MyScrollView
import com.tech.moodnote.views.SpacesItemDecoration
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class DiaryHomeActivity :
    BaseVMActivity<ActivityMaindiaryBinding, DiaryViewModel>() {
    /**
     * Stays null until setMonthAdapter runs; a load that finishes before then is dropped by the
     * safe calls.
     */
    var monthAdapter: DiaryMainMonthListAdapter? = null
    /**
     * Each load assigns a new list and hands it to the adapter with setNewInstance, so list index
     * i - 1 is day i.
     */
    var mDiaryList: MutableList<DiaryData> = mutableListOf()

    /**
     * Captured once when the activity is created, so "today" and the forward paging limit do not
     * move if the screen stays open past midnight.
     */
    var current = LocalDateTime.now()
    /**
     * Month on screen; the month is 1-based (1 to 12), as Joda's monthOfYear is.
     */
    var mYearCount = current.year
    var mMonthCount = current.monthOfYear
    /**
     * Keeps the running collection so that a reload for another month can cancel it before
     * starting.
     */
    private var loadJob: Job? = null

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }

        onViewClick()
        setMonthAdapter()
        setonTouchView()
    }

    private fun onViewClick() {
        binding.ivBackImg.click {
            finish()
        }
        binding.tvHistory.click {
            val intent = Intent(this, DiaryListActivity::class.java)
            intent.putExtra("year", mYearCount)
            intent.putExtra("month", mMonthCount)
            // A negative request code means no result is delivered back, so this behaves like a
            // plain start.
            startActivityForResult(intent, -1)
        }
        binding.ivMoodAdd.click {
            // Always targets today's date from current, whatever month is on screen.
            val intent = Intent(this, DiaryMoodChoiseActivity::class.java)
            intent.putExtra("year", current.year)
            intent.putExtra("month", current.monthOfYear)
            intent.putExtra("day", current.dayOfMonth)
            startActivityForResult(intent, -1)
        }
    }

    override fun initData() {
        binding.tvDiaryDateYear.text = "$mYearCount"
        binding.tvDiaryDateMonth.text = "$mMonthCount" + "月"
        getInitHttpData()
    }

    /**
     * Builds the query month as "yyyy-MM" with a zero-padded month, e.g. year 2024 and month 3
     * give "2024-03". A load still running for another month is cancelled first.
     */
    private fun getInitHttpData() {
        var monthCount = mMonthCount.toString()
        if (mMonthCount < 10) {
            monthCount = "0$mMonthCount"
        }
        val yearMonth = mYearCount.toString() + "-" + monthCount
        loadJob?.cancel()
        loadJob = lifecycleScope.launchUI {
            // Every emission rebuilds the whole month.
            viewModel.getMoodsList(yearMonth).collect {
                if (!it.isNullOrEmpty()) {
                    mDiaryList = mutableListOf()
                    // One cell per day from 1 up to getMonthOfDay(year, month), stopping early at
                    // today.
                    for (i in 1..getMonthOfDay(mYearCount, mMonthCount)) {
                        var diary = DiaryData()
                        // Day numbers come from the third "-" part of the date, so "2024-03-07"
                        // matches day 7; if several entries share a day, the last one wins, and
                        // days with no match keep an empty DiaryData.
                        for (k in 0 until it.size) {
                            val date = it[k].date
                            if (date?.split("-")?.let { parts ->
                                    parts[2].toInt() == i
                                } == true) {
                                diary = it[k]
                            }
                        }
                        // True only when the month on screen is the current month and i is today's
                        // day.
                        diary.isToday = mYearCount == current.year
                                && mMonthCount == current.monthOfYear
                                && current.dayOfMonth == i
                        mDiaryList.add(diary)
                        // In the current month the grid ends at today's cell; on the 15th, 15
                        // cells are added. Other months run to their last day.
                        if (diary.isToday!! || i == getMonthOfDay(mYearCount, mMonthCount)) {
                            break
                        }
                    }
                    monthAdapter?.setNewInstance(mDiaryList)
                } else {
                    // A null or empty result still fills the grid, with placeholder cells only.
                    mDiaryList = mutableListOf()
                    for (i in 1..getMonthOfDay(mYearCount, mMonthCount)) {
                        val diary = DiaryData()
                        diary.isToday = mYearCount == current.year
                                && mMonthCount == current.monthOfYear
                                && current.dayOfMonth == i
                        mDiaryList.add(diary)
                        if (diary.isToday!! || i == getMonthOfDay(mYearCount, mMonthCount)) {
                            break
                        }
                    }
                    monthAdapter?.setNewInstance(mDiaryList)
                }
            }
        }
    }

    private fun setMonthAdapter() {
        monthAdapter = DiaryMainMonthListAdapter(R.layout.diary_main_list_item, mDiaryList)
        binding.rvDraftView.adapter = monthAdapter
        // Five columns, so row r, column c holds day 5r + c + 1, which is why the click handler
        // uses position + 1 as the day.
        val manager = GridLayoutManager(MyApp.mContext, 5)
        binding.rvDraftView.layoutManager = manager
        binding.rvDraftView.addItemDecoration(SpacesItemDecoration(8))
        monthAdapter?.setOnItemClickListener { adapter, _, position ->
            val diaryData = adapter.getItem(position) as DiaryData?
            if (diaryData == null || TextUtils.isEmpty(diaryData.emotion)) {
                val date = LocalDate.now()
                if (mYearCount == date.year && mMonthCount == date.monthOfYear) {
                    // Uses a fresh LocalDate.now() rather than current, and only days up to today
                    // open the picker.
                    if (position + 1 <= date.dayOfMonth) {
                        val intent = Intent(this, DiaryMoodChoiseActivity::class.java)
                        intent.putExtra("year", mYearCount)
                        intent.putExtra("month", mMonthCount)
                        intent.putExtra("day", position + 1)
                        startActivityForResult(intent, -1)
                    }
                } else {
                    // Months other than the current one let any day open the picker.
                    val intent = Intent(this, DiaryMoodChoiseActivity::class.java)
                    intent.putExtra("year", mYearCount)
                    intent.putExtra("month", mMonthCount)
                    intent.putExtra("day", position + 1)
                    startActivityForResult(intent, -1)
                }
            } else {
                // Filled cell: the entry itself is passed along with its date.
                val intent = Intent(this, DiaryListActivity::class.java)
                intent.putExtra("data", diaryData)
                intent.putExtra("year", mYearCount)
                intent.putExtra("month", mMonthCount)
                intent.putExtra("day", position + 1)
                startActivityForResult(intent, -1)
            }
        }
    }

    private var mPosX = 0f
    private var mPosY = 0f
    private var mCurPosX = 0f
    private var mCurPosY = 0f

    @SuppressLint("ClickableViewAccessibility")
    private fun setonTouchView() {
        // Records only the down and up points of a gesture. It returns false, so the RecyclerView
        // still scrolls and delivers item clicks.
        binding.rvDraftView.setOnTouchListener { v, event ->
            if (event == null) return@setOnTouchListener false
            if (event.action == MotionEvent.ACTION_DOWN) {
                mPosX = event.x
                mPosY = event.y
            } else if (event.action == MotionEvent.ACTION_UP) {
                mCurPosX = event.x
                mCurPosY = event.y
                onVerticalSwipe(mPosX, mCurPosX, mPosY, mCurPosY)
            }
            false
        }
        binding.DiaryscrollView.setScroll(true)
        binding.DiaryscrollView.setOnScrollChanged(object : MyScrollView.OnScrollChanged {
            override fun onScrollShowUI(direction: Int) {
                // Direction 1 pages forward and posts "isBottom"; any other value pages back, and
                // backward paging has no lower limit.
                if (direction == 1) {
                    //下滑
                    EventBus.getDefault().post(EventBusModel("isBottom", true))

                    //年月已不早于当前年月时不再往后翻
                    if (!(mYearCount >= current.year && mMonthCount >= current.monthOfYear)) {
                        mMonthCount++
                        if (mMonthCount > 12) {
                            // Month 13 wraps to January of the next year.
                            mMonthCount = 1
                            mYearCount++
                        }
                        onLoadingUrl(2)
                    }
                } else {
                    mMonthCount -= 1
                    if (mMonthCount < 1) {
                        mMonthCount = 12
                        mYearCount -= 1
                    }
                    onLoadingUrl(1)
                }
            }
        })
    }

    private var mComparedX = 0f
    private var mComparedY = 0f

    //纵向滑动切换月份：向下滑看上个月，向上滑看下个月；不超过触摸阈值的移动算点按
    fun onVerticalSwipe(startX: Float, endX: Float, startY: Float, endY: Float) {
        mComparedX = endX - startX
        mComparedY = endY - startY
        // This counts as a swipe only when the vertical distance beats the horizontal one and
        // exceeds the system touch slop; with dx = 10, dy = -120 and a slop of 24, it pages
        // forward.
        if (Math.abs(mComparedX) < Math.abs(mComparedY) && Math.abs(mComparedY) > ViewConfiguration.get(this).scaledTouchSlop) {
            // A positive dy means the finger moved down, which shows the previous month; January
            // wraps to December of the year before.
            if (mComparedY > 0) {
                mMonthCount -= 1
                if (mMonthCount < 1) {
                    mMonthCount = 12
                    mYearCount -= 1
                }
                onLoadingUrl(1)
            } else {
                // Same forward limit as the scroll callback, so the grid never shows a month after
                // the current one.
                if (mYearCount >= current.year && mMonthCount >= current.monthOfYear) return
                mMonthCount++
                if (mMonthCount > 12) {
                    mMonthCount = 1
                    mYearCount++
                }
                onLoadingUrl(2)
            }
        }
    }

    /**
     * Type 1 plays the downward animation and any other value the upward one. The header is
     * updated at once, before the animation or the new data finishes.
     */
    private fun onLoadingUrl(type: Int) {
        if (type == 1) {
            slideDown(binding.llRoot)
        } else {
            slideUp(binding.llRoot)
        }
        binding.tvDiaryDateYear.text = "$mYearCount"
        binding.tvDiaryDateMonth.text = "$mMonthCount" + "月"
        getInitHttpData()
    }

    /**
     * Slides the view down by its own height over 300 ms, then slideDown2 brings it back in from
     * above over 100 ms; with a height of 800, it moves 0 to 800, then -800 to 0.
     */
    fun slideDown(view: View) {
        val animation: TranslateAnimation = TranslateAnimation(
            0.0f, 0.0f, 0.0f,
            view.height.toFloat()
        )
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                slideDown2(view)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // Keeps the view at its end position until the follow-up animation replaces it, so it does
        // not jump back in between.
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * Second half of slideDown: starts one height above and ends at the rest position.
     */
    fun slideDown2(view: View) {
        val animation: TranslateAnimation = TranslateAnimation(
            0.0f, 0.0f,
            -view.height.toFloat(), 0.0f
        )
        animation.duration = 100
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * Mirror of slideDown: exits upward over 300 ms, then slideUp2 enters from below over 100 ms.
     */
    fun slideUp(view: View) {
        val animation: TranslateAnimation = TranslateAnimation(
            0.0f, 0.0f, 0.0f,
            -view.height.toFloat()
        )
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                slideUp2(view)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * Starts one height below and returns to the rest position, completing slideUp.
     */
    fun slideUp2(view: View) {
        val animation: TranslateAnimation = TranslateAnimation(
            0.0f, 0.0f,
            view.height.toFloat(), 0.0f
        )
        animation.duration = 100
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * Runs on the main thread with priority 1; only "onMoodRefreshData" reloads the month on
     * screen, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onMessageEvent(event: EventBusModel) {
        when (event.code) {
            "onMoodRefreshData" -> {
                getInitHttpData()
            }
        }
    }

    override fun getViewModelClass(): Class<DiaryViewModel> {
        return DiaryViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
