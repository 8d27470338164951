package com.tech.moodnote.feature.main.home

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.tech.moodnote.MyApp
import com.tech.moodnote.R
import com.tech.moodnote.base.BaseVMActivity
import com.tech.moodnote.cache.NoteCache
import com.tech.moodnote.databinding.ActivityHandaccountbookEditBinding
import com.tech.moodnote.feature.main.ai.MyStickerManagerActivity
import com.tech.moodnote.feature.main.market.MarketBgCenterActivity
import com.tech.moodnote.feature.main.market.MarketStickerCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.dp2px
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.views.sticker.StickerManagerDelegate

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {
    /**
     * Cleared on every showTypeContent call and set true only while the sticker panel shows the AI
     * sticker view.
     */
    private var isMakingAiSticker = false
    /**
     * Panel in use: 1 shows the sticker views, 2 shows the background view (rlBgView).
     */
    var mType = 1
    /**
     * Sticker tab within panel 1: 1 is the regular stickers with the pager, 2 is the AI sticker
     * view.
     */
    var mStickerType = 1




    fun changeBottomViewBg() {
        // Closing the panel also puts every bottom tab back to its unselected icon and colour.
        binding.DialogRoot.isVisible = false
        binding.ivPic.setImageResource(R.drawable.hab_edit_icon01)
        binding.tvPic.setTextColor(resources.getColor(R.color.c_867765))
        binding.ivSticker.setImageResource(R.drawable.hab_edit_icon03)
        binding.tvSticker.setTextColor(resources.getColor(R.color.c_867765))
        binding.ivBg.setImageResource(R.drawable.hab_edit_icon04)
        binding.tvBg.setTextColor(resources.getColor(R.color.c_867765))
        binding.ivFont.setImageResource(R.drawable.hab_edit_icon02)
        binding.tvFont.setTextColor(resources.getColor(R.color.c_867765))

    }

    /**
     * Set just before opening MyStickerManagerActivity, so the sticker categories reload once when
     * this screen resumes.
     */
    private var toAiManager = false;
    override fun onResume() {
        super.onResume()
        // Cleared first so later resumes do not reload again.
        if (toAiManager) {
            toAiManager = false
            getStickerCategory()

        }
    }

    private fun onChoiseStickerBgData(type: Int) {
        mType = type
        binding.DialogRoot.isVisible = true
        binding.vStickTopView
            .click { changeBottomViewBg() }
        // Consume clicks on the panel itself
        binding.llDialog.click { }
        binding.ivArrow.click { changeBottomViewBg() }
        binding.llStickModel.click {
            if (mType == 1) {
                // A negative request code means no result is delivered back, so this acts like
                // startActivity.
                startActivityForResult(
                    Intent(this, MarketStickerCenterActivity::class.java),
                    -1
                )
            } else {
                startActivityForResult(
                    Intent(
                        this,
                        MarketBgCenterActivity::class.java
                    ), -1
                )
            }
            changeBottomViewBg()
        }
        binding.llAiSmile.click {
            mType = 1
            // On first AI use this opens sticker creation and leaves the regular sticker tab
            // selected.
            if (NoteCache.isFirstUseAi()) {
                toMakeAiSticker()
                mStickerType = 1
                binding.ivAiSmile.setImageResource(R.drawable.ic_note_ai_off)
                binding.ivSmile.setImageResource(R.drawable.hab_edit_icon03_on)
                showTypeContent(mType)
            } else {
                // Switches only when the tab changes, so a repeat tap does not reload the content.
                if (mStickerType != 2) {
                    mStickerType = 2
                    showTypeContent(mType)
                }
            }

        }
        binding.llAiSet.click {
            toAiManager = true
            val intent = Intent(this, MyStickerManagerActivity::class.java)
            intent.putExtra("type", 2)
            startActivityForResult(intent, -1)
        }
        binding.llSmile.click {
            mType = 1
            if (mStickerType != 1) {
                mStickerType = 1
                binding.ivAiSmile.setImageResource(R.drawable.ic_note_ai_off)
                binding.ivSmile.setImageResource(R.drawable.hab_edit_icon03_on)
                showTypeContent(mType)
            }
        }
        binding.llCover.click {
            if (mType != 2) {
                mType = 2
                showTypeContent(mType)
            }
        }
        showTypeContent(mType)
        // Expanded list height in dp: 321 for stickers, 429 for backgrounds. Collapsed is always
        // 149.
        var height: Float
        if (type == 1) {
            visibles(binding.llAiSmile, binding.llSmile, binding.llAiSet)
            gones(binding.llCover)
            height = 321f
        } else {
            gones(binding.llAiSmile, binding.llSmile, binding.llAiSet)
            visibles(binding.llCover)
            height = 429f
        }

        var lp = binding.rlListView.layoutParams
        if (viewModel.isExpandTickerList()) {
            lp.height = dp2px(height)
            binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_shrink_icon)
        } else {
            lp.height = dp2px(149f)
            binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_open_icon)
        }
        binding.rlListView.layoutParams = lp
    }

    private fun showAiStickerView() {
        launchUI(lifecycleScope) {
            visibles(binding.llAiStickerNomal)
            var lp = binding.rlListView.layoutParams
            // Height changes only while the AI sticker tab is active. Otherwise the current layout
            // params are reapplied unchanged.
            if (mType == 1 && mStickerType == 2) {
                if (binding.llAiStickerNomal.isVisible) {
                    lp.height = MyApp.mContext.dp2px(321f)
                    binding.ivShowAllView.setImageResource(R.drawable.hab_dialog_shrink_icon)
                }
            }
            binding.rlListView.layoutParams = lp
            binding.ivAiSmile.setImageResource(R.drawable.ic_note_ai_on)
            binding.ivSmile.setImageResource(R.drawable.hab_edit_icon03)
            binding.ivAddAiSticker.click { toMakeAiSticker() }
        }
    }


    private fun showTypeContent(type: Int) {
        isMakingAiSticker = false
        if (type == 1) {
            binding.rlBgView.isVisible = false
            binding.llStikerView.isVisible = true
            if (mStickerType == 2) {
                isMakingAiSticker = true
                gones(binding.vp, binding.mStickerTypeRecyclerView)
                showAiStickerView()
            } else {
                visibles(binding.vp, binding.mStickerTypeRecyclerView)
                gones(binding.llAiStickerNomal)
                getStickerCategory()
                // Keeps the category strip scrolled to the page the pager selects.
                onPageStatus()
            }
        }
        if (type == 2) {
            binding.rlBgView.isVisible = true
            binding.llStikerView.isVisible = false
            getTempalteCategory()

        }
    }


    private fun onPageStatus() {
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                launchUI(lifecycleScope) {
                    binding.mStickerTypeRecyclerView.smoothScrollToPosition(position)
                }
            }


            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun getStickerCategory() {
        launchUI(lifecycleScope) {
            // Every emission refreshes the pager so it matches the loaded categories.
            viewModel.getStickerTypes().collect { binding.vp.adapter?.notifyDataSetChanged() }
        }
    }

    private fun getTempalteCategory() {
        launchUI(lifecycleScope) {
            // Each emission re-lays out the background view with the new template types.
            viewModel.getTemplateTypes()
                .collect { binding.rlBgView.requestLayout() }
        }
    }


}
