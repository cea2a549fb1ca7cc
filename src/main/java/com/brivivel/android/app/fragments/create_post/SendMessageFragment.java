/*
 * Adds an options menu whose tweet item moves the draft text to a new tweet screen. It also makes
 * the picture tappable, so another one can be chosen through the base class's picker. On send it
 * creates a photo when a picture is set and a plain post otherwise, each with new empty
 * collections and a null argument.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.guide.NewTweetFragment;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A new post of the timeline, or a new photo when it starts with a picture; a tap on the picture
 * chooses another one.
 */
public class SendMessageFragment extends BaseMessageFragment {

    public static SendMessageFragment newInstance(Uri imageUri) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, imageUri);
        final SendMessageFragment fragment = new SendMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the tweet item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super, which has already looked up mImage; the picture is only tappable
        // while it is visible.
        mImage.setOnClickListener(v -> pickImage());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.send_message, menu);
    }

    /**
     * Tweet: the text written so far goes to a new tweet instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_tweet) {
            // The untrimmed text moves to the tweet screen, and any picture is left behind.
            getBaseActivity().switchContent(NewTweetFragment.newInstance(mMessage.getText().toString()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    void send(LocalTimelineManager manager, String text) {
        // The choice follows the current picture, not the arguments. A screen opened with a
        // picture that was then removed sends a plain post.
        if (mImageUri != null) {
            manager.createPhoto(text, mImageUri, new ArrayList<>(), null, new HashMap<>());
        } else {
            manager.createPost(text, new ArrayList<>(), null, new HashMap<>());
        }
    }

    @Override
    public String getTitle(Context context) {
        // The title follows the picture given at creation, not the current one.
        return context.getString(getArguments().getParcelable(ARG_IMAGE) != null ? R.string.new_photo : R.string.new_message);
    }
}
