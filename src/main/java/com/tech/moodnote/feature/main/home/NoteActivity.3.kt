package com.tech.moodnote.feature.main.home

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.BooksEditListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.PopupWindowBuilder
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.databinding.DialogHabookEditSaveBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.util.DateUtil
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.ToastUtil
import com.tech.moodnote.views.sticker.StickerManagerDelegate
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {

    private var mBookList: BooksList? = null

    /**
     * Stays 0 until a cover is tapped in the list, and is sent as-is with the save request.
     */
    private var mBid = 0

    private var tempEdit: CharSequence? = null
    private var mWeatherFlag = false

    private var mWeatherIconName: String = ""
    private var mDateName: String = ""
    private var mBookTitle = ""


    @SuppressLint("SimpleDateFormat")
    private fun onSaveDialogData() {
        val dialogBinding = DialogHabookEditSaveBinding.inflate(LayoutInflater.from(this))
        saveDialog = PopupWindowBuilder.get(this)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .build(dialogBinding.root)?.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
        saveDialog?.showAtLocation(binding.roots, Gravity.TOP, -1, -2)

        // Tints the system bars to the dialog's colour while it is open. The dismiss listener
        // below restores the page colour.
        ImmersionBar.with(this).barColor(R.color.c_fffcf2).init()

        var saveDialogDateFlag = false
        //显示日期
        if (mBookList != null) {
            val weekOfDate = mBookList?.date?.let { DateUtil.getDayOfWeek(it) }
            dialogBinding.tvDateName.text = "星期" + weekOfDate + "\n" + mBookList?.date
            mDateName = mBookList?.date.toString()

            if (mDateName.isNotEmpty()) {
                val dateFormat = SimpleDateFormat("yyyy年MM月dd日")
                // The stored date must match the yyyy年MM月dd日 pattern used for new notes. A null
                // parse result falls back to today.
                dialogBinding.cvDateView.date = dateFormat.parse(mDateName)?.time ?: DateEntity.today().toTimeInMillis()
            }
            dialogBinding.etBookTitleName.setText(mBookList!!.title)
        } else { //new note
            val currentDateTime = LocalDateTime.now()
            val dateFormat = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
            val dateString = currentDateTime.format(dateFormat)

            val weekOfDate = DateUtil.getDayOfWeek(dateString)
            dialogBinding.tvDateName.text = "星期" + weekOfDate + "\n" + dateString
            mDateName = dateString
            dialogBinding.cvDateView.date = DateEntity.today().toTimeInMillis()
        }

        saveDialog?.setOnDismissListener {
            ImmersionBar.with(this).barColor(R.color.c_f5f4ef).init()
        }


        dialogBinding.ivDateSave.click {
            //确认选择的日期，关闭日历
            dialogBinding.optionspicker.visibility = View.GONE
            dialogBinding.llHabLayout.visibility = View.VISIBLE
            dialogBinding.tvSubmitSave.visibility = View.VISIBLE
            // Resetting the flag means the next tap on the date row reopens the calendar instead
            // of toggling it closed.
            saveDialogDateFlag = false
        }

        //选择背景图
        val habRecyclerView = dialogBinding.mBookRecyclerView
        // The adapter is attached before the cover list is requested.
        setHabAdapter(habRecyclerView)
        getHandAccountBookList()


        //显示天气列表
        setWeatherAdapter(dialogBinding)


        //显示日历带弹出框
        dialogBinding.llDateLayout.click {
            // Clearing the weather flag here means a later weather tap always opens the weather
            // panel, since this tap has already hidden it.
            mWeatherFlag = false
            if (!saveDialogDateFlag) {
                dialogBinding.rlWeatherLayout.visibility = View.GONE
                dialogBinding.llHabLayout.visibility = View.GONE
                dialogBinding.optionspicker.visibility = View.VISIBLE
                dialogBinding.tvSubmitSave.visibility = View.GONE
            } else {
                dialogBinding.rlWeatherLayout.visibility = View.GONE
                dialogBinding.llHabLayout.visibility = View.VISIBLE
                dialogBinding.optionspicker.visibility = View.GONE
                dialogBinding.tvSubmitSave.visibility = View.VISIBLE
            }
            // Flips the flag so the next tap on the date row closes the calendar and shows the
            // cover list and save button again.
            saveDialogDateFlag = !saveDialogDateFlag
            KeyboardktUtils.hideKeyboard(dialogBinding.etBookTitleName)
        }


        dialogBinding.cvDateView.setOnDateChangeListener { view, year, month, day ->
            view.setFocusedMonthDateColor(resources.getColor(R.color.c_cc655a))
            // The listener's month is zero-based, so 1 is added and padded: month 0, day 9 gives
            // "01" and "09". The result is stored as year-MM-dd.
            val monthString = if ((month + 1) < 10) "0${month + 1}" else "${month + 1}"
            val dayOfMonth = if (day < 10) "0$day" else "$day"
            mDateName = "$year-$monthString-$dayOfMonth"
            val s = "$mDateName"
            val weekOfDate = DateUtil.getDayOfWeek(s)
            dialogBinding.tvDateName.text = "星期" + weekOfDate + "\n" + mDateName
        }

        mWeatherFlag = false
        //点击天气
        dialogBinding.ivWeather.click {
            // Clearing the date flag means a later tap on the date row opens the calendar, since
            // this tap hides it.
            saveDialogDateFlag = false
            if (!mWeatherFlag) {
                dialogBinding.rlWeatherLayout.visibility = View.VISIBLE
                dialogBinding.llHabLayout.visibility = View.GONE
                dialogBinding.optionspicker.visibility = View.GONE
                dialogBinding.tvSubmitSave.visibility = View.GONE
            } else {
                dialogBinding.rlWeatherLayout.visibility = View.GONE
                dialogBinding.llHabLayout.visibility = View.VISIBLE
                dialogBinding.optionspicker.visibility = View.GONE
                dialogBinding.tvSubmitSave.visibility = View.VISIBLE
            }
            mWeatherFlag = !mWeatherFlag
            KeyboardktUtils.hideKeyboard(dialogBinding.etBookTitleName)
        }

        //关闭天气选择弹出层
        dialogBinding.ivWeatherSave.click {
            mWeatherFlag = false
            dialogBinding.rlWeatherLayout.visibility = View.GONE
            dialogBinding.llHabLayout.visibility = View.VISIBLE
            dialogBinding.tvSubmitSave.visibility = View.VISIBLE
        }

        //保存数据
        dialogBinding.tvSubmitSave.click {

            mBookTitle = dialogBinding.etBookTitleName.text.toString()

            if (mBookTitle.isEmpty()) {
                ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_hint))
                return@click
            }
            // An existing book is edited in place, and a missing one creates a new entry. The
            // title check above stops both paths when the title is empty.
            if (mBookList != null) {
                onEditHandAccount()
            } else {
                onCreateHandAccount()
            }
            //清除本地记录数据
            clearTempNote()
        }

        dialogBinding.etBookTitleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                tempEdit = s
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setEditName(s, dialogBinding)
            }

        })

    }

    private fun setEditName(s: Editable?, dialogBinding: DialogHabookEditSaveBinding) {
        // Caps the title at 8 characters. The setText call re-enters afterTextChanged, but the
        // text is then exactly 8 long, so it stops after one pass; setSelection(8) puts the cursor
        // at the end.
        if (s.toString().length > 8) {
            ToastUtil.showCustomCenterToast(this, getString(R.string.hab_edit_title_length))
            dialogBinding.etBookTitleName.setText(s.toString().substring(0, 8))
            dialogBinding.etBookTitleName.setSelection(8)
        }
    }


    private var saveDialog: PopupWindow? = null

    /**
     * 创建账本或者笔记
     * **/
    private fun onCreateHandAccount() {
        launchUI(lifecycleScope) {
            viewModel.createBooksOrNotes(mBid, mBookTitle, mDateName, mWeatherIconName, stickerManger.json)
                .collect {
                    // The popup is dismissed before finish() so it does not outlive its activity
                    // window.
                    saveDialog?.dismiss()
                    finish()
                }
        }
    }


    /**
     * 修改选项
     * **/
    private fun onEditHandAccount() {
        launchUI(lifecycleScope) {
            // Only reached when mBookList is non-null, and its id must also be non-null here.
            viewModel.editBooksOrNotes(mBookList!!.id!!, mBid, mBookTitle, mDateName, mWeatherIconName, stickerManger.json)
                .collect {
                    saveDialog?.dismiss()
                    finish()
                }
        }
    }

    /** Adapter of handbook **/
    private var mBookListAdapter: BooksEditListAdapter? = null
    private var imageList: MutableList<CreateBooks> = mutableListOf()

    private fun setHabAdapter(mBookRecyclerView: RecyclerView) {

        // 设置布局管理器 横向滑动
        mBookRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // The adapter holds imageList itself, so the list must be filled in place rather than
        // replaced.
        mBookListAdapter = BooksEditListAdapter(R.layout.activity_bookcover_list_item, imageList)

        // 设置适配器
        mBookRecyclerView.adapter = mBookListAdapter

        mBookListAdapter?.setOnItemClickListener { adapter, _, position ->

            val item = adapter.getItem(position)
            val createBooks: CreateBooks = item as CreateBooks

            // The tapped cover's id must be non-null. It becomes the book id used by create and
            // edit.
            mBid = createBooks.id!!

            //更新可变图片列表的图片选中状态
            for (books in mBookListAdapter!!.data) {
                // Marks only the items whose id matches the tapped one as chosen and clears the
                // rest. With unique ids, exactly one stays selected.
                books.choise = books.id == createBooks.id
            }
            // A full refresh is needed because the previously chosen item's position is not
            // tracked.
            mBookListAdapter!!.notifyDataSetChanged()

        }
    }


}
