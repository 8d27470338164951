/*
 * Lets the user pick a mood from a three-column grid and hands the pick on. On start it reads a
 * type and a year/month/day from the intent extras and sets the prompt text. It then builds the
 * adapter and collects the view model's mood preview list. Each entry becomes a DiaryData stamped
 * with the passed date, or with today's date if no valid date was passed. Tapping an item either
 * posts it on EventBus as "choise_mood" or opens DiaryEditActivity with it, and the screen
 * finishes in both cases.
 */
package com.tech.moodnote.feature.main.diary

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.DiaryMoodChoiseAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityMoodChoiseBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.DiaryData
import com.tech.moodnote.model.EventBusModel
import org.greenrobot.eventbus.EventBus
import java.time.LocalDateTime
import java.util.Date

class DiaryMoodChoiseActivity:BaseVMActivity<ActivityMoodChoiseBinding,DiaryViewModel>() {
    private val mMoodList:MutableList<DiaryData> = mutableListOf()
    /**
     * 0 means a pick opens the editor; any positive type from the extras means the pick is posted
     * on EventBus instead.
     */
    private var mType = 0
    /**
     * Captured once when the activity is created and used only to choose the prompt text.
     */
    private var current = LocalDateTime.now()
    var moodAdapter : DiaryMoodChoiseAdapter? = null
    /**
     * These stay 0 unless all three date extras are positive. mYears > 0 is the only check that
     * decides whether loaded moods get this date or today's.
     */
    var mYears = 0
    var mMonths = 0
    var mDays = 0

    override fun getViewModelClass(): Class<DiaryViewModel> {
        return DiaryViewModel::class.java
    }

    override fun initView() {
        // 初始化沉浸式
        val im = ImmersionBar.with(this, false).apply {
            // 默认状态栏字体颜色为黑色
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
        }
        im.init()
        val bundle = intent.extras
        if (bundle != null){
            // A missing or non-positive type leaves mType at 0.
            val type = bundle.getInt("type",0)
            if (type > 0){
                mType = type
            }
            val years = bundle.getInt("year")
            val months = bundle.getInt("month")
            val days = bundle.getInt("day")
            if (years > 0 && months >0 && days > 0){
                mYears = years
                mMonths = months
                mDays = days
            }
            // This compares the raw extras, not the accepted fields. Missing date extras read as
            // 0, so they get the other-day prompt.
            binding.tvMoodTip.text = if (years == current.year && months == current.monthValue && days == current.dayOfMonth)
                "今天的心情是怎样的呢？"
            else "那天的心情是怎样的呢？"
        }
    }

    override fun initData() {
        binding.ivClose.click {
            finish()
        }
        // The adapter must exist before the data request starts: while moodAdapter is null, results
        // are dropped and loading stays. A failed request hides loading either way.
        setAdapter()
        getMoodHttpData()
    }

    private fun getMoodHttpData(){
        showLoading()
        lifecycleScope.launchUI {
            viewModel.getMoodPreviewList().collect {
                // A null emission only hides loading and leaves the list untouched.
                if (it == null) disLoading()
                it?.let {
                    val mood = mutableListOf<DiaryData>()
                    var date = ""
                    val now = LocalDateTime.now()
                    // Pads to two digits: month 3 becomes "03", while 11 stays "11".
                    val months = if (now.monthValue < 10){
                        "0"+now.monthValue
                    }else {
                        now.monthValue.toString()
                    }
                    val days = if (now.dayOfMonth < 10){
                        "0"+now.dayOfMonth
                    }else{
                        now.dayOfMonth.toString()
                    }
                    for(i in it.data.indices){
                        if (mYears > 0){
                            // Same padding for the passed date: month 5 and day 7 give "05" and
                            // "07" in the yyyy-MM-dd string.
                            val mo = if (mMonths < 10) "0$mMonths" else mMonths.toString()
                            val da = if (mDays < 10) "0$mDays" else mDays.toString()
                            date = "$mYears-$mo-$da"
                            mood.add(DiaryData(
                                0,
                                0,
                                it.data[i],
                                date,
                                Date().toString()
                            ))
                        }else {
                            date = "${now.year}-${months}-${days}"
                            mood.add(DiaryData(
                                0,
                                0,
                                it.data[i],
                                date,
                                Date().toString()
                            ))
                        }

                    }
                    if (moodAdapter != null) {
                        disLoading()
                        moodAdapter?.setNewInstance(mood)
                    }
                }
            }
        }
    }
    private fun setAdapter(){
        moodAdapter = DiaryMoodChoiseAdapter(R.layout.diary_mood_item,mMoodList)
        val layout = GridLayoutManager(this,3)
        binding.rvMood.layoutManager = layout
        binding.rvMood.adapter = moodAdapter
        // Clicks read the tapped DiaryData back from the adapter, so they use whatever list was
        // last set through setNewInstance.
        moodAdapter!!.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DiaryData
            if (mType > 0){
                EventBus.getDefault().post(EventBusModel("choise_mood",data))
            }else{
                val intent = Intent(this, DiaryEditActivity::class.java)
                intent.putExtra("data", data)
                // A negative request code means no result comes back to this activity, which
                // finishes right after anyway.
                startActivityForResult(intent, -1)
            }
            // The picker closes after either branch, so a mood is picked at most once per screen.
            finish()
        }

    }
}
