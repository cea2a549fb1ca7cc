package com.brivivel.android.app.model;

import com.brivivel.android.app.model.timeline.TimeLineItem;

/**
 * One entry of an attendee's activity list.
 */
public interface AttendeeActivityItem extends TimeLineItem {
}
