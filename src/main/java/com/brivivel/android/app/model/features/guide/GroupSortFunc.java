/*
 * A stateless singleton that orders groups by name and keeps the group with id "id_uncategorized"
 * after every other group.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Group;

import rx.functions.Func2;

/**
 * Sort groups moving uncategorized to the bottom of the list.
 */
final class GroupSortFunc implements Func2<Group, Group, Integer> {

    private final static GroupSortFunc INSTANCE = new GroupSortFunc();

    private GroupSortFunc() {
    }

    public static Func2<Group, Group, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(Group a, Group b) {
        // Example: ("id_uncategorized", X) gives 1 and (X, "id_uncategorized") gives -1. Otherwise
        // names compare with String.compareTo, which is case-sensitive, so "Zoo" sorts before
        // "art".
        return a.id.equals("id_uncategorized") ? 1 : (
                b.id.equals("id_uncategorized") ? -1 : a.name.compareTo(b.name)
        );
    }
}
