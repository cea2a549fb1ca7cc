package com.brivivel.android.app.model.features.guide;

import java.util.HashMap;
import java.util.List;

/**
 * The user's personal schedules: the ids of the sessions in it, by schedule feature id.
 */
public class PersonalSchedulesResponse extends HashMap<String, List<String>> {
}
