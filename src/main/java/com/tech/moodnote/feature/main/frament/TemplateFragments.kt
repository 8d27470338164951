/*
 * Shows one template category as a two-column grid and lets the user open, rename or delete its
 * templates. setTypeId has to be called before the list loads, because getTemplateList and the
 * adapter's name callback read mCategory with !!. Templates come from TemplateViewModel's flow
 * into mContentList, which is handed to MarketTemplateListAdapter. Rename and delete each go
 * through a dialog, call the view-model, and reload the whole list when the response carries data.
 * Tapping a VIP-flagged item without UserCache.isMonthVip leads to a purchase path; other taps
 * open NoteActivity and finish the host activity.
 */
package com.tech.moodnote.feature.main.frament

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tech.moodnote.R
import com.tech.moodnote.adapter.MarketTemplateListAdapter
import com.tech.moodnote.base.BaseVMFragment
import com.tech.moodnote.builder.DialogBuilder
import com.tech.moodnote.cache.UserCache
import com.tech.moodnote.databinding.DialogAiStickerNameBinding
import com.tech.moodnote.databinding.DialogHabookDeleteBinding
import com.tech.moodnote.databinding.DialogNoteVipRenewalBinding
import com.tech.moodnote.databinding.FragmentTemplateListBinding
import com.tech.moodnote.feature.main.home.NoteActivity
import com.tech.moodnote.feature.main.home.TemplateViewModel
import com.tech.moodnote.feature.main.me.VipCenterActivity
import com.tech.moodnote.ktx.click
import com.tech.moodnote.ktx.gones
import com.tech.moodnote.ktx.launchUI
import com.tech.moodnote.ktx.visibles
import com.tech.moodnote.model.EventBusModel
import com.tech.moodnote.model.TemplateCategory
import com.tech.moodnote.model.TemplateList
import com.tech.moodnote.util.KeyboardktUtils
import com.tech.moodnote.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TemplateFragments : BaseVMFragment<FragmentTemplateListBinding, TemplateViewModel>() {

    /**
     * Category whose id selects the list and whose is_vip flag is copied onto its templates; it is
     * null until setTypeId runs, and every !! on it then throws.
     */
    var mCategory: TemplateCategory? = null
    var mTemplateListAdapter: MarketTemplateListAdapter? = null
    var mTypeId: Int = 0
    /**
     * Forwarded to NoteActivity.startWithBackground when a template is opened.
     */
    var mBookId: Int = 0

    /**
     * Replaced by a new list on each load, and that same instance is passed to the adapter through
     * setNewInstance.
     */
    private var mContentList: MutableList<TemplateList> = mutableListOf()

    /**
     * Stores the arguments only; nothing loads until initData runs getTemplateList.
     */
    fun setTypeId(id: Int, bookId: Int, category: TemplateCategory) {
        mTypeId = id
        mBookId = bookId
        mCategory = category
    }

    override fun initView() {
        setListAdapter()
    }


    override fun initData() {
        getTemplateList()

        // tvNoName is only made visible when the "我的" category comes back empty; tapping it opens
        // NoteActivity in sticker mode and closes the host activity.
        binding.tvNoName.click {
            NoteActivity.startWithSticker()
            requireActivity().finish()
        }
    }

    private fun getTemplateList() {
        launchUI(lifecycleScope) {
            // A null category id returns from the coroutine before collecting, so neither the list
            // nor disLoading is touched.
            val templateId = mCategory!!.id ?: return@launchUI
            viewModel.getTemplateList(templateId)
                .collect {
                    // A fresh list for each emission keeps earlier results from being appended to.
                    mContentList = mutableListOf()
                    if (!it.isNullOrEmpty()) {

                        // Marks the first template as checked by changing the emitted object
                        // itself.
                        it[0].checked = true
                        for (templateList in it) {
                            // Templates of category 7 keep their own isVip; all others take the
                            // category's is_vip, so a categoryId 3 item in a category with is_vip
                            // = true becomes VIP.
                            if (templateList.categoryId == null || templateList.categoryId != 7) {
                                templateList.isVip = mCategory!!.is_vip
                            }

                        }

                        mContentList.addAll(it)
                        binding.llNoContent.gones()
                    } else {
                        binding.llNoContent.visibles()

                        if (mCategory?.name == "我的") {
                            binding.tvNoName.visibles()
                        }
                    }
                    // Also runs for an empty result, which clears the grid.
                    mTemplateListAdapter?.setNewInstance(mContentList)
                    disLoading()
                }
        }
    }

    private fun setListAdapter() {

        binding.mRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        mTemplateListAdapter = MarketTemplateListAdapter(
            R.layout.activity_hab_template_list_item,
            mContentList
        )

        binding.mRecyclerView.adapter = mTemplateListAdapter
        mTemplateListAdapter?.apply {
            // Evaluated when the adapter asks, so it reports the category current at that moment.
            getTemplateName = { "${mCategory!!.name}" }
            // 点击
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as TemplateList? ?: return@setOnItemClickListener
                // Only a VIP template tapped by a user without isMonthVip is blocked: category 7
                // goes straight to the VIP center, any other category shows the renewal dialog.
                if (item.isVip == true && !UserCache.isMonthVip) {
                    if (item.categoryId != null && item.categoryId == 7) {
                        VipCenterActivity.startVipCenter()
                    } else {
                        showVipBuyDialog()
                    }
                } else {
                    // Without imageUrl nothing happens; with imageUrl but a null body,
                    // NoteActivity is not started yet the activity still finishes.
                    item.imageUrl?.let { url ->
                        item.body?.let {
                            NoteActivity.startWithBackground(
                                url,
                                it,
                                mBookId
                            )
                        }
                        activity?.finish()
                    }
                }
            }
            // Adapter callbacks lead to a confirmation dialog for delete and a naming dialog for
            // rename.
            templateDelete = { onDelAction(it) }
            templateUpdateName = { onTemplateUpdateName(it) }
        }
    }
    private fun showVipBuyDialog() {
        val vipRenewalBinding = DialogNoteVipRenewalBinding.inflate(LayoutInflater.from(activity))
        val vipRenewalDialog =
            DialogBuilder.get(activity!!).setCanceledOnTouchOutside(true).setCancelable(true)
                .setWidth(0.85f)
                .setGravity(Gravity.CENTER).build(vipRenewalBinding.root)

        vipRenewalDialog.setOnDismissListener { }
        vipRenewalBinding.vClose.click { vipRenewalDialog.dismiss() }
        vipRenewalBinding.ivVipRenewal.click {
            // A negative request code makes Android deliver no result, so this acts like a plain
            // startActivity.
            startActivityForResult(Intent(context, VipCenterActivity::class.java), -1)
            vipRenewalDialog.dismiss()

        }
    }


    /**
     * 删除模板提示框
     */
    private fun onDelAction(templateList: TemplateList) {
        val dialogHbBinding =
            DialogHabookDeleteBinding.inflate(LayoutInflater.from(requireContext()))
        val deleteDialog =
            DialogBuilder.get(requireContext()).setCanceledOnTouchOutside(true).setCancelable(true)
                .setWidth(0.8f)
                .setGravity(Gravity.CENTER).build(dialogHbBinding.root)

        deleteDialog.setOnDismissListener { }

        // Deletion only starts from tvOk; cancelling or tapping outside just dismisses.
        dialogHbBinding.tvContentName.text = "确定要删除吗"
        dialogHbBinding.tvCancle.click {
            deleteDialog.dismiss()
        }
        dialogHbBinding.tvOk.click {
            deleteDialog.dismiss()
            onTemplateDelete(templateList)
        }

    }

    /**
     * 更换模板名字
     */
    private fun onTemplateUpdateName(item: TemplateList) {
        val dialogBinding =
            DialogAiStickerNameBinding.inflate(LayoutInflater.from(requireContext()))

        val mNoticeDialog =
            DialogBuilder.get(requireContext()).setCanceledOnTouchOutside(true).setCancelable(true)
                .setWidth(0.84f).setGravity(Gravity.CENTER).build(dialogBinding.root)

        //模板名设置
        dialogBinding.tvLabel.text = "给模板命个名吧"
        // Pre-fills the field with the template's current name.
        dialogBinding.etName.setText("${item.name}")

        dialogBinding.etName.addTextChangedListener(object : TextWatcher {
            // Holds the latest text from onTextChanged so afterTextChanged can check its length.
            private var tempEdit: CharSequence? = null
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tempEdit = s
            }

            override fun afterTextChanged(s: Editable?) {
                // Names are capped at 8 characters: typing a ninth shows a toast, keeps the first
                // 8 and puts the caret at the end. The setText call fires the watcher again, but 8
                // characters no longer pass the check, so it stops there.
                if (tempEdit.toString().length > 8) {
                    ToastUtil.showCustomCenterToast(
                        requireActivity(),
                        "模版名称过长"
                    )
                    dialogBinding.etName.setText(s.toString().substring(0, 8))
                    dialogBinding.etName.setSelection(8)
                }
            }
        })

        dialogBinding.tvCancel.click {
            mNoticeDialog.dismiss()
        }

        dialogBinding.ivEditClear.click {
            dialogBinding.etName.setText("")
        }

        dialogBinding.tvSave.click {
            // An empty name is rejected with a toast and the dialog stays open.
            if (dialogBinding.etName.text.isNullOrEmpty()) {
                ToastUtil.showCustomCenterToast(
                    requireActivity(),
                    "请输入名称"
                )
            } else {
                mNoticeDialog.dismiss()
                updateTemplate(item, dialogBinding.etName.text.toString())
                KeyboardktUtils.hideKeyboard(dialogBinding.etName)
            }

        }

        // The keyboard is requested 500 ms after the dialog is built, not immediately.
        dialogBinding.etName.postDelayed({
            KeyboardktUtils.showKeyboard(dialogBinding.etName)
        }, 500)
    }

    /**
     * 更新模板名字
     */
    private fun updateTemplate(data: TemplateList, name: String) {
        // Reloads only when the response has data; otherwise the list stays as it was, with no
        // message.
        launchUI(lifecycleScope) {
            viewModel.updateTemplate(data, name)
                .collect {
                    if (it.data != null) {
                        getTemplateList()
                    }
                }
        }
    }

    /**
     * 删除模板
     */
    private fun onTemplateDelete(data: TemplateList) {
        launchUI (lifecycleScope){

            // Needs both the category id and the template id; a null category or category id
            // throws here.
            viewModel.deleteTemplate(mCategory!!.id!!, data.id)
                .collect {
                    if (it.data != null) {
                        ToastUtil.showCustomCenterToast(
                            requireActivity(),
                            "删除成功"
                        )
                        getTemplateList()
                    }
                }
        }
    }

    /**
     * Runs on the main thread with priority 1; only the "vip_success" code redraws every row, and
     * other codes are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusModel) {
        if (event.code.equals("vip_success")) {
            mTemplateListAdapter?.notifyDataSetChanged()
        }
    }

    override fun getViewModelClass(): Class<TemplateViewModel> {
        return TemplateViewModel::class.java
    }
    /**
     * Tells the base class to register this fragment with EventBus, which onMessageEvent needs in
     * order to receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
