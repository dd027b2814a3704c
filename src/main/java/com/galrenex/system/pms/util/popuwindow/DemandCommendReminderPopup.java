/*
 * Shows a bottom sheet that lists the participants of one demand, lets the user filter them by a
 * search keyword, and reports the picked participant. show clears any earlier keyword and starts a
 * load through the presenter, attaching this popup as its view first if needed. The presenter
 * answers through onParticipantsLoaded or onLoadError, which refill the shared participants list
 * behind the adapter and switch between the list and the empty layout. An item child click passes
 * that row's id and name to the listener and closes the sheet. dismiss detaches the presenter,
 * undims the activity window and tells the listener.
 */
package com.galrenex.system.pms.util.popuwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.bean.DemandParticipantsDetailListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickUtils;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.maning.mndialoglibrary.MToast;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.ui.staff.demand.DemandParticipantAdapter;
import com.galrenex.system.pms.ui.staff.demand.DemandParticipantListPresenter;
import com.galrenex.system.pms.ui.staff.demand.DemandParticipantListView;

import java.util.ArrayList;
import java.util.List;

public class DemandCommendReminderPopup extends PopupWindow implements View.OnClickListener,DemandParticipantListView {

    /**
     * 上下文
     */
    private final Activity activity;
    private ParticipantSelectListener listener;
    private LinearLayout emptyLayout;

    private DemandParticipantAdapter participantAdapter;
    /**
     * Refilled in place by onParticipantsLoaded; the same list object is handed to the adapter in
     * initViews and read by position in onItemChildClick.
     */
    private ArrayList<DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean> participants = new ArrayList<>();
    private RecyclerView participantList;
    private ClearEditText searchEdit;
    private DemandParticipantListPresenter presenter;
    /**
     * Sent with every load request; the keyword field holds the text of the last search, not what
     * is typed now.
     */
    private String demandId="";
    private String keyword="";

    /**
     * 构造函数
     */
    public DemandCommendReminderPopup(Activity context, DemandParticipantListPresenter presenter,String demandId, ParticipantSelectListener listener) {
        this.activity = context;
        this.presenter=presenter;

        this.listener = listener;
        this.demandId=demandId;

        // With no inflater there is no content view, initViews never runs, and the view fields
        // stay null.
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            View view = inflater.inflate(R.layout.pms_popu_demand_commend_reminder, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            // Touches outside do not close the sheet, and the window takes focus so the search
            // field can receive keyboard input.
            setOutsideTouchable(false);
            this.setFocusable(true);
            this.setTouchable(true);
            this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            initViews(view);
        }
    }
    /**
     * These presenter-view callbacks do nothing here; only onLoadError and onParticipantsLoaded
     * react to the presenter.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onSaveEvents(List<BusEvent.SaveType> typeList) {

    }

    @Override
    public void onUpdateEvents(List<BusEvent.UpdateType> typeList) {

    }

    @Override
    public void onSessionChanged() {

    }


    /**
     * The previous list is kept after a failed load, so the empty layout shows only if nothing was
     * loaded before.
     */
    @Override
    public void onLoadError(String error) {
        MToast.makeTextShort(activity,error);
        updateEmptyState();
    }

    /**
     * Replaces the whole list with the presenter's result. An empty result shows the empty layout
     * instead of the list.
     */
    @Override
    public void onParticipantsLoaded(List<? extends DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean> participants) {
        this.participants.clear();
        this.participants.addAll(participants);
        participantAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void initViews(View view){
        participantList = view.findViewById(R.id.pms_demand_commend_reminder_list);
        ImageView closeImage = view.findViewById(R.id.pms_demand_commend_reminder_close);
        TextView sure = view.findViewById(R.id.pms_demand_commend_reminder_sure);
        emptyLayout = view.findViewById(R.id.pms_demand_commend_reminder_list_empt);
        searchEdit = view.findViewById(R.id.pms_demand_commend_reminder_search);

        sure.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // A search runs only on the keyboard's search action, not on each typed character.
        searchEdit.setOnEditorActionListener(this::onSearchAction);
        participantList.setLayoutManager(new LinearLayoutManager(activity));
         participantAdapter = new DemandParticipantAdapter(false,true);
        participantAdapter.setNewData(participants);
        // Child clicks inside a row, not whole-row clicks, select a participant.
        participantAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> onItemChildClick(baseQuickAdapter,view1,i));
        participantList.setAdapter(participantAdapter);
    }

    /**
     * Dims or undims the whole activity behind the sheet by changing its window alpha: 0.4 while
     * shown, 1 after dismiss.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Returning false leaves the editor action unconsumed, so the editor's default handling still
     * runs after the search.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }

        return false;
    }
    /**
     * Only a keyword from an earlier search triggers the clear; text that was typed but never
     * searched stays in the field and is used by the search below.
     */
    public void show(View parentView) {
        if (!TextUtils.isEmpty(keyword)){
            searchEdit.setText("");
        }
        search();
        // Dimming happens before the sheet appears at the bottom of parentView.
        setWindowAlpha(.4f);


        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Re-attaches the view on each showing, because dismiss detaches it from the presenter.
     */
    private void search() {
        keyword = searchEdit.getText().toString();
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
       presenter.loadParticipants(demandId,keyword);

    }

    /**
     * A position past the end of the list reports nothing, and with no listener nothing is
     * reported either; the sheet is dismissed in every case.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (listener !=null){
            if (participants.size()>i){
                DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean item = participants.get(i);
                listener.onSelect(item.getId(),item.getName());
            }
        }
        dismiss();
    }

    /**
     * Exactly one of the empty layout and the list is visible, chosen by whether any participant
     * is held.
     */
    private void updateEmptyState() {
        if (participants.size()>0){
            emptyLayout.setVisibility(View.GONE);
            participantList.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            participantList.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter is detached right after the window closes; search attaches it again on the
     * next show. The listener hears onDismiss on every close, including after an onSelect.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        presenter.detachView();

        setWindowAlpha(1f);
        if (listener!=null) {
            listener.onDismiss();
        }
    }


    /**
     * Both the close icon and the confirm text only close the sheet, each gated by
     * ClickUtils.isClickAllowed; a participant is reported only through a row click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.pms_demand_commend_reminder_close&&ClickUtils.isClickAllowed()) {
         dismiss();
        }else if (v.getId()==R.id.pms_demand_commend_reminder_sure&&ClickUtils.isClickAllowed()) {
            dismiss();
        }
    }

    /**
     * After a pick, onSelect is called first and then onDismiss from dismiss.
     */
    public interface ParticipantSelectListener {
        void onSelect(String id, String name);

        void onDismiss();
    }

}
