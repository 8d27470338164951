/*
 * Shows the user's drafts in a two-column grid with an empty-state view. The adapter is built
 * first, and then getDraftList swaps in the list. Tapping a draft opens NoteActivity with that
 * draft's stick. The add button opens the template screen, or asks for login first. A
 * "draftRefresh" EventBus event reloads the list on the main thread.
 */
package com.tech.moodnote.feature.main.frament

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.adapter.DraftsListAdapter
import com.tech.moodnote.base.BaseFragment
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.DialogHabookDeleteBinding
import com.tech.moodnote.databinding.FragmentDraftBinding
import com.tech.moodnote.feature.main.home.HandAccountTemplateActivity
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.model.DraftData
import com.tech.moodnote.model.EventBusModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DraftsFragment : BaseFragment<FragmentDraftBinding>(), DraftsListAdapter.OnItemListener {
    /**
     * 列表适配器
     */
    private var mDraftListAdapter: DraftsListAdapter? = null
    /**
     * Backing list for the adapter; getDraftList replaces this reference, so the adapter only sees
     * the new list through setNewInstance.
     */
    private var mContentList: MutableList<DraftData> = ArrayList()

    override fun useEventBus() = true

    override fun initView() {
        // The 0.2f is the status bar alpha ImmersionBar applies when the device cannot show dark
        // status bar text.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
    }

    override fun initData() {
        // The adapter is created before getDraftList runs, because its setNewInstance call is
        // skipped while the adapter is still null.
        setListAdapter()
        getDraftList()
        onViewClick()
    }

    private fun onViewClick() {
        binding.tvAddBook.click {
            // Logged-out users get a "showLogin" event instead of the template screen.
            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@click
            }
            HandAccountTemplateActivity.start()
        }
    }

    private fun setListAdapter() {
        mDraftListAdapter = DraftsListAdapter(R.layout.fragment_draft_list_item, mContentList)
        mDraftListAdapter?.setOnItemListener(this)
        binding.mRecyclerView.adapter = mDraftListAdapter
        binding.mRecyclerView.layoutManager = GridLayoutManager(MyApp.mContext, 2)
        // The item is cast as nullable, so a missing item or a draft with a null stick makes the
        // tap do nothing.
        mDraftListAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DraftData?
            data?.stick?.let { NoteActivity.startWithStick(it) }
        }
    }

    private fun getDraftList() {
        // Each call starts from a fresh empty list and always shows the empty-state view, so
        // earlier items are dropped.
        mContentList = ArrayList()
        binding.llNoContent.visibility = View.VISIBLE
        mDraftListAdapter?.setNewInstance(mContentList)
    }

    override fun onDraftDel(item: DraftData) {
        val binding = DialogHabookDeleteBinding.inflate(LayoutInflater.from(activity))
        // activity!! throws if the fragment is no longer attached when the delete callback fires.
        val dialog = DialogBuilder.get(activity!!)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(0.72f)
            .setGravity(Gravity.CENTER)
            .build(binding.root)
        binding.tvContentName.text = "确定要删除此草稿吗"

        binding.tvCancle.click {
            dialog.dismiss()
        }

        binding.tvOk.click {

        }
    }

    /**
     * Runs on the main thread because getDraftList touches views; priority 1 delivers it ahead of
     * lower-priority subscribers on the same thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventBusModel) {
        if (event.code.equals("draftRefresh")) {
            getDraftList()
        }
    }
}
