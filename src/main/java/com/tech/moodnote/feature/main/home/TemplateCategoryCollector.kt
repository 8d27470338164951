/*
 * Takes template categories from a flow, drops those named "模版" and "我的", and passes the rest to
 * the activity's category adapter. Before that, a matching category is marked checked, mBgIndex is
 * set to its position and its templates are requested through getTemplateList.
 */
package com.tech.moodnote.feature.main.home

import com.tech.moodnote.model.TemplateCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * 模板分类收集器
 * 处理模板分类数据并设置到适配器
 */
internal class TemplateCategoryCollector(
    private val activity: NoteActivity,
) : FlowCollector<ArrayList<TemplateCategory>?> {

    override suspend fun emit(value: ArrayList<TemplateCategory>?) {
        if (value.isNullOrEmpty()) return

        val mTypes = ArrayList<TemplateCategory>()
        var titleTypes = value.filter { it.name != "模版" }
        titleTypes = titleTypes.filter { it.name != "我的" }

        // With no saved selection the first remaining category is chosen; if filtering leaves
        // nothing, the loop below runs over an empty list and no templates are requested.
        if (activity.mBgTitleData == null && titleTypes.isNotEmpty()) {
            titleTypes[0].checked = true
            activity.mBgIndex = 0
            titleTypes[0].id?.let { activity.getTemplateList(it) }
        } else {
            titleTypes.forEachIndexed { index, item ->
                if (item.id == activity.mBgTitleData?.id) {
                    if (item.squareKind == activity.mBgTitleData?.squareKind &&
                        item.name.equals(activity.mBgTitleData?.name)
                    ) {
                        activity.mBgIndex = index
                        titleTypes[index].checked = true
                        titleTypes[index].id?.let {
                            if (item.squareKind > 0) {
                                activity.getTemplateList(it)
                            } else {
                                activity.getTemplateList(it)
                            }
                        }
                    }
                }
            }
        }

        mTypes.addAll(titleTypes)
        activity.setTemplateTypeAdapter(mTypes)
    }
}
