package com.brivivel.android.app.fragments;

/**
 * Maps an Integer id to a profile load on the captured network.
 */
final class NetworkIdFunc implements rx.c.e_2 {
    private final com.androidsocialnetworks.lib.d_2 network;

    private NetworkIdFunc(com.androidsocialnetworks.lib.d_2 network) {
        this.network = network;
    }

    public static rx.c.e_2 create(
            com.androidsocialnetworks.lib.d_2 network) {
        return new NetworkIdFunc(network);
    }

    @Override
    public Object call(Object o) {
        // A null input makes unboxing this Integer throw NullPointerException if
        // loadNetworkProfile takes an int.
        return ImagePickFragment.loadNetworkProfile(network, (Integer) o);
    }
}
