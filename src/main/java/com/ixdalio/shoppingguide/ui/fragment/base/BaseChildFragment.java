/*
 * Drives a tab fragment's setup and visible state from the fragment lifecycle. onCreate calls
 * initPresenter, and onCreateView calls createRootView, binds ButterKnife to rootView and calls
 * initView. onViewCreated and onHiddenChanged both go through setVisibleToUser, which acts only on
 * a real change. The first visible pass calls onFirstVisible once before onVisible, and hiding
 * calls onInvisible and clears the started flag.
 */
package com.ixdalio.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tabs, which IndexActivity shows and hides. The root view comes from
 * createRootView, ButterKnife binds it, then initView runs. Visibility follows show and hide:
 * onVisible (which runs lazyLoad) when shown, onInvisible when hidden.
 */
public abstract class BaseChildFragment extends Fragment {
    /** Static: the static helpers of the tabs (IndexHomeFragment's pop) use it too. */
    protected static Activity activity;
    /**
     * createRootView must assign this, because ButterKnife binds to it right after and
     * onCreateView returns it.
     */
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    /**
     * True from onVisible until the tab is hidden.
     */
    protected boolean isPageStarted;
    /**
     * Cleared on the first visible pass, so onFirstVisible runs at most once for each instance.
     */
    private boolean isFirstVisible = true;

    public void initPresenter() {
    }

    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach overwrites the shared static, so the tab attached last sets it for all of
        // them.
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tab added hidden passes false while isVisibleToUser is already false, so the guard
        // returns and onInvisible does not run.
        setVisibleToUser(!isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisibleToUser(!hidden);
    }

    private void setVisibleToUser(boolean visible) {
        // Repeated shows or hides are ignored, so lazyLoad runs once for each change to visible.
        if (visible == isVisibleToUser) {
            return;
        }
        if (visible) {
            isVisibleToUser = true;
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstVisible();
            }
            onVisible();
        } else {
            // onInvisible runs while isVisibleToUser is still true, so subclasses see the state
            // from before the change.
            onInvisible();
            isVisibleToUser = false;
            isPageStarted = false;
        }
    }

    public void onFirstVisible() {
    }

    /**
     * A subclass that overrides this must call super, or lazyLoad never runs and isPageStarted
     * stays false.
     */
    protected void onVisible() {
        isPageStarted = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
