/*
 * Base for the tab fragments: onCreateView inflates and binds, onViewCreated hands over to
 * finishCreateView with the views bound, and onDestroyView releases the binding. The helper
 * methods delegate to the host activity.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every tab: inflates getLayoutId(), binds its views, then runs finishCreateView. It lives in a
 * BaseActivity, which it shares the status height and the fast-click guard with.
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy matches the view's lifetime: a fragment can
        // outlive its view and get a new one, which onCreateView binds again.
        unbinder.unbind();
    }

    public void setStatusHeight(View view) {
        ((BaseActivity) requireActivity()).setStatusHeight(view);
    }

    public void addClick(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            // requireView throws outside the view's lifetime, so call this only between
            // onCreateView and onDestroyView.
            requireView().findViewById(id).setOnClickListener(listener);
        }
    }

    public boolean isFastClick() {
        // The guard lives on the activity, so taps in any of its fragments share one 500 ms
        // window.
        return ((BaseActivity) requireActivity()).isFastClick();
    }
}
