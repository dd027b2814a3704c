/*
 * Delays a fragment's heavier setup until it is shown. On the first showing, loadLazy runs
 * prepareLazyLoad, initLazyView, initLazyData, initLazyListener and onVisible; on later showings
 * it runs only onVisible. A showing is signalled by setUserVisibleHint(true), or in
 * onActivityCreated by the fragment's index matching the selected index. The index pair survives
 * recreation through the saved state. EventBus registration happens in bindViews and is undone in
 * onDestroy.
 */
package com.cysator.riverchief.framework.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 懒加载的Fragment基类：可见时才执行初始化
 */
public abstract class LazyFragment extends BaseFragment {
    /**
     * Used only in the log lines.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Set to true in every onCreate, so a recreated fragment repeats the full lazy setup.
     */
    protected boolean isFirst;
    /**
     * index is this fragment's position and selectIndex the position to load on creation.
     * haveIndex becomes true only through setIndex, so without it onActivityCreated never loads.
     */
    protected int index;
    protected boolean haveIndex;
    protected int selectIndex;

    private void loadLazy() {
        try {
            // Needs a view from BaseFragment, either rootLayout or the custom-view flag, and a
            // context. A visible hint that arrives before onCreateView does nothing, and loading
            // then waits for onActivityCreated or a later visible hint.
            if ((rootLayout != null || initialized) && context != null) {
                if (isFirst) {
                    // Each hook has its own try, so one failing step does not stop the later ones.
                    // isFirst still turns false afterwards, so a failed step is not retried.
                    try {
                        prepareLazyLoad();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        initLazyView();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        initLazyData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        initLazyListener();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        onVisible();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isFirst = false;
                } else {
                    try {
                        onVisible();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isActivityDestroyed() {

        // A missing activity counts as destroyed.
        return getActivity() != null ? getActivity().isDestroyed() : true;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getIndex() {
        // Without setIndex the index reads as 0.
        return haveIndex ? index : 0;
    }

    //region Lazy override APIs

    protected void prepareLazyLoad() {
    }

    protected void onActivityReady(Bundle savedInstanceState) {
    }

    protected void initLazyView() {
    }

    protected void initLazyData() {
    }

    protected void initLazyListener() {
    }

    protected void onVisible() {
    }

    //endregion

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityReady(savedInstanceState);
        // For example, setIndex(2) with selectIndex 2 loads here, while setIndex(1) with
        // selectIndex 2 waits for a visible hint.
        if (index == selectIndex && haveIndex) {
            loadLazy();
        }
        Logger.log("onActivityCreated  TAG==" + tag + " mIndex==" + index + "  mSelectIndex==" + selectIndex + "  " +
                "mHaveIndex==" + haveIndex + "  onActivityCreated initFragment  isFirst==" + isFirst);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system rebuilds a fragment without its constructor's arguments, so its indexes come
        // back from the saved state.
        if (savedInstanceState != null && savedInstanceState.containsKey("lazy_index")) {
            setIndex(savedInstanceState.getInt("lazy_index"));
            selectIndex = savedInstanceState.getInt("lazy_select_index");
        }
        isFirst = true;
        Logger.log("TAG==" + tag + "  onCreate initFragment  isFirst==" + isFirst);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The indexes are saved only when setIndex has been called, so onCreate restores them only
        // in that case.
        if (haveIndex) {
            outState.putInt("lazy_index", index);
            outState.putInt("lazy_select_index", selectIndex);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when usesEventBus is true, matching the registration made in bindViews.
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
            Logger.log("FrameApplication", "LyBaseFragmenty删掉了" + toString());
        }
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        try {
            // Removes the fragment from its FragmentManager when its view is destroyed while the
            // activity is still alive. commitAllowingStateLoss avoids the exception a plain commit
            // throws once state has been saved.
            if (getActivity() != null && getFragmentManager() != null && !getActivity().isFinishing() && !isActivityDestroyed()) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commitAllowingStateLoss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();

    }

    @Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void onEventComing(EventCenter event) {
        Logger.log("onEventComming", event.getEventCode());
    }

    @Override
    protected void bindViews(Bundle savedInstanceState) {
        // Only the base-layout path is bound, so a fragment that uses createCustomView gets no
        // ButterKnife binding here.
        if (rootLayout != null) {
            ButterKnife.bind(this, rootLayout);
        }
        super.bindViews(savedInstanceState);
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint triggers loadLazy; hiding the fragment does nothing.
        if (isVisibleToUser) {
            loadLazy();

            Logger.log("TAG==" + tag + "  setUserVisibleHint==" + isVisibleToUser + " initFragment  " +
                    "isFirst==" + isFirst);

        }
    }

    // Methods that must be implemented

    /**
     * 是否需要EventBus
     *
     * @return true则需要EventBus
     */
    protected abstract boolean usesEventBus();

    /**
     * Must be called before onActivityCreated for the index check there to pass.
     */
    public void setIndex(int index) {
        this.index = index;
        haveIndex = true;
        Logger.log("onActivityCreated   TAG==" + tag + "   mHaveIndex==" + haveIndex + "   setFragmentIndex " +
                "");

    }

}
