package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageListResponse;
import com.brivivel.android.app.providers.ItemStreamer;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * All chat messages sent to or from the user's badge, newest first, paged by message cursor like
 * the timeline.
 */
@AppStageScope
public class ChatReactiveDataset extends ReactiveDataset<List<Message>> {

    @Inject
    public ChatReactiveDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        // The streamer's updatable does the cursor paging through chatFetch. The cached copy is
        // read back as an ArrayList of Message.
        super(engine, "chat", mapper.getTypeFactory().constructCollectionType(ArrayList.class, Message.class),
                ItemStreamer.<Message, MessageListResponse>createStreamer(socialProvider::chatFetch).getUpdatable());
    }

    /**
     * Loads the messages from one cursor down to another into the cached list; see
     * ItemStreamer.applyAction for how from, to and limit combine.
     */
    public Observable<List<Message>> update(String fromCursor, String toCursor, int limit) {
        // The LoadAction goes to the engine as this update's argument, unlike update(), which
        // passes none.
        return mEngine.update(mKey, new ItemStreamer.LoadAction(fromCursor, toCursor, limit));
    }
}
