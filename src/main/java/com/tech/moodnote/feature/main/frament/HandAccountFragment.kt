/*
 * Shows the user's notebooks as a horizontal carousel that moves one card at a time, with a row of
 * page dots under it. initData sets the title font, wires the settings and avatar taps, then
 * builds the carousel and its dots. initValue fills the shared list with either a fixed guest list
 * or books loaded through BooksViewModel. Each of these lists ends with an id-0 entry that opens
 * the new-notebook screen. EventBus refresh, login and logout messages run these same loaders
 * again, and each one finishes by redrawing the dots.
 */
package com.tech.moodnote.feature.main.frament

import android.content.Intent
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.noober.background.BackgroundLibrary
import com.tech.moodnote.R
import com.tech.moodnote.adapter.HandAccountAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.FragmentHandAccountBinding
import com.tech.moodnote.event.UserLogin
import com.tech.moodnote.event.UserLogout
import com.tech.moodnote.feature.main.home.MyHandAccountListActivity
import com.tech.moodnote.feature.main.home.NewBookEditActivity
import com.tech.moodnote.feature.main.me.SettingActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.model.CreateBooks
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.views.SpacesItemDecoration
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HandAccountFragment : BaseVMFragment<FragmentHandAccountBinding, BooksViewModel>(), HandAccountAdapter.OnItemListener {


    /**
     * Created in onBindView and null before it, so the later calls reach it through safe calls.
     */
    var mHandAccountAdapter: HandAccountAdapter? = null

    /**
     * This list backs both the adapter and the dots. Each reload builds a new list and passes it
     * to setNewInstance instead of clearing the old one in place.
     */
    var list: MutableList<CreateBooks> = mutableListOf()

    override fun useEventBus(): Boolean = true

    override fun getViewModelClass() = BooksViewModel::class.java

    override fun initView() {

        BackgroundLibrary.inject(context)

    }

    override fun initData() {

        activity?.let {
            binding.tvTitle.typeface = Typeface.createFromAsset(it.assets, "typeface/AvenirNext.ttc")
        }

        onViewClick()

        // onBindView runs before onDotView so that a guest list, which is filled synchronously,
        // already has its dots. A logged-in list arrives later and rebuilds its dots when it lands.
        onBindView()

        onDotView()

    }

    private fun onViewClick() {

        binding.ivSetImg.click {
            startActivityForResult(Intent(context, SettingActivity::class.java), -1)
        }

        binding.ivUserAvator.click {

            if (!UserCache.isLogin())
                EventBus.getDefault().post(EventBusModel("showLogin"))

        }

    }

    /**
     * Index of the dot to highlight. It is set from the scroll listener, so after settling on the
     * second of three cards it becomes 1.
     */
    private var mCurrentIndex: Int = 0

    /**
     * Rebuilt on every onDotView call with one plain image per list item.
     */
    private var mImgList: ArrayList<ImageView>? = null

    /**
     * Clears the container and adds one dot per list item. With three items and mCurrentIndex 1,
     * the dots are plain, highlighted, plain, and the second and third each get a 10-pixel left
     * margin. An empty list leaves the container empty.
     */
    private fun onDotView() {

        mImgList = ArrayList()

        binding.llContainer.removeAllViews()

        for (i in 0 until list.size) {

            val view = ImageView(activity)

            view.setImageResource(R.drawable.headaccount_dot_page_icon)

            mImgList!!.add(view)

            val imageView = ImageView(activity)

            if (i == mCurrentIndex) {//当前页的小点点高亮
                imageView.setImageResource(R.drawable.headaccount_dot_pagenow_icon)
            } else {
                imageView.setImageResource(R.drawable.headaccount_dot_page_icon)
            }

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            if (i > 0)//从第二个小点点开始设置左边距
                params.leftMargin = 10

            imageView.layoutParams = params

            //重点：将小点点，加入到线性布局中
            binding.llContainer.addView(imageView)

        }

    }

    private fun onBindView() {

        // Horizontal layout plus PagerSnapHelper, so each swipe settles on a single card.
        binding.mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        mHandAccountAdapter = HandAccountAdapter(R.layout.hand_account_item_layout, list)

        binding.mRecyclerView.adapter = mHandAccountAdapter

        binding.mRecyclerView.addItemDecoration(SpacesItemDecoration(45))

        PagerSnapHelper().attachToRecyclerView(binding.mRecyclerView)

        // Every scroll change reads the last fully visible position and redraws all dots. While a
        // swipe is in progress and no card is fully visible, that position is -1, so no dot is
        // highlighted until the card settles.
        binding.mRecyclerView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            val layoutManager = binding.mRecyclerView.layoutManager as LinearLayoutManager

            mCurrentIndex = layoutManager.findLastCompletelyVisibleItemPosition()

            onDotView()

        }

        mHandAccountAdapter?.setOnItemListener(this)

        // A guest only gets the login prompt. A logged-in user opens either the chosen notebook,
        // with its id and title, or the new-notebook screen.
        mHandAccountAdapter?.setOnItemClickListener { adapter, _, position ->

            if (!UserCache.isLogin()) {
                EventBus.getDefault().post(EventBusModel("showLogin"))
                return@setOnItemClickListener
            }

            // The cast relies on the adapter holding only CreateBooks items, which every list
            // built here does.
            val item = adapter.getItem(position) as CreateBooks

            //id 为 0 的是新建手帐本入口
            if (item.id != 0) {

                MobclickAgent.onEvent(activity, "home-notebook-limit")

                val intent = Intent(context, MyHandAccountListActivity::class.java)

                intent.putExtra("id", item.id)

                intent.putExtra("title", item.title)

                startActivityForResult(intent, -1)

            } else {

                MobclickAgent.onEvent(activity, "home_page_upload")

                startActivityForResult(Intent(context, NewBookEditActivity::class.java), -1)
            }

        }


        initValue()

    }

    /**
     * A guest gets the fixed list at once. A logged-in user gets the subtitle, and every emission
     * from getBooksList replaces the list. A null or empty emission falls back to the guest view.
     */
    private fun initValue() {


        if (!UserCache.isLogin()) {
            guestView()
            return
        }


        binding.tvSubName.text = "心情不好就来看看我吧！"

        lifecycleScope.launchUI {

            viewModel.getBooksList().collect {

                if (!it.isNullOrEmpty()) {

                    // For two books from the server this produces three items, and the last one
                    // has id 0.
                    list = mutableListOf()

                    list.addAll(it)

                    //末尾追加新建入口
                    val item = CreateBooks(0, null, 0, 0, null, null, false, 0, false)

                    list.add(item)

                    mHandAccountAdapter?.setNewInstance(list)

                    onDotView()

                } else {

                    guestView()

                }

            }

        }

    }

    /**
     * Called from the adapter. It opens the edit screen with the book as "data". The id-0 entry is
     * left out of the count, so two books plus the entry give isOnlyOne false.
     */
    override fun onSetAction(item: CreateBooks) {

        if (!UserCache.isLogin()) {
            EventBus.getDefault().post(EventBusModel("showLogin"))
            return
        }

        MobclickAgent.onEvent(activity, "home_page_upload")

        val mIntent = Intent(context, NewBookEditActivity::class.java)

        mIntent.putExtra("data", item)

        val realBooks = list.filter { it.id != 0 }
        mIntent.putExtra("isOnlyOne", realBooks.size == 1)

        startActivityForResult(mIntent, -1)

    }

    /**
     * Reacts only to the two refresh codes and ignores every other code.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if (event.code == "onRefreshData" || event.code == "onHabRefreshData")
            initValue()
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onUserLogin(event: UserLogin) {
        initValue()
    }

    /**
     * Logging out switches to the guest list without loading anything.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onUserLogout(event: UserLogout) {
        guestView()
    }

    /**
     * Builds a sample notebook with a default cover and title, followed by the new-notebook entry,
     * and both have id 0. When a logged-in user with no books taps the sample, it therefore opens
     * the new-notebook screen.
     */
    fun guestView() {

        binding.tvSubName.text = ""

        list = mutableListOf()

        val item = CreateBooks(0, null, 0, 0, "https://cdn.example/cover/default.png", "我的手帐本", false, 0, false)

        val item1 = CreateBooks(0, null, 0, 0, null, null, false, 0, false)

        list.add(item)

        list.add(item1)

        mHandAccountAdapter?.setNewInstance(list)

        onDotView()

    }

}
