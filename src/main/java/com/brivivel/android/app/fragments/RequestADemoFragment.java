package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * Offers to request a demo of the app; the offer shows only while the demo flag is on.
 */
public class RequestADemoFragment extends BaseAppFragment {

    private View mRequestDemo;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_request_a_demo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRequestDemo = view.findViewById(R.id.request_demo);
    }

    /**
     * Must run after onViewCreated, where mRequestDemo is set. A null flag throws on unboxing.
     */
    void onDemoFlagChanged(Boolean showDemo) {
        mRequestDemo.setVisibility(showDemo ? View.VISIBLE : View.GONE);
    }
}
