/*
 * Defers a fragment's real content until the fragment is first visible. onCreateView returns an
 * empty FrameLayout. The first time the view exists and the user-visible hint is true,
 * onCreateViewLazy runs once, normally filling that frame through setContentView. Visibility can
 * arrive before or after view creation, so both onCreateView and setUserVisibleHint try init. The
 * isInit flag keeps the subclass hook to one call per view. onDestroyView runs onDestroyLazy only
 * when lazy content was built, then resets the flag so a recreated view loads lazily again.
 */
package com.android.lib.base.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 懒加载Fragment：可见时才调用onCreateViewLazy创建内容，内容放在getRealRootView()里。
 */
public class LazyFragment extends RxFragment {
    protected Context context;
    protected LayoutInflater layoutInflater;
    private FrameLayout rootView;
    private Bundle savedInstanceState;
    private boolean isInit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        this.savedInstanceState = savedInstanceState;
        rootView = new FrameLayout(context);
        if (getUserVisibleHint()) {
            init();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null rootView means onCreateView has run; before that, onCreateView itself calls
        // init.
        if (isVisibleToUser && rootView != null) {
            init();
        }
    }

    private void init() {
        if (!isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void setContentView(View view) {
        // Replaces any earlier content rather than stacking views in the frame.
        rootView.removeAllViews();
        rootView.addView(view);
    }

    protected View getRealRootView() {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyLazy();
        }
        isInit = false;
        rootView = null;
    }

    protected void onDestroyLazy() {
    }
}
