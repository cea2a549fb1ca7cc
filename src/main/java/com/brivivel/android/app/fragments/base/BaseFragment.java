package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brivivel.android.app.activities.base.BaseActivity;
import com.hannesdorfmann.fragmentargs.FragmentArgs;

/**
 * Base of every screen: reads its arguments through the fragment builders and tells the activity how
 * it wants to be shown (title, modal mode, toolbar, back handling).
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's arguments are read into its fields here. Subclasses that read those
        // fields in onCreate must call super.onCreate first.
        FragmentArgs.inject(this);
    }

    public BaseActivity getBaseActivity() {
        // Unchecked cast: a host that is not a BaseActivity throws ClassCastException. Before
        // attach, getActivity() is null and so is the result.
        return (BaseActivity) getActivity();
    }

    /**
     * Title shown in the toolbar while this fragment is the content; null keeps the current one.
     */
    public String getTitle(Context context) {
        return null;
    }

    /**
     * True when the fragment opens in a modal activity of its own instead of the current content.
     */
    public boolean startInModalMode() {
        return false;
    }

    /**
     * @return true when the fragment consumed the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * True when the fragment shows a toolbar of its own instead of the activity's.
     */
    public boolean hideSystemToolbar() {
        return false;
    }

    public boolean isBelowToolbar() {
        return false;
    }
}
