/*
 * Captures a SocialPerson, a d_2 instance, a SocialProvider and a Jackson ObjectMapper, then maps
 * each emitted String, together with all four, through Utils.buildJwtFromSocialData and returns
 * its result.
 */
package com.brivivel.android.app.utils;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.functions.Func1;

final class SocialLoginFunction implements Func1 {
    private final SocialPerson person;
    private final com.androidsocialnetworks.lib.d_2 socialClient;
    private final SocialProvider provider;
    private final ObjectMapper mapper;

    private SocialLoginFunction(SocialPerson person, com.androidsocialnetworks.lib.d_2 socialClient, SocialProvider provider, ObjectMapper mapper) {
        this.person = person;
        this.socialClient = socialClient;
        this.provider = provider;
        this.mapper = mapper;
    }

    public static Func1 create(SocialPerson person, com.androidsocialnetworks.lib.d_2 socialClient, SocialProvider provider, ObjectMapper mapper) {
        return new SocialLoginFunction(person, socialClient, provider, mapper);
    }

    @Override
    public Object call(Object o) {
        // The incoming value must be a String or the cast throws ClassCastException; a null passes
        // the cast and reaches the helper unchanged.
        return Utils.buildJwtFromSocialData(person, socialClient, provider, mapper, (String) o);
    }
}
