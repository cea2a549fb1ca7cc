/*
 * Holds the byte array given at creation and, for each emitted Cipher, returns Utils.encrypt of
 * that array with the cipher; the array reference is stored, not copied.
 */
package com.brivivel.android.app.utils;

import javax.crypto.Cipher;

import rx.functions.Func1;

final class CipherBytesFunction implements Func1 {
    private final byte[] key;

    private CipherBytesFunction(byte[] key) {
        this.key = key;
    }

    public static Func1 create(byte[] key) {
        return new CipherBytesFunction(key);
    }

    @Override
    public Object call(Object o) {
        return Utils.encrypt(key, (Cipher) o);
    }
}
