/*
 * Holds three values of any types in final public fields, set once through the constructor or
 * through create, which lets the compiler infer the types.
 */
package com.brivivel.android.app.utils;

/**
 * Three values kept together, as Pair keeps two.
 */
public class Triple<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <F, S, T> Triple<F, S, T> create(F first, S second, T third) {
        return new Triple<>(first, second, third);
    }
}
