/*
 * Supplies the views for a comparison table that scrolls both ways. The outer list holds one list
 * of beans per row, and a separate header list gives one bean per column, so its size sets the
 * column count. Title views form the top row: column 0 is a plain label, and every other column
 * shows an underlined bold name plus a delete icon. Tapping either of those reports the column
 * index to the registered listener, with a flag that tells a delete from a name tap. Cell and
 * row-header views reuse their holders through view tags, and all sizes are converted from dp
 * once, in the constructor.
 */
package com.galrenex.system.pms.ui.ocmanage.compare;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cysator.riverchief.framework.bean.CompareItemDataBean;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.cysator.riverchief.framework.util.view.vhtableview.VHTableAdapter;
import com.galrenex.pms.prd.R;

import java.util.List;

public class CompareTableAdapter implements VHTableAdapter {

    private Context context;
    /**
     * The outer index is the row and the inner index is the column. The bean at inner index 0 also
     * carries the row's header flag, row title and sameness flag.
     */
    private List<List<CompareItemDataBean>> rows;
    private List<CompareItemDataBean> columnHeaders;

    private OnHeaderActionListener clickListener;

    private int firstColumnWidth;
    private int columnWidth;
    private int titleHeight;
    private int rowHeight;
    private int cellPadding;

    public interface OnHeaderActionListener {
        void onHeaderAction(int index ,  boolean isDelete);
    }

    public CompareTableAdapter(Context context, List<List<CompareItemDataBean>> rows, List<CompareItemDataBean> columnHeaders ) {
        this.context  = context ;
        this.rows = rows ;
        this.columnHeaders = columnHeaders ;

        // All sizes are fixed dp values converted to pixels once through ActivityStack.dp2px, so
        // every later layout call works in pixels.
        this.firstColumnWidth   =  ActivityStack.dp2px(90);
        this.columnWidth        =  ActivityStack.dp2px(95) ;
        this.titleHeight        =  ActivityStack.dp2px(44) ;
        this.rowHeight          =  ActivityStack.dp2px(44);
        this.cellPadding        =  ActivityStack.dp2px( 10);
    }



    @Override
    public int getRowCount() {
        return   rows.size();
    }

    @Override
    public int getColumnCount() {
        return   columnHeaders.size();
    }

    @Override
    public Object getItem(int position) {
        return   rows.get(position);
    }


    @Override
    public View getRowHeaderView(int column, View convertView ) {
        CellHeaderHolder holder = null;
        if(convertView == null ){
            holder  = new CellHeaderHolder();
            convertView =   LayoutInflater.from(context).inflate(R.layout.layout_comparison_cell_header, null);
            holder.lineView = (TextView)convertView.findViewById(R.id.compareson_cell_header_line_bottom);
            holder.titleView = (TextView) convertView.findViewById(R.id.compareson_cell_header_tv);
            holder.titleView.setGravity(Gravity.LEFT|Gravity.CENTER);
            // 底部分隔线横跨整行所有列
            holder.lineView.setWidth(firstColumnWidth+(columnWidth + ActivityStack.dp2px(50)) *(getColumnCount()-1 ));
            holder.titleView.setPadding(ActivityStack.dp2px(16.0F), ActivityStack.dp2px(7.0F), 0, ActivityStack.dp2px(7.0F));
            convertView.setTag(holder);
        }else{
            holder = (CellHeaderHolder) convertView.getTag();
        }

        convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        List<CompareItemDataBean> item = rows.get(column);
        CompareItemDataBean bean  = item.get(0);
        int visible = bean.isHeader() ? View.VISIBLE  : View.GONE ;
        // Visibility and text are set only when they differ, which avoids redundant calls on
        // recycled views.
        if(visible != convertView.getVisibility()){
            convertView.setVisibility(visible);
        }

        if(!holder.titleView.getText().equals(bean.getRowTitle())){
            holder.titleView.setText(bean.getRowTitle());
        }

        return convertView;
    }



    @Override
    public View getCellView(int row, int column, View convertView , ViewGroup parent ) {
        ListHeaderHolder holder= null;

        if(convertView == null ){
            holder  = new ListHeaderHolder();
            convertView =   LayoutInflater.from(context).inflate(R.layout.oc_compare_list_header, null);
            holder.zeroColumnView = (TextView)convertView.findViewById(R.id.oc_compare_header_0column);
            holder.nameView = (TextView)convertView.findViewById(R.id.oc_compare_header_name);
            holder.deleteView = (ImageView)convertView.findViewById(R.id.oc_compare_header_delect);
            holder.zeroColumnView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setMinHeight(rowHeight);
            holder.nameView.setLayoutParams(new  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) )  ;
            holder.nameView.setGravity(Gravity.CENTER);

            convertView.setTag(holder);

        }else{
            holder = (ListHeaderHolder) convertView.getTag();
        }

        List<CompareItemDataBean> rowData = rows.get(row);
        CompareItemDataBean bean  = rowData.get(column);
        // Sameness is read from the row's first bean, so a row that differs colours every value
        // column in it red.
        boolean isSame =  rowData.get(0).isSame();

        if(!holder.nameView.getText().equals(bean.getName())){
            holder.nameView.setText(bean.getName());
        }

        boolean  isItemTitle = column==0 ;
        // Each branch sets colour, gravity, padding and background. A recycled view may come from
        // any row or column, so a property left unset would carry over its old style.
        if(isItemTitle){
            holder.nameView.setTextColor(ContextCompat.getColor(context , R.color.drak_22));
            holder.nameView.setGravity(Gravity.LEFT|Gravity.CENTER);
            holder.nameView.setPadding(ActivityStack.dp2px(16.0F), cellPadding, cellPadding, cellPadding);
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_fa));
        } else if (!isSame ){
            holder.nameView.setTextColor(ContextCompat.getColor(context , R.color.red_fa0505));
            holder.nameView.setGravity(Gravity.LEFT|Gravity.CENTER);
            holder.nameView.setPadding( cellPadding, cellPadding, cellPadding, cellPadding);
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }else{
            holder.nameView.setTextColor(ContextCompat.getColor(context , R.color.drak_22));
            holder.nameView.setGravity(Gravity.LEFT|Gravity.CENTER);
            holder.nameView.setPadding( cellPadding, cellPadding, cellPadding, cellPadding);
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        }

        return convertView;
    }

    /**
     * The holder for getCellView, stored with setTag. A convertView passed back in must come from
     * the same method, or the getTag cast fails.
     */
    static class ListHeaderHolder {
        TextView zeroColumnView;
        TextView nameView;
        ImageView deleteView;
    }

    /**
     * The holder for getRowHeaderView, cached on the view's tag in the same way.
     */
    static class CellHeaderHolder{
        TextView lineView;
        TextView titleView;
    }

    @Override
    public View getTitleView(int column, ViewGroup parent ) {
        FrameLayout ll = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.oc_compare_list_header, null);
        ll.setMinimumWidth(titleHeight);
        TextView mNameView = (TextView) ll.findViewById(R.id.oc_compare_header_name);
        TextView mZeroColumnView = (TextView) ll.findViewById(R.id.oc_compare_header_0column);
        ImageView mDeleteView = (ImageView) ll.findViewById(R.id.oc_compare_header_delect);

        TextView lineTopView  = (TextView) ll.findViewById(R.id.oc_compare_header_line_top);
        lineTopView.setVisibility(View.VISIBLE);
        ll.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_fa));

        CompareItemDataBean dataBean  = columnHeaders.get(column);
        if(column==0){
            mZeroColumnView.setVisibility(View.VISIBLE);
            mZeroColumnView.setHeight(titleHeight);
            mZeroColumnView.setWidth(firstColumnWidth);
            mZeroColumnView.setText(dataBean.getName());
            mNameView.setVisibility(View.GONE);
            mDeleteView.setVisibility(View.GONE);
            lineTopView.setVisibility(View.GONE);


            mZeroColumnView.setGravity(Gravity.LEFT|Gravity.CENTER);
            mZeroColumnView.setPadding(ActivityStack.dp2px(16.0F), 0, 0, 0);

        }else {
            mNameView.setHeight(titleHeight);
            mZeroColumnView.setVisibility(View.GONE);
            mNameView.setVisibility(View.VISIBLE);
            mDeleteView.setVisibility(View.VISIBLE);
            lineTopView.setVisibility(View.GONE);


            // The delete icon is shown only when the column header's name is non-empty.
            mDeleteView.setVisibility(!TextUtils.isEmpty(dataBean.getName())?View.VISIBLE : View.GONE);
            // Each lambda captures its own column, so a tap reports the index the view was built
            // for.
            mDeleteView.setOnClickListener(v -> {
                onDeleteClick(column,v);
            });
            mNameView.setOnClickListener(v -> {
                onNameClick(column,v);
            });
            mNameView.setWidth(columnWidth);
            String firstName = dataBean.getName();
            SpannableString nameStr = new SpannableString(firstName);
            // Underlines the full length of the name.
            nameStr.setSpan(new UnderlineSpan(), 0, firstName.length(), 0 );
            mNameView.setText(nameStr);
            mNameView.setMaxLines(2);
            mNameView.setEllipsize(TextUtils.TruncateAt.END);
            mNameView.setTypeface(Typeface.DEFAULT_BOLD);
            mNameView.setGravity(Gravity.LEFT|Gravity.CENTER);
            mNameView.setPadding(ActivityStack.dp2px(10.0F), 0, 0, 0);

        }

        return ll;
    }

    @Override
    public void onCellClick(int pos, View view) {

    }

     

    /**
     * Forwards the tap with isDelete true; if no listener has been set, the tap is dropped.
     */
    private void onDeleteClick(int index, View view) {
        if (null != clickListener) {
            clickListener.onHeaderAction(index , true );
        }
    }


    /**
     * Forwards the tap with isDelete false, under the same null check.
     */
    private void onNameClick(int index, View view) {
        if (null != clickListener) {
            clickListener.onHeaderAction(index, false);
        }
    }
    public void setClickListener(OnHeaderActionListener clickListener) {
        this.clickListener = clickListener;
    }
}
