package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A booth of an exhibitor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Booth {

    public String id;
    public String name;
}
