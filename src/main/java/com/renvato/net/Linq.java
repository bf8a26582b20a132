package com.renvato.net;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A small query helper over a copy of a collection (null counts as empty).
 */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(Collection<T> collection) {
        // A copy: later changes to the source don't show here. Null counts as empty.
        return new Linq<>(collection == null ? new ArrayList<>() : new ArrayList<>(collection));
    }

    /**
     * Eager: function runs on every item now, in order, and null items are passed as they are.
     */
    public <R> Linq<R> map(Function<T, R> function) {
        List<R> mapped = new ArrayList<>();
        for (T item : items) {
            mapped.add(function.apply(item));
        }
        return new Linq<>(mapped);
    }

    /**
     * The first item, null when empty.
     */
    public T first() {
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Like java.util.function.Function, which minSdk 21 lacks.
     */
    public interface Function<T, R> {
        R apply(T t);
    }
}
