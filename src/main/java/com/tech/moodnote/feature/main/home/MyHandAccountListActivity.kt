/*
 * Shows one book's entries (BooksList) as a paged list loaded through BooksNotesViewModel, with
 * pull-to-refresh, load-more, a management mode for deleting several entries at once, and links to
 * the note and template screens. initView reads the book id and title from the intent extras
 * before initData builds the adapter, starts the first fetch and wires the listeners. The shared
 * page counter is reset to 1 by every reload path and raised by load-more. Deletion gathers the
 * checked ids, asks for confirmation in a dialog, calls the view model and then reloads page 1.
 */
package com.tech.moodnote.feature.main.home

import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MyHandAccountListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.ActivityMyhandaccountPublicListBinding
import com.tech.moodnote.databinding.DialogHabookDeleteBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.BooksList
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.util.ToastUtil
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyHandAccountListActivity : BaseVMActivity<ActivityMyhandaccountPublicListBinding, BooksNotesViewModel>(),
    MyHandAccountListAdapter.OnItemListener {
    /**
     * When true, item taps in setAdapter do nothing. Refresh, cancel and every non-empty fetch set
     * it back to false.
     */
    private var isManagerFlag = false //是否管理模式
    /**
     * Stays 0 unless the extras carry a positive "id". It is passed to every list, delete and
     * template call.
     */
    var mBookId: Int = 0

    var mMyHandAccountListAdapter: MyHandAccountListAdapter? = null
    /**
     * Handed to the adapter at construction, but each non-empty fetch replaces it with a new list
     * holding only that page, not the adapter's full data.
     */
    var list: MutableList<BooksList> = ArrayList()

    /**
     * One-based page index. getBookNotesList uses it to decide whether to replace the adapter data
     * (page 1) or append to it.
     */
    var page = 1 //第一页
    private val pageSize = 30
    /**
     * Each checked id is prefixed by a comma, so ids 3 and 7 give ",3,7". The string is empty only
     * when nothing was checked.
     */
    var mCheckedNoteIds = "" //选择的bid
    /**
     * Holds the same checked ids, skipping null ones. Its size is subtracted from
     * UserCache.haNumber after a successful delete.
     */
    var mCheckedNoteIdList: MutableList<Int> = ArrayList() //选择的id数据
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }

        intent.extras?.let {
            val id = it.getInt("id", 0)
            val title = it.getString("title")
            if (id > 0) {
                mBookId = id
            }
            if (!title.isNullOrEmpty()) {
                binding.tvTitleName.text = title
            }

        }
    }

    override fun initData() {
        // setAdapter must run before onRefreshData and before any fetch result arrives. The
        // load-more listener and the list updates go through the nullable adapter and would be
        // silently skipped if it were null.
        setAdapter()
        getBookNotesList()
        onViewClick()
        onRefreshData()
    }

    private fun onRefreshData() {
        binding.srlayout.setColorSchemeResources(R.color.c_ff9686) //设置进度条的颜色，主题颜色
        binding.srlayout.setOnRefreshListener {
            // After a 1000 ms delay it leaves management mode, restores the toolbar icons, reloads
            // page 1, scrolls to the top and only then stops the refresh spinner.
            Handler().postDelayed({
                isManagerFlag = false
                binding.llManagerView.visibility = View.GONE
                binding.ivDel.visibility = View.VISIBLE
                binding.ivPopImg.visibility = View.VISIBLE
                page = 1
                getBookNotesList()
                binding.mRecyclerView.scrollToPosition(0)
                binding.srlayout.isRefreshing = false
            }, 1000)
        }
        mMyHandAccountListAdapter?.loadMoreModule?.setOnLoadMoreListener {
            Handler().postDelayed({
                // Once the adapter holds more than 10 items, the manager bar is hidden before the
                // next page is requested. For example, with 30 items loaded, page 2 is fetched.
                if (mMyHandAccountListAdapter!!.data.size > 10) {
                    isManagerFlag = false
                    binding.llManagerView.visibility = View.GONE
                }
                page++
                getBookNotesList()
            }, 1000)
        }
    }

    fun getBookNotesList() {
        launchUI(lifecycleScope) {
            viewModel.getBooksNotesList(mBookId, page, pageSize).collect {
                // On a non-empty result, page 1 replaces the adapter data and later pages append
                // to it. loadMoreComplete then lets the load-more listener fire again.
                if (!it.isNullOrEmpty()) {
                    visibles(binding.ivDel, binding.ivPopImg)
                    gones(binding.llNoContent, binding.llManagerView)
                    isManagerFlag = false
                    list = ArrayList()
                    list.addAll(it)
                    if (page == 1) {
                        mMyHandAccountListAdapter?.setNewInstance(list)
                    } else {
                        mMyHandAccountListAdapter?.addData(list)
                    }
                    mMyHandAccountListAdapter?.let {
                        it.loadMoreModule.isEnableLoadMore
                        it.loadMoreModule.loadMoreComplete()
                    }

                } else {
                    // An empty first page shows the empty view and clears the adapter. An empty
                    // later page keeps the existing items, and loadMoreEnd(true) stops further
                    // load-more requests.
                    if (page == 1) {
                        gones(binding.ivDel, binding.ivPopImg, binding.llManagerView)
                        visibles(binding.llNoContent)
                        mMyHandAccountListAdapter?.setNewInstance(null)
                    }
                    mMyHandAccountListAdapter?.let {
                        it.loadMoreModule.loadMoreEnd(true)
                        it.loadMoreModule.isLoadEndMoreGone
                    }

                }
            }
        }
    }

    private fun onViewClick() {

        binding.ivBackImg.click {
            finish()
        }
        // Tapping the refresh layout itself reloads page 1 at once, without the 1000 ms delay used
        // by the swipe gesture.
        binding.srlayout.click {
            page = 1
            getBookNotesList()
        }

        binding.ivPopImg.click {
            HandAccountTemplateActivity.start(mBookId)
        }
        binding.tvAddBook.click {
            HandAccountTemplateActivity.start(mBookId)
        }

        //编辑
        binding.ivDel.click {
            // Entering management mode hides the delete and add icons and marks every item
            // isManagers. Leaving it clears isManagers but keeps each item's checked flag; only
            // cancel clears those flags and shows the icons again.
            if (!isManagerFlag) {
                binding.ivDel.visibility = View.GONE
                binding.ivPopImg.visibility = View.GONE
                isManagerFlag = true
                for (s in mMyHandAccountListAdapter!!.data) {
                    s.isManagers = true
                }
                binding.llManagerView.visibility = View.VISIBLE
            } else {
                isManagerFlag = false
                for (s in mMyHandAccountListAdapter!!.data) {
                    s.isManagers = false
                }
                binding.llManagerView.visibility = View.GONE
            }

            mMyHandAccountListAdapter?.notifyDataSetChanged()
        }
        //取消
        binding.tvDelAcncle.click {
            binding.ivDel.visibility = View.VISIBLE
            binding.ivPopImg.visibility = View.VISIBLE
            isManagerFlag = false
            for (s in mMyHandAccountListAdapter!!.data) {
                s.isManagers = false
                s.checked = false
            }
            binding.llManagerView.visibility = View.GONE
            mMyHandAccountListAdapter?.notifyDataSetChanged()

        }

        //删除
        binding.tvDelSubmit.click {
            // Both holders are reset first so that a previous selection does not carry into this
            // delete.
            mCheckedNoteIds = ""
            mCheckedNoteIdList = ArrayList()
            //搜集选择的id数据
            for (s in mMyHandAccountListAdapter!!.data) {
                if (s.checked) {
                    mCheckedNoteIds = "$mCheckedNoteIds," + s.id
                    s.id?.let { mCheckedNoteIdList.add(it) }
                }
            }
            // An empty string means no item was checked, so the user is asked to select one
            // instead of seeing the dialog.
            if (mCheckedNoteIds.isNotEmpty()) {
                onDelAction()
            } else {
                ToastUtil.showCustomCenterToast(this@MyHandAccountListActivity, "请选择手帐")
            }

        }


    }

    fun setAdapter() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mMyHandAccountListAdapter = MyHandAccountListAdapter(R.layout.activity_myhandaccount_list_item, list)
        mMyHandAccountListAdapter!!.setOnItemListener(this)
        binding.mRecyclerView.adapter = mMyHandAccountListAdapter

        // Ignored in management mode. Otherwise it logs an analytics event and opens NoteActivity
        // with the tapped entry.
        mMyHandAccountListAdapter?.setOnItemClickListener { adapter, view, position ->
            if (isManagerFlag) {
                return@setOnItemClickListener
            }
            MobclickAgent.onEvent(this, "notebook-note-limit")
            val item = adapter.getItem(position) as BooksList?
            if (item != null) {
                NoteActivity.startWithNote(item)
            }
        }

    }

    /**
     * Runs on the main thread with priority 1. Only the "onHabRefreshData" code is handled, and it
     * reloads the first page; any other code is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        when (event.code) {
            "onHabRefreshData" -> {
                page = 1
                getBookNotesList()
            }

        }

    }

    override fun getViewModelClass(): Class<BooksNotesViewModel> {
        return BooksNotesViewModel::class.java
    }

    /**
     * Builds a confirmation dialog at 72% of the screen width that can be dismissed by a touch
     * outside. OK dismisses it and then deletes; cancel only dismisses.
     */
    fun onDelAction() {
        val binding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.72f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        dialog.setOnDismissListener {}
        binding.tvContentName.text = "确定删除手账吗"
        binding.tvCancle.click { dialog.dismiss() }
        binding.tvOk.click {
            dialog.dismiss()
            onHandAccountDelete()
        }
    }

    /**
     * Flips checked on the first adapter item with the same id, then redraws the whole list.
     */
    override fun onSelectItem(data: BooksList) {
        for (s in mMyHandAccountListAdapter!!.data) {
            if (data.id == s.id) {
                s.checked = !s.checked
                break
            }
        }
        mMyHandAccountListAdapter?.notifyDataSetChanged()
    }

    fun onHandAccountDelete() {
        launchUI(lifecycleScope) {
            // substring(1) drops the leading comma from mCheckedNoteIds; this is only reached after the
            // submit click found at least one checked item.
            viewModel.onDelBooksNotes(mBookId, mCheckedNoteIds.substring(1)).collect {
                // Cleared on every emission, including a null result, which skips the success
                // branch.
                mCheckedNoteIds = ""
                it?.let {
                    ToastUtil.showCustomCenterToast(this@MyHandAccountListActivity, "删除成功")
                    //重新获取
                    page = 1
                    getBookNotesList()
                    // The "onRefreshData" event is for other subscribers; this activity only
                    // reacts to "onHabRefreshData".
                    EventBus.getDefault().post(EventBusModel("onRefreshData", "", ""))
                    // The guard keeps haNumber from going negative. With haNumber 5 and 2 deleted
                    // it becomes 3; with haNumber 1 and 2 deleted it stays 1.
                    if (UserCache.haNumber >= mCheckedNoteIdList.size) {
                        UserCache.haNumber = UserCache.haNumber - mCheckedNoteIdList.size
                    }
                }
            }

        }
    }

    override fun useEventBus(): Boolean {
        return true
    }


}
