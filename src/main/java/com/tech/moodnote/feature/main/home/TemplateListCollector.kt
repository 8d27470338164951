/*
 * Shows template list emissions in the activity, treating null as an empty list: the no-content
 * view is hidden when templates exist and shown otherwise, and the adapter receives a new list on
 * every emission.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.TemplateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * 模板列表收集器
 * 处理模板列表数据并更新UI空状态
 */
internal class TemplateListCollector(
    private val activity: NoteActivity,
) : FlowCollector<ArrayList<TemplateList>?> {

    override suspend fun emit(value: ArrayList<TemplateList>?) {
        val mTemplateList = ArrayList<TemplateList>()
        if (value != null) {
            mTemplateList.addAll(value)
        }
        if (mTemplateList.size > 0) {
            activity.binding.llNoContent.gones()
        } else {
            activity.binding.llNoContent.visibles()
        }
        activity.setTemplateListAdapter(mTemplateList)
    }
}
