/*
 * Shows every book cover in a three-column grid. initView creates the adapter over an empty list.
 * initData collects the cover list from BooksViewModel and replaces the adapter's data. A tap
 * posts the chosen cover on EventBus with the tag "bookcover" and then closes the screen.
 */
package com.tech.moodnote.feature.main.home

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.R
import com.tech.moodnote.adapter.BookCoverListAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityBookcoverListBinding
import com.tech.moodnote.feature.main.frament.BooksViewModel
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.BooksCoverList
import com.tech.moodnote.model.EventBusModel
import org.greenrobot.eventbus.EventBus

/**
 * Lists every book cover. A tap posts EventBusModel("bookcover", cover) and closes the screen.
 */
class BookCoverListActivity : BaseVMActivity<ActivityBookcoverListBinding, BooksViewModel>() {

    /**
     * The list starts empty and is handed to the adapter. Loaded covers then replace it through
     * setNewInstance.
     */
    private val imageList: MutableList<BooksCoverList> = mutableListOf()
    private var mBookCoverListAdapter: BookCoverListAdapter? = null

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView)
            .init()
        binding.tvTitleName.text = getString(R.string.cover_choise_title)
        binding.ivBackImg.click { finish() }

        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mBookCoverListAdapter = BookCoverListAdapter(R.layout.activity_bookcover_list_item, imageList)
        binding.mRecyclerView.adapter = mBookCoverListAdapter
        // The post happens before finish, so the cover is sent while this screen is still alive.
        mBookCoverListAdapter?.setOnItemClickListener { adapter, _, position ->
            val cover = adapter.getItem(position) as BooksCoverList
            EventBus.getDefault().post(EventBusModel("bookcover", cover))
            finish()
        }
    }

    override fun initData() {
        launchUI(lifecycleScope) {
            viewModel.getBooksCoverList().collect { resp ->
                val list = resp?.data ?: return@collect
                // toMutableList copies the list, so the adapter gets its own list rather than the
                // one inside the response.
                mBookCoverListAdapter?.setNewInstance(list.toMutableList())
            }
        }
    }

    override fun getViewModelClass(): Class<BooksViewModel> {
        return BooksViewModel::class.java
    }
}
