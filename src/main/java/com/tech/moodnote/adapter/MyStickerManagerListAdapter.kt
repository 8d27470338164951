/*
 * Shows each sticker category as a row with up to four preview images, its name, a delete button
 * and an editable name, and can page in more rows through LoadMoreModule. The adapter only binds
 * views; deleting and renaming go to the host through OnItemListener, while tapping the row itself
 * opens AiStickerDetailsActivity directly. Preview slots are first made visible and then hidden by
 * URL count, so a recycled row never keeps images from its previous category.
 */
package com.tech.moodnote.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.moodnote.R
import com.tech.moodnote.feature.main.ai.AiStickerDetailsActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.invisibles
import com.tech.moodnote.ktx.load
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.StickerCategory

class MyStickerManagerListAdapter :
    BaseQuickAdapter<StickerCategory, BaseViewHolder>(R.layout.mysticker_manager_list_item), LoadMoreModule {

    /**
     * Null until setOnItemListener is called, so taps on delete or the name do nothing before
     * that.
     */
    private var mListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: StickerCategory) {
        val views = arrayOf(
            holder.getView<ImageView>(R.id.ivSticker1),
            holder.getView<ImageView>(R.id.ivSticker2),
            holder.getView<ImageView>(R.id.ivSticker3),
            holder.getView<ImageView>(R.id.ivSticker4)
        )

        // A recycled row shows every slot again; the branches below hide the unused ones.
        visibles(*views)
        // A null or empty URL list skips the when and falls to the elvis at the end, which hides
        // all four slots; for example two URLs load slots 0 and 1 and hide 2 and 3.
        item.imageUrl.takeIf { !it.isNullOrEmpty() }?.let { urls ->
            when (urls.size) {
                1 -> {
                    views[0].load(urls[0])
                    invisibles(views[1], views[2], views[3])

                }

                2 -> {
                    views[0].load(urls[0])
                    views[1].load(urls[1])
                    invisibles(views[2], views[3])

                }

                3 -> {
                    views[0].load(urls[0])
                    views[1].load(urls[1])
                    views[2].load(urls[2])
                    invisibles(views[3])

                }

                else -> {
                    // Only the first four stickers have a preview slot
                    urls.forEachIndexed { index, url ->
                        if (index <= 3) {
                            // In this branch an empty URL hides its slot instead of loading it, so
                            // four URLs with the third empty show slots 0, 1 and 3.
                            if (url.isNotEmpty()) {
                                views[index].load(url)
                            } else {
                                invisibles(views[index])
                            }
                        }
                    }
                }
            }
        } ?: invisibles(*views)

        holder.getView<TextView>(R.id.tvName).text = item.name

        // Listeners are set again on every bind so each lambda captures the item currently shown
        // in this recycled row.
        holder.getView<View>(R.id.ivDel).click {
            mListener?.onStickerDel(item)
        }

        holder.getView<View>(R.id.tvName).click {
            mListener?.onStickerUpdateName(item)
        }

        // The whole row opens the sticker details screen, passing the category id and name.
        holder.itemView.click {
            AiStickerDetailsActivity.start(item.id, item.name)
        }
    }

    /**
     * Replaces any earlier listener; only one host receives delete and rename taps.
     */
    fun setOnItemListener(mListener: OnItemListener) {
        this.mListener = mListener
    }

    interface OnItemListener {
        fun onStickerDel(item: StickerCategory)
        fun onStickerUpdateName(item: StickerCategory)
    }
}
