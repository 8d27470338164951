/*
 * Shows the stickers of one AI sticker set in a four-column grid. start puts the set id and name
 * into the intent. initView sets up the title, grid and back button. initData asks
 * AiStickerViewModel for the set's stickers and passes each emitted result to the adapter.
 */
package com.tech.moodnote.feature.main.ai

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.tech.moodnote.AppLifecycle
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.databinding.ActivityAistickerDetailsBinding
import com.tech.moodnote.databinding.ItemAiStickerDetailsBinding
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.load
import com.tech.moodnote.model.StickerList

/**
 * The stickers of one AI sticker set, four to a row.
 */
class AiStickerDetailsActivity : BaseVMActivity<ActivityAistickerDetailsBinding, AiStickerViewModel>() {

    companion object {
        /** Opens the set [id] titled [name], from the screen on top (or the app, as a new task). */
        fun start(id: Int?, name: String?) {
            // The activity on top is preferred. When none is tracked, the application context is
            // used, and starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
            val context: Context = AppLifecycle.latestActivity() ?: MyApp.mContext
            // A null id is sent as "0". The id is stored as a string because initData reads it
            // with getStringExtra and getAiSticker takes a String.
            val intent = Intent(context, AiStickerDetailsActivity::class.java)
                .putExtra("id", (id ?: 0).toString())
                .putExtra("name", name)
            if (context == MyApp.mContext) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val mAdapter = object : BaseQuickAdapter<StickerList, BaseViewHolder>(R.layout.item_ai_sticker_details) {
        override fun convert(holder: BaseViewHolder, item: StickerList) {
            // Each bind wraps the cell view to reach ivSticker and loads the sticker image from
            // its URL.
            ItemAiStickerDetailsBinding.bind(holder.itemView).ivSticker.load(item.imageUrl)
        }
    }

    override fun getViewModelClass(): Class<AiStickerViewModel> = AiStickerViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(binding.statusBarView)
            .init()
        binding.tvTitleName.text = intent.getStringExtra("name")
        binding.rvSticker.layoutManager = GridLayoutManager(this, 4)
        binding.rvSticker.adapter = mAdapter
        binding.ivBackImg.click { finish() }
    }

    override fun initData() {
        // If there is no id extra, no request is made and the grid stays empty.
        val id = intent.getStringExtra("id") ?: return
        lifecycleScope.launchUI {
            viewModel.getAiSticker(id).collect {
                // An error is shown as a toast, but the result's data is still passed to the
                // adapter on the next line either way.
                it.error?.let { error -> toastError(error.message) }
                mAdapter.setNewInstance(it.data)
            }
        }
    }
}
