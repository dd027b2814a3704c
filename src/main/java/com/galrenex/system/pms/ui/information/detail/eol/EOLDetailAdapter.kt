/*
 * Binds each dynamic entry of an EOL detail response to one RecyclerView row, picking one of seven
 * alternative layouts inside the same item view from the entry's showType string. convert builds
 * the array of all seven layouts and lets showOnlyLayout make one visible and hide the rest. It
 * then fills that layout's views, taking titles, bold flags and colors from the entry. Timeline
 * entries end in a tappable icon that reports the row position to the listener set through
 * setOnQuestionImageClickListener, and attachment entries get a nested EOLDetailFileAdapter whose
 * taps open a preview. After the branch, the separator line is shown or hidden for every entry.
 */
package com.galrenex.system.pms.ui.information.detail.eol

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.EOLDetailBean
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.DensityUtils
import com.cysator.riverchief.framework.util.view.CenteredImageSpan
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

class EOLDetailAdapter(val activity: Activity) :
    BaseQuickAdapter<EOLDetailBean.DataBean.DynamicVOListBean,
            EOLDetailAdapter.EOLDetailSonItemViewHolder>(R.layout.item_eoldetail_sonitem) {

    /**
     * Receives taps on the question icon in timeline rows; it can only be assigned through
     * setOnQuestionImageClickListener, and while it is null those taps do nothing.
     */
    var questionImageListener: OnQuestionImageClickListener? = null
        private set

    /**
     * 监听提示小图标点击事件
     */
    interface OnQuestionImageClickListener {
        /**
         * Called with the row's adapter position, read at tap time, and the content TextView that
         * holds the tapped icon, so the receiver knows which row and view were tapped.
         */
        fun onQuestionImageClick(position: Int, contentView: View)
    }

    fun setOnQuestionImageClickListener(onQuestionImageClickListener: OnQuestionImageClickListener) {
        questionImageListener = onQuestionImageClickListener
    }

    /**
     * Holds the views of all seven alternative layouts found in item_eoldetail_sonitem; each
     * lookup is forced non-null, so the layout must contain every one of these ids or creating the
     * holder throws.
     */
    inner class EOLDetailSonItemViewHolder(view: View) : BaseViewHolder(view) {

        val type0Layout = view.findViewById<LinearLayout>(R.id.item_eoldetail_sontiem_type0)!!
        val type0Title = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type0_title)!!
        val type0More = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type0_more)!!
        val separatorLine = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_line)!!

        val type1Layout = view.findViewById<LinearLayout>(R.id.item_eoldetail_sontiem_type1)!!
        val type1Name = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type1_name)!!
        val type1Value = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type1_value)!!

        val type2Layout = view.findViewById<LinearLayout>(R.id.item_eoldetail_sontiem_type2)!!
        val type2Name = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type2_name)!!
        val type2Value = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type2_value)!!

        val type3Layout = view.findViewById<LinearLayout>(R.id.item_eoldetail_sontiem_type3)!!
        val type3Model = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type3_model)!!
        val type3ModelValue = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type3_model_value)!!
        val type3PurchaseCode = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type3_purchase_code)!!
        val type3PurchaseCodeValue = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type3_purchase_code_value)!!

        val type4Layout = view.findViewById<LinearLayout>(R.id.item_eoldetail_sontiem_type4)!!
        val type4Point = view.findViewById<ImageView>(R.id.item_eoldetail_sontiem_type4_point)!!
        val type4Line = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type4_line)!!
        val type4Time = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type4_time)!!
        val type4Content = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type4_content)!!
        val type4Top18Margin = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type4_top18margin)!!

        //附件
        val type5Layout = view.findViewById<LinearLayout>(R.id.item_eoldetail_sontiem_type5)!!
        val fileList= view.findViewById<RecyclerView>(R.id.item_eoldetail_sontiem_type5_file_list)!!

        val type6Layout = view.findViewById<LinearLayout>(R.id.item_eoldetail_sontiem_type6)!!
        val type6Title = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type6_title)!!
        val type6Time = view.findViewById<TextView>(R.id.item_eoldetail_sontiem_type6_time)!!

        init {
            // Registers the "more" label for BaseQuickAdapter's item child click callback, so its
            // taps go to whatever listener the owner sets with setOnItemChildClickListener rather
            // than to this class.
            addOnClickListener(R.id.item_eoldetail_sontiem_type0_more)
            val type4ContentLayout:RelativeLayout =view.findViewById(R.id.item_eoldetail_sontiem_type4_content_group)// 内容
        }
    }

    /**
     * 设置字体颜色，如果没有传递颜色，将设置为原色
     */
    private fun setTextColorOrDefault(v: TextView, color: String?) {
        // A null color falls back to #222222 directly; a string that Color.parseColor rejects,
        // such as "red1" or "#12", throws IllegalArgumentException and lands in the catch with the
        // same default.
        try {
            v.setTextColor(Color.parseColor(color?:"#222222"))
        } catch (ex: Exception) {
            v.setTextColor(Color.parseColor("#222222"))
        }
    }

    /**
     * 隐藏其他itemType布局界面，显示当前switch返回的itemType布局界面
     */
    private fun showOnlyLayout(layouts: Array<LinearLayout>, showLayout: LinearLayout) {
        // Every layout in the array is touched on each bind, because a recycled holder may still
        // show the layout of a previously bound type.
        layouts.forEach {
            if (it == showLayout) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * EOL公告标题和更多，公共数据处理
     */
    private fun bindTitleRow(layouts: Array<LinearLayout>, helper: EOLDetailSonItemViewHolder, item: EOLDetailBean.DataBean.DynamicVOListBean) {
        showOnlyLayout(layouts, helper.type0Layout)
        helper.type0Title.text = item.title
        helper.type0More.visibility = View.VISIBLE
        //根据字段配置标题加粗不加粗
        helper.type0Title.typeface = if (item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        //根据字段配置标题字体颜色
        setTextColorOrDefault(helper.type0Title,item.titleColor)
        // The final visibility of "more" follows isShowMore, so these title types can offer the
        // more link, while TEXTLABEL always hides it.
        helper.type0More.visibility = if (item.isShowMore) View.VISIBLE else View.GONE
    }

    override fun convert(helper: EOLDetailSonItemViewHolder, item: EOLDetailBean.DataBean.DynamicVOListBean) {
        // A null showType becomes an empty string, which matches no branch below, so layout
        // visibility stays as it was and only the separator line is updated.
        val tagType = item.showType ?: ""

        // Each branch's target layout is in this array, which lets showOnlyLayout hide all six
        // others.
        val layouts = arrayOf(helper.type0Layout, helper.type1Layout, helper.type2Layout, helper.type3Layout, helper.type4Layout, helper.type5Layout, helper.type6Layout)

        when (tagType) {
            "TEXTLABEL" -> {
                showOnlyLayout(layouts, helper.type0Layout)
                helper.type0Title.text = item.title
                helper.type0More.visibility = View.GONE
                //根据字段配置标题加粗不加粗
                helper.type0Title.typeface = if (item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                //根据字段配置标题字体颜色
                setTextColorOrDefault(helper.type0Title,item.titleColor)
            }
            "EOLPRODUCTITLE", "REPLACEPRODUCTTITLE", "SHOWMORE" -> {
                bindTitleRow(layouts, helper, item)
            }
            "NORMAL" -> {
                //type1，设置普通类型数据
                showOnlyLayout(layouts, helper.type1Layout)
                helper.type1Name.text = item.title ?: "--"
                helper.type1Value.text = item.content ?: "--"
                //根据字段配置标题加粗不加粗
                helper.type1Name.typeface = if (item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                //根据字段配置标题字体颜色
                setTextColorOrDefault(helper.type1Name,item.titleColor)
                //根据字段配置内容字体颜色
                setTextColorOrDefault(helper.type1Value,item.textLabelColor)
            }
            "NOTITLE", "THETITLEISONTOP" -> {
                // type2,设置一行标题和描述类型
                showOnlyLayout(layouts, helper.type2Layout)
                //title是否显示
                if (tagType == "NOTITLE") {
                    // NOTITLE rows keep only the value line, with the name view removed from
                    // layout by GONE; THETITLEISONTOP fills the name with title, bold flag and
                    // color.
                    helper.type2Name.visibility = View.GONE
                } else {
                    helper.type2Name.text = item.title ?: "--"
                    //根据字段配置标题加粗不加粗
                    helper.type2Name.typeface = if (item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    //根据字段配置标题字体颜色
                    setTextColorOrDefault(helper.type2Name,item.titleColor)
                }
                //内容
                helper.type2Value.text = item.content ?: "--"
                //根据字段配置内容字体颜色
                setTextColorOrDefault(helper.type2Value,item.textLabelColor)
            }
            "EOLPRODUCT" -> {
                // type3 EOL产品信息
                item.eolProductInfoVo?.let {
                    // Nothing is shown or changed when eolProductInfoVo is null; otherwise the
                    // product layout shows the two label and value pairs.
                    showOnlyLayout(layouts, helper.type3Layout)
                    val modelTitle = TextFormatUtils.appendColon(it.modelTitle ?: "--")
                    helper.type3Model.text = modelTitle
                    helper.type3ModelValue.text = it.modelContext ?: "--"
                    val orderingCodeTitle = TextFormatUtils.appendColon(it.orderingCodeTitle ?: "--")
                    helper.type3PurchaseCode.text = orderingCodeTitle
                    helper.type3PurchaseCodeValue.text = it.orderingCodeContext ?: "--"

                    //设置label左对齐
                    val firstTextLength = helper.type3Model.paint.measureText(modelTitle)
                    val lastTextLength = helper.type3PurchaseCode.paint.measureText(orderingCodeTitle)
                    try {
                        // The narrower label is widened to the wider label's measured pixel width,
                        // so both values start at the same x position; for example, if the model
                        // label measures 120 px and the ordering code label 90 px, the ordering
                        // code label width becomes 120. Measuring the same formatted strings that
                        // were set as text keeps the widths in step with what is displayed.
                        if (firstTextLength > lastTextLength) {
                            val layoutParams = helper.type3PurchaseCode.layoutParams
                            layoutParams.width = firstTextLength.toInt()
                            helper.type3PurchaseCode.layoutParams = layoutParams
                        } else {
                            val layoutParams = helper.type3Model.layoutParams
                            layoutParams.width = lastTextLength.toInt()
                            helper.type3Model.layoutParams = layoutParams
                        }
                    } catch (e: Exception) {
                        // A failure while changing layout params is only logged, and the row still
                        // shows with its labels unaligned.
                        Logger.log(e.message)
                    }

                }
            }
            "TIMEOUTCONTEXT" -> {
                //type4 时间轴
                item.eolTimeOutVo?.let {
                    // As in the product branch, a null eolTimeOutVo leaves the row untouched.
                    showOnlyLayout(layouts, helper.type4Layout)
                    //延时信息是否高亮
                    if (it.isHighlightFlag) {
                        // Highlighted entries get the light point drawable with darker line and
                        // text colors; the others get the gray drawable with lighter colors.
                        helper.type4Point.setImageResource(R.drawable.layer_list_eol_publish_time_light)
                        helper.type4Line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.drak_22))
                        helper.type4Time.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999))
                        helper.type4Content.setTextColor(ContextCompat.getColor(mContext, R.color.drak_22))
                    } else {
                        helper.type4Point.setImageResource(R.drawable.layer_list_eol_publish_time_gray)
                        helper.type4Line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_cc))
                        helper.type4Time.setTextColor(ContextCompat.getColor(mContext, R.color.gray_cc))
                        helper.type4Content.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999))
                    }
                    //在item最顶部显示18dp的间隔
                    if (TextUtils.equals("Y", it.showLine)) {
                        // showLine is read three ways: "Y" shows the top spacer and the line, "N"
                        // hides the spacer and makes the line INVISIBLE so it still takes its
                        // space, and any other value, null included, hides the spacer but shows
                        // the line.
                        helper.type4Top18Margin.visibility = View.VISIBLE
                    } else {
                        helper.type4Top18Margin.visibility = View.GONE
                    }
                    //显示不显示时间线
                    if (TextUtils.equals("N", it.showLine)) {
                        helper.type4Line.visibility = View.INVISIBLE
                    } else {
                        helper.type4Line.visibility = View.VISIBLE
                    }

                    //设置内容
                    val descStr = "${it.desc ?: "--"}"
                    helper.type4Time.text = it.date ?: "--"
                    val addressLabel = mContext.getString(R.string.address_content)
                    // The spans below are placed by offsets from the end of this combined text, so
                    // they land on the last characters of the address_content string; the
                    // description, at least "--", keeps the text two characters or longer.
                    val text = descStr + addressLabel

                    val spannableString = SpannableString(text)

                    val drawable = ContextCompat.getDrawable(mContext, R.mipmap.question)
                    // The icon is sized to 24 dp square before being wrapped in CenteredImageSpan,
                    // which draws it in place of the final character.
                    drawable!!.setBounds(0, 0, DensityUtils.dp2px(24f), DensityUtils.dp2px(24f))
                    spannableString.setSpan(CenteredImageSpan(drawable), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The clickable range covers the last two characters, one more than the icon:
                    // for a 10-character text the image spans index 9 to 10 and the click spans 8
                    // to 10, so a tap just left of the icon also triggers it.
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (questionImageListener != null) {
                                // The position is read when tapped, not captured at bind time, so
                                // it matches the row's current place even after items move.
                                questionImageListener!!.onQuestionImageClick(helper.absoluteAdapterPosition, helper.type4Content)
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false // 去除超链接的下划线
                        }
                    }, text.length - 2, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    helper.type4Content.text = spannableString
                    // Without LinkMovementMethod the TextView would not pass touches to
                    // ClickableSpan, and the icon tap would never reach onClick.
                    helper.type4Content.movementMethod = LinkMovementMethod.getInstance()

                }
            }
            "ACCESSORY" -> {
                //type5 附件
                showOnlyLayout(layouts, helper.type5Layout)
                val list = item.fileBaseVoList
                // An empty or null attachment list hides the attachment layout that showOnlyLayout
                // has just made visible.
                if (list != null && list.size>0){
                    // A new EOLDetailFileAdapter and click listener are created on every bind of
                    // this row, replacing those left on a recycled holder.
                    val adapter = EOLDetailFileAdapter()
                    adapter.setNewData(list)
                    adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                        val item = adapter.getItem(position)
                        if (item != null) {
                            val code = item.fileCode ?: ""
                            // Files with no fileCode ignore taps. Otherwise a preview is opened
                            // only when ClickUtils.isClickAllowed() allows it.
                            if (code.isNotEmpty()) {
                                if (ClickUtils.isClickAllowed()){
                                    // The preview path is relative and built from the file code
                                    // alone; the file name is passed separately to
                                    // TextFormatUtils.openFile.
                                    val previewUrl = "/docconverter/doc/pdf/preview_by_origin_code/${code}"
                                    TextFormatUtils.openFile(activity, item.fileName, previewUrl)
                                }
                            }

                        }
                    }
                    // Nested scrolling is off, so the inner attachment list scrolls with the outer
                    // list instead of on its own.
                    helper.fileList.isNestedScrollingEnabled=false
                    helper.fileList.layoutManager=LinearLayoutManager(mContext)
                    helper.fileList.adapter=adapter
                    helper.type5Layout.visibility=View.VISIBLE
                }else{
                    helper.type5Layout.visibility=View.GONE
                }
            }
            "REPLACEDATE" -> {
                // type6
                showOnlyLayout(layouts, helper.type6Layout)
                // REPLACEDATE shows title and content as a title and time pair, with the content
                // color taken from textLabelColor.
                helper.type6Title.text = item.title ?:"--"
                helper.type6Time.text = item.content ?: "--"

                //根据字段配置标题加粗不加粗
                helper.type6Title.typeface = if (item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                //根据字段配置标题字体颜色
                setTextColorOrDefault(helper.type6Title,item.titleColor)
                //根据字段配置内容字体颜色
                setTextColorOrDefault(helper.type6Time,item.textLabelColor)
            }
        }

        // 是否显示同类各个项启动的分隔符
        helper.separatorLine.visibility = if (TextUtils.equals("START", item.spiltFlag)) View.VISIBLE else View.GONE
    }
}
