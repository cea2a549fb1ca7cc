/*
 * Base screen for one feature. It reads the feature id and title from its arguments and wraps the
 * subclass layout in a swipe-to-refresh container with a sticky header area. When the app config
 * arrives, it finds the feature by id and passes it to onFeatureLoaded, or switches to the
 * timeline if the id is unknown. It also gives subclasses a layout manager whose layout passes
 * drive the sticky header once the list is idle, and an adapter observer that toggles the
 * empty-state texts and pull-to-refresh. onCreateView must build swipeRefreshLayout before
 * onViewCreated configures it.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.RxStateLinearLayoutManager;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.github.clans.fab.FloatingActionButton;

import java.util.concurrent.TimeUnit;

public abstract class AbstractFeatureFragment<T extends Feature> extends SearchableFragment implements AppStageInjectable{

    public static final String PARAM_TITLE = "AbstractFeatureFragment.PARAM_TITLE";

    protected HoustonProvider houstonProvider;
    protected BookmarkController bookmarkController;
    @BriefcaseEventId
    protected String briefcaseEventId;
    /**
     * Package-private so the members injector in this package can assign it.
     */
    HubSettingsReactiveDataset hubSettingsDataset;

    protected String featureId;

    /**
     * Bound as optional, so it stays null when the layout has no R.id.fab.
     */
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.empty_text)
    protected TextView mEmptyTextView;
    @BindView(R.id.no_content)
    protected TextView mNoContentTextView;
    @BindView(R.id.sticky_header_layout)
    protected StickyHeaderLayout mStickyHeaderLayout;

    /**
     * The subclass layout from getLayoutResId, placed inside swipeRefreshLayout.
     */
    protected View contentView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * This class's own binding handle, because onCreateView here does not call the base
     * onCreateView; onDestroyView below releases it.
     */
    private Unbinder mUnbinder;

    /**
     * The feature id and name go into the arguments, and Fragment.instantiate creates clazz
     * through its no-argument constructor with those arguments attached. For example, a feature
     * with id "42" and name "Agenda" yields featureId "42" in onCreate and the title "Agenda".
     */
    public static <T extends Feature, F extends AbstractFeatureFragment<T>> F create (T feature, Class<F> clazz, Context context) {
        final Bundle args = new Bundle();
        args.putString("featureId", feature.id);
        args.putString(PARAM_TITLE, feature.name);

        final F fragment = (F) Fragment.instantiate(context, clazz.getName(), args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present; fragments built with create always have this key.
        featureId = getArguments().getString("featureId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_abstract_feature, container, false);

        // Inflated without a parent and then added to the refresh layout, so the refresh gesture
        // wraps the subclass content.
        contentView = inflater.inflate(getLayoutResId(), null);
        swipeRefreshLayout = (SwipeRefreshLayout) ButterKnife.findById(rootView, R.id.swipe_layout);
        swipeRefreshLayout.addView(contentView);

        ViewGroup stickyContent =(ViewGroup) ButterKnife.findById(rootView, R.id.sticky_content);
        // The header view is added before binding, so the binding pass below searches a complete
        // tree.
        stickyContent.addView(inflater.inflate(R.layout.guide_section_header, stickyContent, false));

        // Binding runs against rootView after the content and header are attached, so every
        // required id must be in fragment_abstract_feature or one of the added views.
        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list;
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString(PARAM_TITLE);
    }

    protected abstract void onFeatureLoaded(T feature, AppStageConfig config);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skipped when the layout has no button; otherwise the normal color is the app color and
        // the pressed color is a darker shade of it.
        if (mFab != null) {
            final int appColor = getBaseActivity().getAppColor();
            mFab.setColorNormal(appColor);
            int darkerColor = Utils.darkerColor(appColor);
            mFab.setColorPressed(darkerColor);
            mFab.setVisibility(isFabHidden()? View.GONE : View.VISIBLE);
        }

        // The spinner starts at offset 0 and ends 64 dp down, converted to pixels for this
        // activity's density.
        swipeRefreshLayout.setProgressViewOffset(true, 0, Utils.dipToPixels(getBaseActivity(), 64));
        swipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        // Config emissions are handled for as long as the view exists and stop in onDestroyView.
        addUntilDestroyView(
                houstonProvider
                        .getApplicationConfig()
                        .subscribe(AppStageConfigHandler.create(this))
        );
        // Hidden until stickHeader finds at least one section.
        mStickyHeaderLayout.setVisibility(View.GONE);
    }

    /**
     * The hub settings update is tied to the fragment's whole life and its result is ignored. The
     * Houston refresh emits booleans straight into SwipeRefreshLayout.setRefreshing, so the
     * spinner follows the refresh. This is not this class's setRefreshing, which only enables or
     * disables the gesture.
     */
    void refreshData() {
        addUntilDestroy(hubSettingsDataset.update()
                .subscribe(RxUtils.nop()));

        addUntilDestroyView(houstonProvider
                .refresh()
                .subscribe(swipeRefreshLayout::setRefreshing)
        );
    }

    @SuppressWarnings("unchecked")
    void onConfigLoaded(AppStageConfig config) {
        // The found feature is cast to this fragment's feature type without a runtime check.
        final T target = (T) config.data.getFeatureById(featureId);

        if(target != null) {
            onFeatureLoaded(target, config);
        }
        else {
            // An id missing from the config sends the user to the timeline instead of an empty
            // screen.
            getBaseActivity().switchContent(new TimeLineFragment(), Source.FRAGMENT, true);
        }
    }

    @Optional
    @OnClick(R.id.fab)
    protected void onClick() {
        // Opens the favorites and notes pager scoped to this feature's id.
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), featureId));
    }

    /**
     * Each layout pass is filtered and then debounced by an observable built from this
     * RecyclerView. The result is delivered on the main thread to a sticky header updater. The
     * subscription ends with the view, so the returned manager should be used only with this
     * view's list.
     */
    protected LinearLayoutManager createLayoutManager(final RecyclerView recyclerView, final StickyHeaderSectionIndexer db) {
        final RxStateLinearLayoutManager mLayoutManager = new RxStateLinearLayoutManager(getActivity());

        addUntilDestroyView(
                mLayoutManager.layoutStates
                        .filter(RecyclerStateFunc.getInstance())
                        .debounce(RecyclerViewStateFunc.create(recyclerView))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(StickyHeaderUpdater.create(this, recyclerView, db))
        );

        return mLayoutManager;
    }

    /**
     * True for real layout passes and false for the pre-layout pass used for animations.
     */
    static Boolean isNotPreLayout(RecyclerView.State state) {
        return !state.isPreLayout();
    }

    // emits once after 50 ms if the list is neither animating nor computing its layout
    static rx.Observable waitUntilIdle(RecyclerView recyclerView, RecyclerView.State state) {
        // When the list is still busy, the filter drops the single tick, first() fails on the
        // empty stream, and retry() resubscribes with a new 50 ms timer. If the list becomes idle
        // between 50 and 100 ms, the value therefore arrives at about 100 ms.
        return rx.Observable.timer(50L, TimeUnit.MILLISECONDS).filter(RecyclerItemFunc.create(recyclerView)).first().retry();
    }

    static Boolean isIdle(RecyclerView recyclerView, Long tick) {
        // The timer tick value is ignored; only the list's current state counts.
        return !recyclerView.isAnimating() && !recyclerView.isComputingLayout();
    }

    void stickHeader(RecyclerView recyclerView,
                     StickyHeaderSectionIndexer sectionIndexer,
                     RecyclerView.State state) {

        // The header is positioned first, then shown only when the indexer reports one or more
        // sections.
        mStickyHeaderLayout.doTheStickyThing(recyclerView, sectionIndexer);
        mStickyHeaderLayout.setVisibility(sectionIndexer.getSections().length > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Pull to refresh is on while the list shows content or search results.
     */
    void setRefreshing(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Only onChanged is overridden, so item range notifications do not update the placeholders.
     * Both texts are hidden first. An empty list with no query shows the no-content text and
     * disables pull-to-refresh. An empty list with a query sets the search placeholder. Every
     * other case re-enables the gesture.
     */
    protected RecyclerView.AdapterDataObserver createEmptyObserver(final RecyclerView.Adapter adapter) {
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                final int count = adapter.getItemCount();
                mEmptyTextView.setVisibility(View.GONE);
                mNoContentTextView.setVisibility(View.GONE);

                //without a search query an empty list means there is no content at all
                if(count == 0) {
                    final String query = searchHelper.getSearchQuery();

                    if(TextUtils.isEmpty(query)) {
                        mNoContentTextView.setVisibility(View.VISIBLE);
                        setRefreshing(false);
                        return;
                    }
                    else {
                        Utils.setEmptyPlaceholderForSearch(count, query, mEmptyTextView);
                    }
                }
                setRefreshing(true);
            }
        };

        // Runs once at creation so the placeholders match the adapter before any change; the
        // caller still has to register the observer.
        observer.onChanged();
        return observer;
    }
}
