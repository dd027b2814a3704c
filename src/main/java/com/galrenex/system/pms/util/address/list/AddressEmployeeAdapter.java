/*
 * Binds one employee row for a RecyclerView list: convert fills the name, a combined
 * position/department subtitle, the avatar and a checkbox whose look follows the row's selectable
 * and selected flags. The keyword, given at construction or through setKeyword, is read on every
 * bind and passed with each text to TextFormatUtils.highlightKeyword. The ringStyle flag chosen at
 * construction picks between two checkbox drawables. EmployeeViewHolder looks up the row's views
 * once so that convert can reuse them.
 */
package com.galrenex.system.pms.util.address.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean;
import com.galrenex.system.pms.util.TextFormatUtils;
import com.galrenex.system.pms.util.adapter.BaseRecyclerAdapter;
import com.galrenex.system.pms.util.adapter.SecureViewUtils;
import com.galrenex.pms.prd.R;

/**
 * Address Employee List Adapter
 */
public final class AddressEmployeeAdapter extends BaseRecyclerAdapter<OrgEmployeeListBean.DataBean.ListBean, AddressEmployeeAdapter.EmployeeViewHolder> {

    /**
     * Read on each bind, so a change made through setKeyword affects only rows bound afterwards.
     */
    private String keyword = "";
    private boolean ringStyle = false;
    private Context context;

    /**
     * Adapter
     *
     * @param context      context used for resources
     * @param keyword      text to highlight
     * @param ringCheckbox whether the ring-shaped checkbox is used
     */
    public AddressEmployeeAdapter(Context context, String keyword, boolean ringCheckbox) {
        // The layout passed here must contain every id that EmployeeViewHolder looks up.
        super(context, R.layout.item_address_employee_list);
        this.keyword = keyword;
        this.ringStyle = ringCheckbox;
        this.context = context;
    }

    @Override
    protected void convert(EmployeeViewHolder holder, final OrgEmployeeListBean.DataBean.ListBean value, int position) {
        //Name
        TextFormatUtils.highlightKeyword(keyword, value.getName(), holder.nameText);
        //Department/Position
        StringBuffer sb = new StringBuffer();
        // Builds the subtitle from the position level and the department, adding " | " only when
        // both are present. For example, "Engineer" and "Sales" give "Engineer | Sales", only
        // "Sales" gives "Sales", and neither gives an empty string.
        String positionName = value.getPositionLevelName();
        if (!TextUtils.isEmpty(positionName)) {
            sb.append(positionName);
        }
        String departName = value.getDeptName();
        if (!TextUtils.isEmpty(departName)) {
            if (sb.toString().length() > 0) {
                sb.append(" | ");
            }
            sb.append(departName);
        }
        TextFormatUtils.highlightKeyword(keyword, sb.toString(), holder.departJobText);
        //Avatar and Checkbox
        if (value.getCannotSelect()) {
            //Cannot Select
            holder.parentView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_fa));
            // Rows that cannot be selected get the gray background and the forbidden drawable in
            // place of the checkbox state drawable.
            holder.checkBox.setButtonDrawable(ContextCompat.getDrawable(context, R.mipmap.checklist_forbid));
        } else {
            //Selected & Unselected
            holder.parentView.setBackgroundColor(value.getSelected() ? ContextCompat.getColor(context, R.color.gray_fa) : ContextCompat.getColor(context, R.color.white));
            // Selected rows share the gray background with unselectable rows, and the rest are
            // white. Each selectable bind resets the background, the drawable and the checked
            // state, so a recycled holder does not carry these over from its previous row.
            holder.checkBox.setButtonDrawable(ContextCompat.getDrawable(context, ringStyle ? R.drawable.checkbox_ring_select_bg : R.drawable.checkbox_select_bg));
            holder.checkBox.setChecked(value.getSelected());
        }
        // Avatar drawing is handed to SecureViewUtils.loadAvatar with the background index,
        // avatar, name and gender, along with both the text view and the image view of the avatar.
        SecureViewUtils.loadAvatar(context, value.getBgIndex(), value.getAvatar(), value.getName(), value.getGender(), holder.headText, holder.headView);
    }


    @Override
    protected EmployeeViewHolder createViewHolder(View view, int viewType) {
        // Wraps the item view so its child views are looked up once per holder rather than on
        // every bind.
        return new AddressEmployeeAdapter.EmployeeViewHolder(view);
    }


    /**
     * Set the keyword to be highlighted
     */
    public void setKeyword(String keyword) {
        // Only stores the value. Rows already on screen keep their old highlight until they are
        // bound again.
        this.keyword = keyword;
    }

    /**
     * ViewHolder
     */
    public static class EmployeeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentView;
        YLCircleImageView headView;
        CheckBox checkBox;
        TextView headText;
        TextView nameText;
        TextView departJobText;

        /**
         * Each id is looked up in the item_address_employee_list layout passed to the adapter's
         * superclass. The fields stay package-private so that convert can read them.
         */
        public EmployeeViewHolder(final View view) {
            super(view);
            parentView = view.findViewById(R.id.item_address_employee_parent);
            headView = view.findViewById(R.id.item_address_employee_head);
            checkBox = view.findViewById(R.id.item_address_employee_head_tv_checkbox);
            headText = view.findViewById(R.id.item_address_employee_head_tv);
            nameText = view.findViewById(R.id.item_address_employee_name);
            departJobText = view.findViewById(R.id.item_address_employee_depart_job);
        }
    }
}
