/*
 * Receives the book list from a flow, marks the book matching the activity's mBid as chosen, and
 * hands a fresh list to the book adapter.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.model.CreateBooks
import kotlinx.coroutines.flow.FlowCollector

/**
 * 书本列表收集器
 * 设置书本数据并处理选中状态
 */
internal class BookListCollector(
    private val activity: NoteActivity,
) : FlowCollector<ArrayList<CreateBooks>?> {

    override suspend fun emit(value: ArrayList<CreateBooks>?) {
        if (value.isNullOrEmpty()) return

        activity.imageList = ArrayList()
        // A non-positive mBid means no book is selected yet, so the first book is chosen; e.g.
        // mBid 0 with ids [7, 9] sets mBid to 7.
        if (activity.mBid <= 0) {
            activity.mBid = value[0].id!!
            value[0].choise = true
        } else {
            value.forEach {
                it.choise = (it.id?.equals(activity.mBid) == true)
            }
        }

        activity.imageList.addAll(value)
        activity.mBookListAdapter?.setNewInstance(activity.imageList)
    }
}
