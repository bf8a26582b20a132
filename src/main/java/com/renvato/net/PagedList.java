package com.renvato.net;

import java.util.List;

/**
 * One page of a server list: content of page pageIndex (0-based), total items over all pages.
 */
public class PagedList<T> {
    private List<T> content;
    private int pageIndex;
    private int pageSize;
    private int total;

    /**
     * Null when the server sends no content.
     */
    public List<T> getContent() {
        return content;
    }
}
