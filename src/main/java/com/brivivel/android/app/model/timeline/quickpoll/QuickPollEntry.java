package com.brivivel.android.app.model.timeline.quickpoll;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A quick poll: the question, its options and the votes per option (stat, keyed by the one-based
 * option number). voted is the local user's one-based choice, 0 when not voted; votedAt is the
 * local time of a vote made in this run. status is "draft" or "published".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuickPollEntry {

    public String id;
    public String status;
    public Hidden hidden;
    public Date createdAt;
    public String question;
    public List<String> options;
    public boolean isPublic;
    /**
     * Keys are one-based: the first option's votes are at stat.get(1).
     */
    public Map<Integer, Integer> stat;
    public int votes;
    /**
     * 0 means not voted; 2 means the second option.
     */
    public int voted;
    /**
     * Stays 0 for votes loaded from the server; only a vote made in this run sets it.
     */
    public long votedAt;
}
