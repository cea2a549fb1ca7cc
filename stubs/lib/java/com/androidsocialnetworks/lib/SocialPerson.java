package com.androidsocialnetworks.lib;

/**
 * Stand-in for the person a social network signs in, from the social sign-in library, which is not
 * served: the fields the app reads.
 */
public class SocialPerson {
    public String id;
    public String name;
    public String email;
    public String avatarURL;
    public String profileURL;
}
