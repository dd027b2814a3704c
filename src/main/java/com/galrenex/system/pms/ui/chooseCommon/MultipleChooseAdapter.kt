/*
 * Draws a region tree in which each row shows a three-state select image, a label with keyword
 * highlighting and, when it has children, an expand arrow. Children go in a nested list backed by
 * another MultipleChooseAdapter. Nested adapters report clicks upward through
 * MultipleItemSelectListener, and each level puts its own row position in front, so the top-level
 * listener gets the full path from the outermost row to the tapped one. Selection and open state
 * live in the data items and the adapter only draws them, so the owner must change selectType or
 * isOpen and refresh to update the view. In this file singleSelect is only handed down to nested
 * adapters.
 */
package com.galrenex.system.pms.ui.chooseCommon

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.CommonMutilpleDatasBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

// 区域多选适配器，有子级时嵌套展示
class MultipleChooseAdapter(private var singleSelect: Boolean = true,
                            private var language: Int = 1) //语言，1，英文 其他，中文
    : BaseQuickAdapter<CommonMutilpleDatasBean.DataBean, MultipleChooseAdapter.ChooseCommonViewHolder>(
    R.layout.item_choose_multiple) {

    /**
     * Receives clicks from nested rows only. Taps on this adapter's own rows go to its item child
     * click listener instead.
     */
    private var selectListener: MultipleItemSelectListener? = null

    /**
     * The row and the expand arrow are registered as separate clickable children, so a click
     * handler can tell them apart by view id.
     */
    inner class ChooseCommonViewHolder(view: View) : BaseViewHolder(view) {
        private val parentLayout: LinearLayout
        private val selectImage: ImageView
        private val textView: TextView
        private val openImage: ImageView //展开图
        private val emptyTextView: TextView //占位
        private val sonList: RecyclerView

        fun getSonList(): RecyclerView = sonList
        fun getTextView(): TextView = textView
        fun getEmptyTextView(): TextView = emptyTextView
        fun getOpenImage(): ImageView = openImage
        fun getParentLayout(): LinearLayout = parentLayout
        fun getSelectImage(): ImageView = selectImage

        init {
            addOnClickListener(R.id.item_choose_multiple_parent)
            addOnClickListener(R.id.item_choose_multiple_open_img)
            parentLayout = view.findViewById(R.id.item_choose_multiple_parent)
            selectImage = view.findViewById(R.id.item_choose_multiple_select)
            textView = view.findViewById(R.id.item_choose_multiple_tv)
            openImage = view.findViewById(R.id.item_choose_multiple_open_img)
            emptyTextView = view.findViewById(R.id.item_choose_multiple_tv_empt_16dp)
            val lineView: TextView = view.findViewById(R.id.item_choose_multiple_line)
            sonList = view.findViewById(R.id.item_choose_common_multiple_sonlist)
        }
    }

    /**
     * selectType 1 draws the row as chosen, with a gray_fa background and the checked image. 0
     * gives the unchecked image, and any other value gives the half-checked image; both use a
     * white background. The label comes from regionValueEn when language is 1 and from regionValue
     * otherwise, with item.keyWord highlighted by TextFormatUtils.
     */
    override fun convert(helper: ChooseCommonViewHolder, item: CommonMutilpleDatasBean.DataBean) {
        //背景
        helper.getParentLayout().setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                if (item.selectType == 1) R.color.gray_fa else R.color.white
            )
        )
        //文字，高亮
        TextFormatUtils.highlightKeyword(
            item.keyWord,
            if (language == 1) item.regionValueEn
            else item.regionValue,
            helper.getTextView()
        )
        //选择状态
        helper.getSelectImage().setImageResource(
            if (item.selectType == 1) R.mipmap.checkbox_check
            else if (item.selectType == 0) R.mipmap.checkbox
            else R.mipmap.checkbox_half_check
        )
        //是否有二级
        val children = item.children
        // Only a non-null, non-empty children list gets the arrow and the nested list.
        if (children != null && children.size > 0) {
            //有，设置展开图，展开赋值二级
            helper.getOpenImage().setVisibility(View.VISIBLE)
            helper.getEmptyTextView().setVisibility(View.GONE)
            // The arrow is turned 180 degrees while isOpen is true, and only then is the nested
            // list shown. A closed node still gets its child adapter built, just hidden.
            helper.getOpenImage().rotation = if (item.isOpen) 180f else 0f
            helper.getSonList().setVisibility(if (item.isOpen) View.VISIBLE else View.GONE)
            helper.getSonList()
                .setLayoutManager(LinearLayoutManager(mContext))
            // A new child adapter with the same singleSelect and language is created on every
            // bind, and each level does the same for its own children. So the whole subtree under
            // a row is rebuilt whenever that row is bound again.
            val sonAdapter = MultipleChooseAdapter(singleSelect, language)
            sonAdapter.setNewData(children)
            // Passes on clicks from deeper levels by putting this row's position in front of the
            // child's path. For example, a grandchild reported by the child adapter as [3, 1]
            // under top row 0 reaches this adapter's listener as [0, 3, 1].
            sonAdapter.setSelectListener(object : MultipleItemSelectListener {
                override fun onSonItemSelected(selected: Boolean, positions: MutableList<Int>) {
                    selectListener?.let {
                        val positionList = mutableListOf<Int>()
                        positionList.add(helper.absoluteAdapterPosition)
                        positionList.addAll(positions)
                        it.onSonItemSelected(selected, positionList)
                    }
                }
            })

            // Handles clicks on the child adapter's own rows and starts the path as [this row,
            // child row]. The boolean is true when the child's expand arrow was tapped and false
            // when the row itself was tapped. For example, tapping child row 2's arrow under top
            // row 0 sends (true, [0, 2]).
            sonAdapter.setOnItemChildClickListener { _, view, sonPosition ->
                selectListener?.let {
                    val positionList = mutableListOf<Int>()
                    // absoluteAdapterPosition is read at click time, so the path uses the row's
                    // current position rather than the one it had when it was bound.
                    positionList.add(helper.absoluteAdapterPosition)
                    positionList.add(sonPosition)
                    it.onSonItemSelected(view.id == R.id.item_choose_multiple_open_img,
                        positionList)
                }
            }
            helper.getSonList().setAdapter(sonAdapter)
        } else {
            // Leaf rows hide the arrow and the nested list, and show the placeholder view where
            // the arrow would be.
            helper.getOpenImage().setVisibility(View.GONE)
            helper.getEmptyTextView().setVisibility(View.VISIBLE)
            helper.getSonList().setVisibility(View.GONE)
        }
    }

    /**
     * A single listener is kept, and setting another replaces it. Without one, clicks from nested
     * rows are ignored.
     */
    fun setSelectListener(multipleChooseSonItemSelectListener: MultipleItemSelectListener) {
        this.selectListener = multipleChooseSonItemSelectListener
    }

    /**
     * The positions list runs outermost first and is built fresh for each click. The boolean holds
     * the arrow-or-row result set by the child click handler, not a selection state.
     */
    fun interface MultipleItemSelectListener {
        fun onSonItemSelected(selected: Boolean, positions: MutableList<Int>)
    }
}
