/*
 * Func1 bound to one SocialNetwork that maps each emitted Integer to
 * ImagePickFragment.loadNetworkProfile(network, value), so a stream of Integers becomes a stream
 * of that method's results.
 */
package com.brivivel.android.app.fragments;

final class NetworkIdFunc implements rx.functions.Func1 {
    private final com.androidsocialnetworks.lib.SocialNetwork network;

    private NetworkIdFunc(com.androidsocialnetworks.lib.SocialNetwork network) {
        this.network = network;
    }

    public static rx.functions.Func1 create(
            com.androidsocialnetworks.lib.SocialNetwork network) {
        return new NetworkIdFunc(network);
    }

    @Override
    public Object call(Object o) {
        return ImagePickFragment.loadNetworkProfile(network, (Integer) o);
    }
}
