/*
 * Shows template categories as a four-column grid of tabs above a ViewPager that holds one
 * TemplateFragments page per category. initData reads the book id and origin flag from the intent,
 * builds the tab adapter, starts the category load and attaches the click and page listeners. When
 * categories arrive, one fragment per category is built and the first is selected. Tab taps move
 * the pager, and page changes re-mark the tabs, so both paths keep mTemplateCategory on the
 * current selection. setTitleAdapter must run first, because the load callback and the page
 * listener both use mTemplateTypeAdapter.
 */
package com.tech.moodnote.feature.main.home

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.tech.moodnote.AppLifecycle
import com.tech.moodnote.adapter.HandAccountTemplateTypeAdapter
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityHandaccountTemplateBinding
import com.tech.moodnote.feature.main.frament.TemplateFragments
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.MarketKindList
import com.tech.moodnote.model.TemplateCategory

class HandAccountTemplateActivity :
    BaseVMActivity<ActivityHandaccountTemplateBinding, TemplateViewModel>() {

    /**
     * Holds the selected category; it is set by the initial load, tab taps and page changes.
     */
    var mTemplateCategory: TemplateCategory? = null

    var mTemplateTypeAdapter: HandAccountTemplateTypeAdapter? = null
    /**
     * Starts empty and is replaced through setNewInstance once categories load.
     */
    private var mTitleList: MutableList<TemplateCategory> = ArrayList()
    private var mKindList: List<MarketKindList> = ArrayList()
    var isFromNote = false


    companion object {
        private const val PARAM_IS_FROM_NOTE = "isFromNote"
        private const val BOOKID = "bookid"
        /**
         * Launches from the activity AppLifecycle reports as latest; if that is null, nothing
         * starts.
         */
        fun start(isFromNote: Boolean = false) {
            AppLifecycle.latestActivity()?.let {
                val intent = Intent(it, HandAccountTemplateActivity::class.java)
                intent.putExtra(PARAM_IS_FROM_NOTE, isFromNote)
                it.startActivityForResult(intent, RESULT_OK)
            }
        }

        /**
         * Same as the overload above, but it also passes the book id extra.
         */
        fun start(bookid: Int, isFromNote: Boolean = false) {
            AppLifecycle.latestActivity()?.let {
                val intent = Intent(it, HandAccountTemplateActivity::class.java)
                intent.putExtra(PARAM_IS_FROM_NOTE, isFromNote)
                intent.putExtra(BOOKID, bookid)
                it.startActivityForResult(intent, RESULT_OK)
            }
        }
    }

    /**
     * Stays 0 unless the intent carries a positive book id; each fragment receives it.
     */
    var mBookId = 0
    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView).init()

    }

    override fun initData() {
        isFromNote = intent.getBooleanExtra(PARAM_IS_FROM_NOTE, false)
        val bundle = intent.extras
        bundle?.run {
            val bookid = getInt(BOOKID, 0)
            // Zero or negative ids are ignored, so mBookId keeps 0.
            if (bookid > 0) {
                mBookId = bookid
            }
        }
        setTitleAdapter()
        getTemplateCategory()
        onViewClick()
        onPageStatus()
    }


    private fun onPageStatus() {
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Walks the tab data with a manual index and checks only the entry equal to the page,
            // so selecting page 2 of 5 unchecks tabs 0, 1, 3 and 4, checks tab 2 and scrolls the
            // grid to it. This relies on tab i matching page i.
            override fun onPageSelected(position: Int) {

                lifecycleScope.launchUI {
                    var pos = 0
                    mTemplateTypeAdapter!!.data.forEach {
                        mTemplateTypeAdapter!!.data[pos].checked = position == pos
                        if (position == pos) {
                            mTemplateCategory = mTemplateTypeAdapter!!.getItem(position)
                            binding.mTypeRecyclerView.scrollToPosition(pos)
                        }
                        pos += 1

                    }
                    // A full refresh is used because several items' checked flags may change at
                    // once.
                    mTemplateTypeAdapter?.notifyDataSetChanged()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    private var mfragments: ArrayList<Fragment> = ArrayList()

    private fun onViewClick() {

        binding.ivBackImg.click {
            finish()
        }

    }

    /**
     * desc   : 加载模板分类
     */
    private fun getTemplateCategory() {
        showLoading()
        lifecycleScope.launchUI {
            viewModel.getTemplateTypes().collect {
                // A null or empty result leaves the pager and tabs untouched, but loading is still
                // hidden below.
                if (!it.isNullOrEmpty()) {
                    it[0].checked = true
                    Log.v("dddd", "mCategory =" + Gson().toJson(it))
                    mfragments = arrayListOf()
                    it.forEachIndexed { index, templateCategory ->
                        val fm = TemplateFragments()
                        // A positive squareKind gives the fragment type 1; otherwise it gets type
                        // 2.
                        if (templateCategory.squareKind > 0) {
                            fm.setTypeId(1, mBookId, category = templateCategory)
                        } else {
                            fm.setTypeId(2, mBookId, category = templateCategory)
                        }
                        mfragments.add(fm)
                    }
                    // The limit equals the category count, so every page is kept alive.
                    binding.vp.offscreenPageLimit = it.size
                    binding.vp.adapter = object :
                        FragmentPagerAdapter(supportFragmentManager) {
                        override fun getCount(): Int {
                            return mfragments.size
                        }

                        override fun getItem(position: Int): Fragment {
                            return mfragments[position]
                        }

                    }
                    mTemplateCategory = it[0]
                    binding.vp.currentItem = 0
                    // The tabs receive the same list the pages were built from, which keeps tab
                    // index and page index aligned.
                    mTemplateTypeAdapter?.setNewInstance(it)
                }
                // Runs for each emission, whether or not it had data.
                disLoading()
            }
        }
    }


    override fun getViewModelClass(): Class<TemplateViewModel> = TemplateViewModel::class.java

    private fun setTitleAdapter() {
        binding.mTypeRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mTemplateTypeAdapter = HandAccountTemplateTypeAdapter(
            com.tech.moodnote.R.layout.activity_hab_template_type_item,
            mTitleList
        )
        binding.mTypeRecyclerView.adapter = mTemplateTypeAdapter
        mTemplateTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.getItem(position) as TemplateCategory
            mTemplateTypeAdapter?.data?.forEach {
                // Matches on both id and name, so entries sharing both would all be checked.
                it.checked = type.id == it.id && type.name == it.name
            }
            mTemplateCategory = (adapter.getItem(position) as TemplateCategory)
            mTemplateTypeAdapter?.notifyDataSetChanged()
            // Changing the page also fires onPageSelected, which re-marks the tabs by index.
            binding.vp.currentItem = position
        }
    }

}
