/*
 * Shows a centered price dialog in one of three modes picked by two flags. The standard-price mode
 * shows the first entry as currency and amount, or an empty image and message when no price
 * exists. The comparison mode lists every price through an adapter, and the no-permission mode
 * shows a permission message. show can override the comparison flag, then refreshContent sets up
 * the mode before the dialog appears over a dimmed activity. Both the close icon and the buy
 * button only dismiss, which restores the window alpha.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.bean.OCPriceListBean;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.util.TextFormatUtils;

import java.util.List;

public class PriceShowPopup extends PopupWindow {

    /**
     * 上下文
     */
    private final Activity activity;

    private ImageView closeImage;

    private TextView buyButton;

    private TextView descText;

    private ImageView priceImage;

    private TextView boldPriceText;

    private TextView titleText;

    /**
     * Left null when the constructor receives null; the standard-price branch treats null the same
     * as an empty list.
     */
    private List<OCPriceListBean.DataBean> priceList;
    /**
     * When true, the standard-price mode is used whatever showCompare says.
     */
    private boolean showStandardPrice = true;
    private boolean showCompare;
    private RecyclerView compareList;
    private LinearLayout compareTitleLayout;

    /**
     * 构造函数
     */
    public PriceShowPopup(Activity context, List<OCPriceListBean.DataBean> priceList,boolean showStandardPrice,boolean showCompare) {
        this.activity = context;
        if (priceList != null) {
            this.priceList = priceList;
        }
        this.showStandardPrice = showStandardPrice;
        this.showCompare = showCompare;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            View view = inflater.inflate(R.layout.pms_popu_price_show, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            setOutsideTouchable(false);
            this.setFocusable(true);
            this.setTouchable(true);
            this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            bindViews(view);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        // Alpha is changed only when an activity is held.
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }

    private void bindViews(View view) {
        titleText = view.findViewById(R.id.pms_popu_price_title);
        boldPriceText = view.findViewById(R.id.pms_popu_price_bold_tv);
        priceImage = view.findViewById(R.id.pms_popu_price_img);
        descText = view.findViewById(R.id.pms_popu_price_desc);
        buyButton = view.findViewById(R.id.pms_popu_price_bt);
        compareTitleLayout = view.findViewById(R.id.pms_popu_price_compare_title);
        compareList = view.findViewById(R.id.pms_popu_price_compare_list);
        closeImage = view.findViewById(R.id.pms_popu_price_close);

        closeImage.setOnClickListener(this::onCloseClick);
        buyButton.setOnClickListener(this::onBuyClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The buy button only closes the dialog here.
     */
    private void onBuyClick(View view) {
        dismiss();
    }

    /**
     * Does nothing when no views were bound (titleText null). Otherwise the flags pick the mode:
     * standard true gives the single price, standard false with compare true gives the list, and
     * both false give the no-permission view.
     */
    private void refreshContent() {

        if (titleText != null&& showStandardPrice) {

            titleText.setText(activity.getString(R.string.standard_price));
            buyButton.setVisibility(View.VISIBLE);
            // The empty state is used when the list is null or empty, or when its first entry has
            // an empty price. Only the first entry is ever shown in this mode.
            if (priceList == null || priceList.size()==0|| TextUtils.isEmpty(priceList.get(0).getPrice())) {
                boldPriceText.setVisibility(View.GONE);
                priceImage.setVisibility(View.VISIBLE);
                priceImage.setImageResource(R.mipmap.app_default_page_empty);
                descText.setVisibility(View.VISIBLE);
                descText.setText(activity.getString(R.string.noprice_contacj_admin));
            }else {
                priceImage.setVisibility(View.GONE);
                descText.setVisibility(View.GONE);
                boldPriceText.setVisibility(View.VISIBLE);
                if (priceList.size() > 0) {
                    OCPriceListBean.DataBean priceBean = priceList.get(0);

                    // Currency and amount are joined with one space, for example "USD" and "12.5"
                    // give "USD 12.5".
                    String item=priceBean.getCurrency()+" "+priceBean.getPrice();
                    boldPriceText.setText(TextFormatUtils.emptyToDash(item));
                }
            }

        } else if (titleText != null && !showStandardPrice&&showCompare) {

            // Comparison mode hides the single-price widgets and the buy button, leaving the close
            // icon as the way out.
            titleText.setText(activity.getString(R.string.standard_price_result));
            priceImage.setVisibility(View.GONE);
            descText.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
            //设置recylerview布局
            compareList.setVisibility(View.VISIBLE);
            compareTitleLayout.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each refresh. An empty list hides the
            // list but keeps its column header visible.
            if (priceList.size()>0) {
                compareList.setLayoutManager(new LinearLayoutManager(activity));
                PMSPriceShowAdapter adapter = new PMSPriceShowAdapter();
                adapter.setNewData(priceList);
                compareList.setAdapter(adapter);
            }else {

                compareList.setVisibility(View.GONE);

            }

        } else if (titleText != null && !showStandardPrice&& !showCompare) {
            //无权限
            titleText.setText(activity.getString(R.string.standard_price_result));

            // The permission view hides the close icon, leaving the buy button, which dismisses,
            // as the way out.
            closeImage.setVisibility(View.GONE);
            compareList.setVisibility(View.GONE);
            compareTitleLayout.setVisibility(View.GONE);
            priceImage.setImageResource(R.mipmap.no_permision);
            priceImage.setVisibility(View.VISIBLE);
            descText.setText(activity.getString(R.string.nopermision_contack_admin));
            descText.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);

        }

    }

    /**
     * ifShowCompare replaces the constructor's comparison flag on every show, while the
     * standard-price flag stays as built. The content is refreshed after dimming and before the
     * dialog is centered on parentView.
     */
    public void show(View parentView,boolean ifShowCompare) {
        this.showCompare = ifShowCompare;
        setWindowAlpha(.4f);

        refreshContent();
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }
}
