/*
 * Maps an emitted javax.crypto.Cipher through Utils.initCipher, using the key bytes and algorithm
 * name captured at creation.
 */
package com.brivivel.android.app.utils;

import javax.crypto.Cipher;

import rx.functions.Func1;

final class CipherFunction implements Func1 {

    /**
     * Holds the caller's array reference, not a copy, so later changes to that array are seen by
     * each call.
     */
    private final byte[] key;
    private final String algorithm;

    private CipherFunction(byte[] key, String algorithm) {
        this.key = key;
        this.algorithm = algorithm;
    }

    public static Func1 create(byte[] key, String algorithm) {
        return new CipherFunction(key, algorithm);
    }

    @Override
    public Object call(Object o) {
        // Input that is not a Cipher fails the cast with ClassCastException.
        return Utils.initCipher(key, algorithm, (Cipher) o);
    }
}
