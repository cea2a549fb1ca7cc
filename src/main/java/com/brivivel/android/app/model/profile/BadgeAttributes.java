package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * What a badge shows: name (first and last name joined), avatar url (icon), work and contact data,
 * and the hub tags the person picked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BadgeAttributes {

    /**
     * name arrives already joined, with firstName and lastName as its parts. icon is a url string,
     * not an Icon.
     */
    public String name;
    public String firstName;
    public String lastName;
    public String icon;
    public String position;
    public String company;
    public String email;
    public String phone;
    public String website;
    public String address;
    public String bio;
    public List<BadgeTag> tags;
}
