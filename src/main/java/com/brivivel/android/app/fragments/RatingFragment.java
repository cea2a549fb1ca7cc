/*
 * onViewCreated reads the hub settings once and shows the stars and the review field only where
 * they allow. Where averages are allowed, it shows initialRating at once and then each rating
 * fetched for the target. It also searches the first briefcase emission for a RatingBriefcase of
 * this target and fills the inputs from it. sendRating builds a RatingBriefcase from the visible,
 * filled inputs, disables sending and saves it on the server. onBriefcaseLoaded stores it locally
 * and closes the activity, while onRatingError reports the failure and makes sending possible
 * again.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Rates a target (a session) with stars and a review, as far as the hub settings of its context
 * allow. The rating is sent to the server and, once taken, kept in the briefcase, from which the
 * screen shows it again; the target's average is shown where the settings allow it.
 */
public class RatingFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Set from the arguments by RatingFragmentBuilder.injectArguments; contextId and contextType
     * pick the hub settings, and targetId the rated item.
     */
    String contextId;
    String contextType;
    String targetId;
    String targetType;
    Rating initialRating;

    /**
     * Injected fields, package-visible so RatingFragment_MembersInjector can assign them;
     * onViewCreated needs them set.
     */
    SocialProvider socialProvider;
    BriefcaseHelper briefcaseHelper;
    HubSettingsReactiveDataset hubSettingsDataset;
    /**
     * Written into every RatingBriefcase this screen sends.
     */
    String briefcaseEventId;

    /**
     * Found in onViewCreated; null before it runs.
     */
    private TextView mAverage;
    private RatingBar mStars;
    private EditText mReview;
    private View mSend;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rating;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAverage = (TextView) view.findViewById(R.id.rating_average);
        mStars = (RatingBar) view.findViewById(R.id.rating_stars);
        mReview = (EditText) view.findViewById(R.id.rating_review);
        mSend = view.findViewById(R.id.rating_send);
        mSend.setOnClickListener(v -> sendRating());

        // Read once: a null result hides the stars and the review field and skips the average. A
        // later change to the settings is not applied to this view.
        final HubSettings settings = hubSettingsDataset.get();
        mStars.setVisibility(settings != null && settings.allowStars(contextId, contextType) ? View.VISIBLE : View.GONE);
        mReview.setVisibility(settings != null && settings.allowReview(contextId, contextType) ? View.VISIBLE : View.GONE);
        if (settings != null && settings.showAverage(contextId, contextType)) {
            // The average passed in the arguments shows before the fetch answers.
            if (initialRating != null) {
                onRatingReceived(initialRating);
            }
            // A failed fetch only logs a warning and leaves whatever initialRating showed.
            addUntilDestroyView(socialProvider.rating(targetId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RatingResultAction.create(this),
                            throwable -> Timber.w(throwable, "no average rating of %s", targetId)));
        }

        // the user's own earlier rating of the target, if the briefcase has one
        addUntilDestroyView(briefcaseHelper.getBriefcaseObservable()
                .first()
                .flatMap(briefcases -> Observable.from(briefcases)
                        .ofType(RatingBriefcase.class)
                        .first(briefcase -> targetId.equals(briefcase.attrs.targetId)))
                .map(RatingBriefcaseFunc.create(this))
                .onErrorReturn(RatingErrorFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOwnRating));
    }

    /**
     * Returns the attrs typed as Object, the same type showOwnRating takes and the error fallback
     * returns.
     */
    Object mapBriefcase(RatingBriefcase ratingBriefcase) {
        return ratingBriefcase.attrs;
    }

    /**
     * No earlier rating: nothing to show.
     */
    static Object ratingErrorFallback(Throwable throwable) {
        // showOwnRating skips null, so the inputs stay empty.
        return null;
    }

    void showOwnRating(Object attrs) {
        // Null means no earlier rating was found; the inputs keep what they have.
        if (attrs != null) {
            final RatingBriefcase.RatingAttrs rating = (RatingBriefcase.RatingAttrs) attrs;
            // A missing rate shows as zero stars.
            mStars.setRating(rating.rate != null ? rating.rate : 0);
            mReview.setText(rating.review);
        }
    }

    void onRatingReceived(Rating rating) {
        mAverage.setVisibility(View.VISIBLE);
        // With no ratings yet, an invitation replaces the average.
        if (rating.ratesCount == 0) {
            mAverage.setText(R.string.no_ratings_be_first);
        } else {
            // For example, an average of 4.5 from 3 ratings fills the format with 4.5 and the
            // plural text for 3.
            mAverage.setText(getString(R.string.rating_average, rating.average,
                    getResources().getQuantityString(R.plurals.d_ratings, rating.ratesCount, rating.ratesCount)));
        }
    }

    void sendRating() {
        // The bar's float value is rounded to whole stars; for example, 3.5 becomes 4.
        final int stars = Math.round(mStars.getRating());
        final String review = mReview.getText().toString().trim();
        // Stars are sent only if the bar is visible and above zero, and a review only if it is
        // visible and not blank after trimming; otherwise that part is null.
        final RatingBriefcase briefcase = new RatingBriefcase(briefcaseEventId, targetId, targetType,
                mStars.getVisibility() == View.VISIBLE && stars > 0 ? stars : null,
                mReview.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(review) ? review : null);
        // Disabled until the save ends, so a second tap cannot send again; resetRating turns it
        // back on.
        mSend.setEnabled(false);
        // The save result is replaced by the briefcase itself, so the success handler receives
        // what was sent.
        addUntilDestroyView(socialProvider.briefcaseSave(briefcase)
                .map(idRev -> briefcase)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RatingBriefcaseAction.create(this), RatingErrorAction.create(this)));
    }

    /**
     * The server took the rating: it is kept in the briefcase (which saves it once more, over the
     * same id) and the screen closes.
     */
    void onBriefcaseLoaded(RatingBriefcase ratingBriefcase) {
        // Stored locally after the server accepts it, so the next visit to this screen finds it in
        // the briefcase.
        briefcaseHelper.saveLocal(ratingBriefcase);
        Toast.makeText(getActivity(), R.string.rating_sent, Toast.LENGTH_SHORT).show();
        // Closes the whole activity, not only this fragment.
        getActivity().finish();
    }

    void onRatingError(Throwable throwable) {
        // Shows the failure to the user and logs it with the target id.
        Utils.userError(getActivity(), throwable, getString(R.string.rating_not_sent), "rating of %s not sent", targetId);
        // Re-enabling is posted to the view's queue, so it runs after this handler returns.
        getView().post(RatingResetRunnable.create(this));
    }

    /**
     * The rating can be sent again.
     */
    void resetRating() {
        // The only place that enables sending again after a failure.
        mSend.setEnabled(true);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.rate_and_review);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // Fills the injected fields that onViewCreated uses, so this must run before the view is
        // created.
        appStageComponent.inject(this);
    }
}
