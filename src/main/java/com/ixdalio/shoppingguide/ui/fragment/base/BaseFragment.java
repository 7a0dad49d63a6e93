package com.ixdalio.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages inside a ViewPager. The root view comes from initRootView; the page binds its
 * views in its own onCreateView, and initView runs once the view is created. Visibility follows
 * the pager's user-visible hint: onVisible (which runs lazyLoad) and onInvisible.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View rootView;
    protected boolean isFragmentVisible;
    protected boolean isPrepared;
    protected boolean isPageStarted;

    public abstract void initPresenter();

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        // Without a view (not yet made, or destroyed off screen), initView's lazyLoad picks the
        // flag up once the view is made.
        if (getView() == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
            isPageStarted = false;
        }
    }

    protected void onVisible() {
        isPageStarted = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }
}
