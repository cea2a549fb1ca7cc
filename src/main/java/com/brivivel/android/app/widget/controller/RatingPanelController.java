/*
 * Drives a rating panel for one target. bind uses hub settings and the social flag to decide
 * whether the panel shows at all, which caption it uses and whether the average is fetched. It
 * then starts two streams: the user's own rating from stored briefcases and the target's average
 * from SocialProvider. Clicks go through handleRatingClick, which checks profile or login state
 * before openRatingFragment opens the rating screen in a ModalActivity. bindRating keeps the
 * latest average in mCurrentRating, which openRatingFragment passes on as the initial rating.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.fragments.RatingFragmentBuilder;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class RatingPanelController {

    private final SocialProvider mSocialProvider;
    private final ReactiveDataFacade mReactiveDataFacade;
    private final BriefcaseHelper mBriefcaseHelper;
    private final FlowUtils mFlowUtils;

    private final AppMetadataHelper mAppMetadataHelper;
    private final HubSettingsReactiveDataset mHubSettingsReactiveDataset;

    /**
     * Written by bindRating and read by openRatingFragment; volatile makes the latest write
     * visible to the reading thread. It stays null until bindRating first runs.
     */
    private volatile Rating mCurrentRating;

    /**
     * May be null. handleRatingClick chooses between two login paths on exactly that.
     */
    @EventId
    private final String eventId;

    public RatingPanelController(SocialProvider socialProvider, ReactiveDataFacade reactiveDataFacade,
                                 BriefcaseHelper briefcaseHelper, AppMetadataHelper appMetadataHelper,
                                 FlowUtils flowUtils, @EventId String eventId,
                                 HubSettingsReactiveDataset hubSettingsReactiveDataset) {
        mSocialProvider = socialProvider;
        mReactiveDataFacade = reactiveDataFacade;
        mBriefcaseHelper = briefcaseHelper;
        mAppMetadataHelper = appMetadataHelper;
        mFlowUtils = flowUtils;
        this.eventId = eventId;
        mHubSettingsReactiveDataset = hubSettingsReactiveDataset;
    }

    public Subscription bind(final View ratePanel,
                             final String targetId,
                             final String targetType,
                             final String contextId,
                             final String contextType,
                             final BaseAppActivity activity) {

        // Example: allowReview true, allowStars true, showAverage false gives hasReview and
        // hasRating true but hasAverage false. The panel then shows with its default caption, and
        // the stars layout is hidden.
        final HubSettings metadata = mHubSettingsReactiveDataset.get();
        final boolean hasReview = metadata.allowReview(contextId, contextType);
        final boolean hasRating = metadata.allowStars(contextId, contextType);
        final boolean hasAverage = hasRating && metadata.showAverage(contextId, contextType);

        final Subscription result;

        // If the app is not social, or neither reviews nor stars are allowed, the panel is hidden.
        // The empty Subscription keeps the return value non-null in that case.
        if (mAppMetadataHelper.isSocial() && (hasReview || hasRating)) {
            final Context context = ratePanel.getContext();

            final RatingViewHolder holder = new RatingViewHolder(ratePanel);

            // Stars only: the caption becomes rate with a leading star icon. Review only: it
            // becomes review. With both allowed, the layout's own caption stays.
            if (!hasReview) {
                holder.mRatingAndReviewTextView.setText(R.string.rate);
                holder.mRatingAndReviewTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_rating, 0, 0, 0);
            } else if (!hasRating) {
                holder.mRatingAndReviewTextView.setText(R.string.review);
            }

            // Click handling adds its subscriptions here too, so unsubscribing the returned value
            // also stops profile and login flows started by clicks. Once it is unsubscribed,
            // CompositeSubscription unsubscribes anything added later straight away.
            final CompositeSubscription compositeSubscription = new CompositeSubscription();

            result = compositeSubscription;

            ratePanel.setOnClickListener(view -> handleRatingClick(contextId, contextType, targetId,
                    targetType, activity, compositeSubscription, view));

            // shows the user's own rating of the target, if there is one
            compositeSubscription.add(
                    mBriefcaseHelper
                            .getBriefcaseObservable()
                            .flatMap(briefcases -> Observable.from(briefcases)
                                    .ofType(RatingBriefcase.class)
                                    .first(briefcase -> briefcase.attrs.targetId.equals(targetId))
                                    .map(briefcase -> briefcase.attrs.rate)
                                    .onErrorReturn(e -> null))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(myRating -> {
                                // first with a predicate errors when no briefcase matches
                                // targetId, and onErrorReturn turns that error into null. A
                                // missing rating therefore arrives here as null and the stream
                                // stays alive for later briefcase lists.
                                if (myRating != null) {
                                    holder.mYourRatingtTextView.setVisibility(View.VISIBLE);
                                    // intValue drops any fractional part of the stored rate.
                                    holder.mYourRatingtTextView.setText(
                                            context.getString(R.string.your_rating_d, myRating.intValue()));
                                } else {
                                    // INVISIBLE rather than GONE keeps the text's space in the
                                    // layout.
                                    holder.mYourRatingtTextView.setVisibility(View.INVISIBLE);
                                    holder.mYourRatingtTextView.setText("");
                                }
                            })
            );

            // A failed average fetch is only logged. bindRating does not run then, so
            // mCurrentRating keeps any earlier value.
            if (hasAverage) {
                compositeSubscription.add(
                        mSocialProvider.rating(targetId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(rating -> bindRating(holder, context, rating),
                                        t -> Timber.e(t, "can not fetch rating for %s %s", targetType, targetId))
                );
            } else {
                holder.mStarsLayout.setVisibility(View.GONE);
            }
        } else {
            ratePanel.setVisibility(View.GONE);
            result = rx.subscriptions.Subscriptions.empty();
        }

        return result;
    }

    /**
     * With no event id, the latest profile is read once: a present profile goes straight through,
     * and a missing one makes FlowUtils supply a login or complete-profile fragment. With an event
     * id, FlowUtils.loginedAction decides whether and when the action runs.
     */
    void handleRatingClick(final String contextId,
                           final String contextType,
                           final String targetId,
                           final String targetType,
                           final BaseAppActivity activity,
                           final CompositeSubscription compositeSubscription,
                           final View view) {
        final Action0 action = () -> openRatingFragment(contextId, contextType, targetId, targetType, activity);
        // without an event id the profile is resolved here before opening the rating screen
        if (eventId == null) {
            compositeSubscription.add(
                    mReactiveDataFacade.getProfileUpdates()
                            .first()
                            .flatMap(profile -> resolveProfileOrLogin(profile))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Action1<Pair<Profile, BaseAppFragment>>() {
                                        @Override
                                        public void call(Pair<Profile, BaseAppFragment> profileProfileFragmentPair) {
                                            handleProfileResult(profileProfileFragmentPair);
                                        }

                                        // A profile that is not banned, with no fragment, opens
                                        // the rating screen. A banned profile shows the banned
                                        // dialog. Any other pair, such as no profile with a
                                        // fragment from resolveProfileOrLogin, shows that
                                        // fragment.
                                        public void handleProfileResult(final Pair<Profile, BaseAppFragment> profileProfileFragmentPair) {
                                            boolean banned = false;
                                            Profile profile = profileProfileFragmentPair.first;
                                            if (profile != null) {
                                                banned = profile.isBanned;
                                            }
                                            BaseAppFragment completeProfileFragment = profileProfileFragmentPair.second;
                                            if (!banned && completeProfileFragment == null && profile != null) {
                                                action.call();
                                            } else if (banned) {
                                                FlowUtils.showBannedDialog(activity);
                                            } else {
                                                FlowUtils.showCreateProfileFragment(completeProfileFragment, activity);
                                            }
                                        }
                                    },
                                    new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            handleError(throwable);
                                        }

                                        public void handleError(Throwable t) {
                                            // Failures in the profile lookup or the login flow are
                                            // reported to the user rather than thrown.
                                            Utils.userError(activity, t, "Error", "login flow error");
                                        }
                                    }
                            )
            );
        } else {
            compositeSubscription.add(mFlowUtils.loginedAction(action, activity));
        }
    }

    /**
     * Builds the screen arguments from the four ids. A click made before any average has loaded
     * opens the screen without an initial rating.
     */
    void openRatingFragment(String contextId,
                            String contextType,
                            String targetId,
                            String targetType,
                            BaseAppActivity activity) {
        final RatingFragmentBuilder ratingFragmentBuilder = new RatingFragmentBuilder(
                contextId,
                contextType,
                targetId,
                targetType
        );
        activity.startActivity(ModalActivity.intent(
                activity,
                (mCurrentRating != null
                        ? ratingFragmentBuilder.initialRating(mCurrentRating)
                        : ratingFragmentBuilder).build()));
    }

    /**
     * Emits (profile, null) when a profile exists. Otherwise it emits (null, fragment) for each
     * fragment the login flow emits, so the profile side is set only in the first case.
     */
    Observable<Pair<Profile, BaseAppFragment>> resolveProfileOrLogin(final Profile profile) {
        return profile != null
                ? Observable.just(Pair.create(profile, (BaseAppFragment) null))
                : mFlowUtils.loginOrCompleteProfileFragment().map(fragment -> Pair.create((Profile) null, fragment));
    }

    /**
     * A count of 0 shows the be-first text. Any other count picks the plural form and formats it
     * with that count, so 1 and 12 can use different wording under the locale's plural rules. The
     * rating bar is made visible on every call.
     */
    void bindRating(final RatingViewHolder holder,
                    final Context context,
                    final Rating rating) {
        mCurrentRating = rating;

        holder.mRatingBar.setRating(rating.average);

        final int count = rating.ratesCount;
        holder.mRatingBar.setVisibility(View.VISIBLE);
        if (count == 0) {
            holder.mRatingCountTextView.setText(R.string.no_ratings_be_first);
        } else {
            holder.mRatingCountTextView.setText(
                    context.getResources().getQuantityString(
                            R.plurals.d_ratings,
                            rating.ratesCount,
                            rating.ratesCount));
        }
    }

    /**
     * Binds its five views from the panel when constructed, so the panel layout must contain all
     * five ids.
     */
    protected static class RatingViewHolder {

        @BindView(R.id.ratingBar)
        RatingBar mRatingBar;

        @BindView(R.id.stars_layout)
        View mStarsLayout;

        @BindView(R.id.rating_count_TextView)
        TextView mRatingCountTextView;

        @BindView(R.id.ratingAndReviewTextView)
        TextView mRatingAndReviewTextView;

        @BindView(R.id.your_ratingTextView)
        TextView mYourRatingtTextView;

        public RatingViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
