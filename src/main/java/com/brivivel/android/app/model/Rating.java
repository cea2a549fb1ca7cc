package com.brivivel.android.app.model;

import java.io.Serializable;

/**
 * Average star rating of a target and the number of rates it is made of. Serializable so it can be
 * passed as a fragment argument.
 */
public class Rating implements Serializable {

    /**
     * A new Rating holds average 0 over 0 rates until set.
     */
    public float average;
    public int ratesCount;
}
