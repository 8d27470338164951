/*
 * Shows a screen that creates a new notebook or edits an existing one, with a title preview, a
 * public/private toggle and a cover picker. When the intent carries a "data" record, initView
 * fills the form from it and stores its id, which later makes onSaveData edit rather than create.
 * The name, mBookCoverUrl and isPrive are the shared state that the cover list, the permission
 * buttons and onBookCoverMessageEvent update, and that save reads. A cover can be picked from the
 * horizontal list or from BookCoverListActivity, which sends it back as a "bookcover" EventBus
 * event. Saving or deleting posts "onRefreshData" and closes the screen.
 */
package com.tech.moodnote.feature.main.home

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.BookCoverListAdapter
import com.tech.moodnote.api.BaseResp
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.databinding.ActivityNewEditBookBinding
import com.tech.moodnote.databinding.DialogHabookDeleteBinding
import com.tech.moodnote.feature.main.frament.BooksViewModel
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.BooksCoverList
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewBookEditActivity : BaseVMActivity<ActivityNewEditBookBinding, BooksViewModel>() {
    /**
     * Read from the "isOnlyOne" extra; while true, the delete button only shows a toast and never
     * opens the confirm dialog.
     */
    private var isOnlyOne = false
    /**
     * Stays 0 in create mode and takes the edited record's id otherwise; onSaveData calls create
     * when this is <= 0 and edit when it is positive.
     */
    var mBookId = 0
    var imageList: MutableList<BooksCoverList> = mutableListOf()
    private var mType = 0
    private var mBooks: CreateBooks? = null
    /**
     * Empty until a cover is known; getBookCoverList fills it with the first cover when it is
     * still empty, and onSaveData refuses to save while it is empty.
     */
    var mBookCoverUrl = ""   //封面图片URL
    /**
     * True means private; the two permission buttons flip it and both save calls send it as is.
     */
    private var isPrive = false
    /**
     * The field's text as it stood before the latest change, captured by the second watcher for
     * the length check.
     */
    private var tempEdit: CharSequence? = null
    var mBookCoverListAdapter: BookCoverListAdapter? = null
    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView)
            .init()

        // Without a "data" extra the screen stays in create mode, with mBookId at 0 and
        // mBookCoverUrl empty.
        intent.extras?.apply {
            val data = getParcelable<CreateBooks>("data")
            isOnlyOne = getBoolean("isOnlyOne")

            data?.let {
                mBooks = data
                setEditContent(data)
            }
        }
    }

    private fun setEditContent(data: CreateBooks) {
        binding.tvTitleName.text = "本子设置"
        binding.ivDelView.visibility = View.VISIBLE
        mBookCoverUrl = data.coverUrl.toString()
        // The `!!` throws if the passed record has no id; a positive id switches onSaveData to the
        // edit call.
        mBookId = data.id!!
        isPrive = data.private

        // Highlights exactly one of the two buttons so the UI matches the stored privacy flag.
        if (isPrive) {
            setPermissionData(false, true)
        } else {
            setPermissionData(true, false)
        }

        binding.etBookName.setText(data.title)
        binding.tvNoteName.text = data.title

        binding.ivBookCover.load(data.coverUrl, R.drawable.cover_bg)
    }

    override fun initData() {
        // setAdapter has to run before getBookCoverList; otherwise the safe call on
        // mBookCoverListAdapter would skip the list update while the adapter is still null.
        setAdapter()
        getBookCoverList()  //获取封面图列表数据
        onClickView()
    }

    private fun onClickView() {

        binding.ivBackImg.click {
            finish()
        }

        binding.ivDelView.click {
            onBooksDelete()
        }

        //公开
        binding.tvPublicName.click {
            isPrive = false
            setPermissionData(true, false)
        }

        //私密
        binding.tvPriveName.click {
            isPrive = true
            setPermissionData(false, true)
        }

        //更多
        binding.llCoverMore.click {
            var intent = Intent(this, BookCoverListActivity::class.java)
            // A negative request code means no result comes back here. The chosen cover arrives
            // through the "bookcover" event in onBookCoverMessageEvent instead.
            startActivityForResult(intent, -1)
        }

        binding.tvSave.click {
            onSaveData()
        }

        binding.etBookName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Mirrors the typed name into the preview title and falls back to the default title
            // when the field is cleared.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    binding.tvNoteName.text = editable.toString()
                } else if (mType == 0) {
                    binding.tvNoteName.text = "我的手帐本"
                } else {
                    binding.tvNoteName.text = "我的手帐本"
                }
            }
        })

        binding.etBookName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                tempEdit = s
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // cap the name at 8 characters
                if (tempEdit.toString().length > 8 && s.length >= 8) {
                    ToastUtil.showCustomCenterToast(
                        this@NewBookEditActivity,
                        resources.getString(R.string.hab_edit_length)
                    )
                    // setText runs both watchers again. substring keeps the first 8 characters,
                    // and setSelection(8) moves the cursor to the end of the shortened text.
                    binding.etBookName.setText(s.toString().substring(0, 8))
                    binding.etBookName.setSelection(8)
                }
            }
        })
    }

    /**
     * 权限设置
     */
    private fun setPermissionData(isPublic: Boolean, isPrivate: Boolean) {
        // Both buttons are reset to the unselected look first, then the one flagged true is
        // highlighted. Callers pass exactly one true, for example (false, true) for private.
        binding.tvPublicName.setBackgroundResource(R.drawable.book_edit_permission_nomal_bg)
        binding.tvPublicName.setTextColor(resources.getColor(R.color.c_ceac9d))
        binding.tvPriveName.setBackgroundResource(R.drawable.book_edit_permission_nomal_bg)
        binding.tvPriveName.setTextColor(resources.getColor(R.color.c_ceac9d))
        if (isPublic) {
            binding.tvPublicName.setBackgroundResource(R.drawable.book_edit_permission_bg)
            binding.tvPublicName.setTextColor(resources.getColor(R.color.c_ff9686))
            binding.tvNoteName.text = binding.etBookName.text.toString().ifEmpty { "我的手帐本" }
        }
        if (isPrivate) {
            binding.tvPriveName.setBackgroundResource(R.drawable.book_edit_permission_bg)
            binding.tvPriveName.setTextColor(resources.getColor(R.color.c_ff9686))
            binding.tvNoteName.text = binding.etBookName.text.toString().ifEmpty { "我的手帐本" }
        }
    }

    /**
     * 弹窗提示删除手帐本
     */
    private fun onBooksDelete() {
        // Stops the user from deleting their last notebook.
        if (isOnlyOne) {
            ToastUtil.showCustomCenterToast(this, "至少保留一个手帐")
            return
        }
        val dialog: Dialog
        val bindDialog: DialogHabookDeleteBinding =
            DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))

        dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.72f)
            .setGravity(Gravity.CENTER)
            .build(bindDialog.root)

        bindDialog.tvContentName.text = getString(R.string.sure_del_ha)

        //取消按钮
        bindDialog.tvCancle.click {
            dialog.dismiss()
        }
        //确定按钮
        bindDialog.tvOk.click {

            // The screen closes only on a non-null result; a null emission leaves the dialog open.
            launchUI(lifecycleScope) {
                viewModel.onDeleteBooks(mBookId).collect {
                    it?.let {
                        // "onRefreshData" tells listening screens to reload their notebook lists.
                        EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                        ToastUtil.showCustomCenterToast(this@NewBookEditActivity, "删除成功")
                        dialog.dismiss()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 保存
     */
    fun onSaveData() {
        // Checked in order: the name first, then the cover, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(binding.etBookName.text)) {
            ToastUtil.showCustomCenterToast(this,getString(R.string.input_book_name))
            return
        }
        if (TextUtils.isEmpty(mBookCoverUrl)) {
            ToastUtil.showCustomCenterToast(this,getString(R.string.choise_cover_tv))
            return
        }

        if (mBookId <= 0) { //创建
            launchUI(lifecycleScope) {
                viewModel.getCreateBooks(
                    binding.etBookName.text.toString(),
                    isPrive, mBookCoverUrl
                ).collect {
                    it?.let {
                        ToastUtil.showCustomCenterToast(this@NewBookEditActivity, "创建成功")
                        EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                        // Closes after 200 ms rather than at once, so the success toast and the
                        // refresh event go out before the activity finishes.
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                }
            }
        } else {  //编辑
            launchUI(lifecycleScope) {
                viewModel.getEditBooks(
                    mBookId,
                    binding.etBookName.text.toString(),
                    isPrive,
                    mBookCoverUrl
                ).collect {
                    it?.let {
                        ToastUtil.showCustomCenterToast(this@NewBookEditActivity, "编辑成功")
                        EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                }
            }
        }
    }

    fun setAdapter() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBookCoverListAdapter = BookCoverListAdapter(R.layout.activity_bookcover_list_item, imageList)
        binding.mRecyclerView.adapter = mBookCoverListAdapter
        mBookCoverListAdapter?.setOnItemClickListener { adapter, view, position ->
            val cover = adapter.getItem(position) as BooksCoverList
            // Selection is matched by id, so tapping the cover with id 5 sets choise true only on
            // the item with id 5 and false on every other item.
            mBookCoverUrl = cover.imageUrl.toString()
            binding.ivBookCover.load(cover.imageUrl)
                mBookCoverListAdapter?.data?.forEach {
                    it.choise = (cover.id == it.id)
                }
            mBookCoverListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 获取封面图列表数据
     */
    fun getBookCoverList() {
        launchUI(lifecycleScope) {
            viewModel.getBooksCoverList().collect { resp: BaseResp<ArrayList<BooksCoverList>>? ->
                imageList = mutableListOf()
                resp?.data?.let {
                    var i = 0
                    val size = it.size
                    while (i < size) {
                        // When a cover URL is already known (edit mode or an earlier pick), only
                        // the matching URL is marked. Otherwise index 0 becomes the default. For
                        // example, with no URL and covers [A, B], A is marked and loaded and B is
                        // left unchanged.
                        if (mBookCoverUrl.isNotEmpty()) {
                            it[i].choise = (it[i].imageUrl == mBookCoverUrl)
                        } else if (i == 0) {
                            mBookCoverUrl = it[i].imageUrl.toString()
                            it[i].choise = true
                            binding.ivBookCover.load(mBookCoverUrl)
                        }
                        i++
                    }
                    imageList.addAll(it)
                }
                mBookCoverListAdapter?.setNewInstance(imageList)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onBookCoverMessageEvent(event: EventBusModel) {
        // Receives the cover chosen in BookCoverListActivity and applies the same id-based
        // selection as a tap in the list. Events with other codes are ignored.
        if (event.code == "bookcover") {
            // The cast throws if a "bookcover" event carries anything other than a BooksCoverList.
            val cover = event.firstObject as BooksCoverList
            mBookCoverUrl = cover.imageUrl.toString()
            binding.ivBookCover.load(cover.imageUrl)
            mBookCoverListAdapter?.data?.forEach {
                it.choise = (cover.id == it.id)
            }
            mBookCoverListAdapter?.notifyDataSetChanged()
        }
    }

    override fun getViewModelClass(): Class<BooksViewModel> {
        return BooksViewModel::class.java
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
