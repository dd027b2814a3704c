/*
 * Shows a tooltip-style popup that explains a demand type. It shows the type name, a localized
 * sentence in which "product" is replaced by the type, and a description. bindViews shows either
 * the left or the right arrow layout, chosen at construction. showAtAnchor drops the popup below
 * the anchor as built. showWithArrow switches to an end-of-line variant: it replaces the
 * description, sizes a spacer to the anchor text's last line, and places the popup above the
 * anchor. In both cases the window alpha stays at 1.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.util.TextFormatUtils;

public class DemandTypeQuestionPopup extends PopupWindow implements View.OnClickListener {

    /**
     * 上下文
     */
    private final Activity activity;
    private TextView eolLeftText;
    private String description="";
    private String demandType="";
    private TextView typeText;
    private TextView descText;
    private TextView sanjiaoLeftText;
    private LinearLayout leftGroup;
    private RelativeLayout rightLayout;
    private LinearLayout eolGroup;
    /**
     * Chooses in bindViews between the left-arrow group and the right-arrow layout.
     */
    private Boolean showLeftArrow=true;

    /**
     * 构造函数
     */
    public DemandTypeQuestionPopup(Activity context, String description, String demandType, boolean showLeftArrow) {
        this.activity = context;
        this.description = description;
        this.demandType = demandType;
        this.showLeftArrow = showLeftArrow;

        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            View view = inflater.inflate(R.layout.pms_demand_type_question, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            setOutsideTouchable(false);
            this.setFocusable(true);
            this.setTouchable(true);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


            bindViews(view);
        }
    }

    @Override
    public void dismiss() {
        // Restores full window alpha, matching what both show methods set.
        super.dismiss();

        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private void bindViews(View view) {
        LinearLayout parentContainer= view.findViewById(R.id.pms_demand_type_question_parent);
       leftGroup= view.findViewById(R.id.pms_demand_type_question_sanjiao_left_group);
       rightLayout = view.findViewById(R.id.pms_demand_type_question_sanjiao_right);
       eolGroup= view.findViewById(R.id.pms_demand_type_question_sanjiao_eol_group);
       sanjiaoLeftText = view.findViewById(R.id.pms_demand_type_question_sanjiao_left);
       eolLeftText = view.findViewById(R.id.pms_demand_type_question_eol_left);
      if (showLeftArrow) {
          leftGroup.setVisibility(View.VISIBLE);
          rightLayout.setVisibility(View.GONE);
      }else {
          leftGroup.setVisibility(View.GONE);
          rightLayout.setVisibility(View.VISIBLE);

      }
         typeText = view.findViewById(R.id.pms_demand_type_question_type);
         descText = view.findViewById(R.id.pms_demand_type_question_desc);

        // String.replace swaps every literal "product" in the localized template for the demand
        // type.
        typeText.setText(activity.getString(R.string.demand_creat_type_desc).replace("product", demandType));
        descText.setText(description);
        sanjiaoLeftText.setText(demandType);

    }

    /**
     * Places the popup directly under the anchor with no offset, using the arrow layout chosen at
     * construction.
     */
    public void showAtAnchor(View anchorView) {
        setWindowAlpha(1f);
        showAsDropDown(anchorView,0,0);
    }
    public void showWithArrow(View anchorView,String type,String content) {
        try{
            // typeText is null only when no view was bound, and then the layout switch is skipped.
            // Otherwise both arrow layouts and the type line are hidden, leaving the end-of-line
            // group with the new content.
            if (typeText!=null) {
                leftGroup.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
              eolGroup.setVisibility(View.VISIBLE);
              typeText.setVisibility(View.GONE);
              descText.setText(content);
              eolLeftText.setVisibility(View.GONE);
            }
            try {
                // The spacer gets the width of the anchor's last text line minus 17dp, so the
                // arrow lands near the end of the text. At density 3 a 200px line gives 200 - 51 =
                // 149px, while a 40px line keeps 40px. Anchors that are not TextViews leave the
                // spacer hidden.
                if (anchorView instanceof TextView) {
                    TextView anchorText= (TextView) anchorView;

                    float lineWidth = anchorText.getLayout().getLineWidth(anchorText.getLineCount() - 1);
                    Logger.log("lineWidth===="+lineWidth);
                    ViewGroup.LayoutParams layoutParams = eolLeftText.getLayoutParams();
                    float bottomImageMaxWidth = ActivityStack.dp2px(17);
                    int anchorViewWidth= (int) ( lineWidth>bottomImageMaxWidth?(lineWidth-bottomImageMaxWidth):lineWidth);
                    layoutParams.width= anchorViewWidth;
                    eolLeftText.setLayoutParams(layoutParams);
                    eolLeftText.setVisibility(View.VISIBLE);

                }
            }catch (Exception e){

                eolLeftText.setVisibility(View.GONE);
            }
            setWindowAlpha(1f);
            int measuredHeight = anchorView.getMeasuredHeight();
                // Counts the description's lines at the screen width minus 52dp.
                int textViewLines = TextFormatUtils.getVisibleLineCount(this.descText,  ActivityStack.getScreenWidth(activity )-ActivityStack.dp2px(52));
               int temp=0;
            // temp is the number of gaps between lines: 0 for one line or none, otherwise lines
            // minus one.
            if (textViewLines>1){
                temp=textViewLines-1;
            }
            // The popup height is estimated as 16sp per line, plus 10dp per gap, plus 28dp. With 3
            // lines at a scale of 3 this is 144 + 60 + 84 = 288px.
            int measuredHeight1 = ActivityStack.spToPx(16) * textViewLines;
            int measuredHeight2 = ActivityStack.dp2px(10) * (temp);
            int measuredHeight3 = ActivityStack.dp2px(28);
            int measuredHeight4 =measuredHeight1+measuredHeight2+measuredHeight3;

            Logger.log("measuredHeight=="+measuredHeight+"    measuredHeight1=="+measuredHeight4+"   textViewLines=="+textViewLines);
            // A negative y offset of anchor height plus estimated height lifts the popup from
            // below the anchor to above it. A 60px anchor with the 288px example gives -348.
            showAsDropDown(anchorView,0, 0-(measuredHeight+measuredHeight4));

        }catch (Exception e){

            // Any other exception is only logged, and the popup is then not shown.
            Logger.log(e.getMessage());
        }

    }

    /**
     * Does nothing; no view in this popup registers this listener.
     */
    @Override
    public void onClick(View v) {

    }


}
