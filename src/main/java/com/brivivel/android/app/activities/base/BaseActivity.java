package com.brivivel.android.app.activities.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.Utils;

/**
 * Activity holding one content fragment under a toolbar; fragments switch the content through it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    /** The activity's own toolbar; a content fragment's own toolbar can take the same id. */
    private View mActivityToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        mActivityToolbar = getToolbar();
        // Each content fragment sets the toolbar up for itself when it resumes.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f == getContent()) {
                    onContentChanged(f);
                }
            }
        }, false);
    }

    /**
     * The activity's layout: a toolbar over the content frame.
     */
    protected int getLayoutResId() {
        return R.layout.activity_base;
    }

    public void setupToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public int getAppColor() {
        return ContextCompat.getColor(this, R.color.app_color);
    }

    public void setupTitle(BaseFragment fragment) {
        final String title = fragment.getTitle(this);
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void switchContent(Fragment fragment) {
        switchContent(fragment, false);
    }

    /**
     * Shows the fragment as the content. With clearBackStack it becomes the first screen, otherwise
     * it is stacked over the current one and back returns there.
     */
    public void switchContent(Fragment fragment, boolean clearBackStack) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (clearBackStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        final boolean first = fragmentManager.findFragmentById(R.id.content_frame) == null;
        final android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment);
        if (!clearBackStack && !first) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * As switchContent(fragment, clearBackStack), from the menu or from a screen.
     */
    public void switchContent(Fragment fragment, Source source, boolean clearBackStack) {
        switchContent(fragment, clearBackStack);
    }

    /**
     * Shows the fragment over the current content inside the content fragment's own frame.
     */
    public void switchInnerFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    protected Fragment getContent() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void onContentChanged(Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            final BaseFragment content = (BaseFragment) fragment;
            mActivityToolbar.setVisibility(content.hideSystemToolbar() ? View.GONE : View.VISIBLE);
            placeContent(content);
            setupTitle(content);
        }
    }

    /**
     * Where the toolbar floats over the content, the content starts below it, or under it for a
     * fragment that is drawn below the toolbar.
     */
    private void placeContent(BaseFragment content) {
        final View frame = findViewById(R.id.content_frame);
        if (frame.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
            params.topMargin = content.isBelowToolbar() || content.hideSystemToolbar() ? 0 : Utils.getActionBarSize(this);
            frame.setLayoutParams(params);
        }
    }

    @Override
    public void onBackPressed() {
        final Fragment content = getContent();
        if (content instanceof BaseFragment && ((BaseFragment) content).onBackPressed()) {
            return;
        }
        // The pop runs after the caller returns, so a fragment that presses back itself stays
        // attached until it has done its work.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
