/*
 * Lets the user type an event access code and opens the card of the event whose eventCode equals
 * it. onFindEventClick rejects empty input with a field error; otherwise it subscribes to the
 * event list updates and passes each emitted list to findEventByCode. On a match, findEventByCode
 * puts the events list and then that event's EventCardFragment into the activity and hides the
 * keyboard; with no match it shows "nothing found" on the field.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class EventCodeFragment extends BaseAppFragment implements AppStageInjectable {

    @BindView(R.id.enter_code)
    FloatLabelEditText mEnterCode;

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    public static EventCodeFragment newInstance() {
        return new EventCodeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enter_code;
    }

    @OnClick(R.id.find_event_button)
    public void onFindEventClick() {
        final String accessCode = mEnterCode.getText().toString();

        // TextUtils.isEmpty also rejects null, so an empty code never reaches the search.
        if (TextUtils.isEmpty(accessCode)) {
            mEnterCode.setError(getString(R.string.access_code_event_is_empty));
        } else {
            // findEventByCode runs for every list this stream emits while the subscription lasts,
            // not only the first, and each click adds another subscription.
            addUntilDestroyView(
                    reactiveDataFacade.getEventTuplesListUpdates()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tuples -> findEventByCode(accessCode, tuples), this::onFindEventError)
            );
        }
    }

    void findEventByCode(String accessCode, List<ReactiveDataFacade.EventCardTuple> tuples) {
        boolean isFound = false;
        for (ReactiveDataFacade.EventCardTuple card : tuples) {
            // Cards with a null or empty eventCode are skipped; matching is exact and
            // case-sensitive, so "abc" does not match a card coded "ABC".
            final boolean isEqual = !TextUtils.isEmpty(card.second.eventCode) &&
                    accessCode.equals(card.second.eventCode);

            if (isEqual) {
                isFound = true;

                // The list is switched in before the card, and the two calls pass different
                // boolean flags to switchContent.
                getBaseActivity().switchContent(EventsListFragment.newInstance(), true);
                final EventCardFragment fragment = EventCardFragment.newInstance(card.first.id);
                getBaseActivity().switchContent(fragment, false);

                Utils.hideKeyboard(getBaseActivity(), mEnterCode.getEditText());

                // The first matching card wins; later cards with the same code are never opened.
                break;
            }
        }

        if (!isFound) {
            mEnterCode.setError(getString(R.string.nothing_found));
        }
    }

    /**
     * Any stream error gives the same generic alert; the input field is left unchanged.
     */
    void onFindEventError(Throwable e) {
        Timber.e("ERROR", e);
        Utils.showAlert(getActivity(), getString(R.string.unknown_error));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.access_code_event);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
