/*
 * Builds a fragment's view either from a subclass-supplied custom view or from a base LinearLayout
 * that stacks an optional top layout over a content layout. It then runs the bindViews, initViews,
 * initData and initListeners hooks in that order. The base layout is inflated once and kept in
 * rootLayout, so later onCreateView calls reuse it after detaching it from its old parent.
 */
package com.cysator.riverchief.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cysator.riverchief.framework.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    protected LinearLayout rootLayout;
    /**
     * Set only on the custom-view path; LazyFragment checks it alongside rootLayout.
     */
    protected boolean initialized = false;
    private View topView, contentView;

    private void runInitSteps(Bundle savedInstanceState) {
        bindViews(savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initListeners(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is taken once, from the first getActivity, and then kept.
        if (context == null) {
            context = getActivity();
        }
        // createCustomView is called once. The init steps run after the returned view is
        // created.
        View customView = createCustomView(inflater, container);
        // On this path rootLayout stays null, and only initialized marks the view as built.
        if (customView != null) {
            runInitSteps(savedInstanceState);
            initialized = true;
            return customView;
        }

        // The base layout is inflated only once; later calls reuse it together with its top and
        // content views.
        if (rootLayout == null) {
            rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_hxlib_base, container, false);

            // -1 means no layout. The top view has wrap-content height, and the content view fills
            // the rest.
            if (getTopLayoutId() != -1) {
                topView = inflater.inflate(getTopLayoutId(), container, false);
                rootLayout.addView(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (getContentLayoutId() != -1) {
                contentView = inflater.inflate(getContentLayoutId(), container, false);
                rootLayout.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

        }

        // A view can have only one parent, so a reused rootLayout is detached from its old
        // container before it is returned.
        ViewGroup parent = (ViewGroup) rootLayout.getParent();
        if (parent != null) {
            parent.removeView(rootLayout);
        }
        // The init hooks run on every call, including when rootLayout is reused.
        runInitSteps(savedInstanceState);
        return rootLayout;
    }


    // Methods that must be implemented
    protected abstract int getContentLayoutId();


    protected void bindViews(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initListeners(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected int getTopLayoutId() {
        return -1;
    }

    protected View createCustomView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
