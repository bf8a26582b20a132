/*
 * Request body for searchScenic. Boxed fields stay null until their setter runs, so Gson's default
 * settings leave unset filters out of the JSON.
 */
package com.renvato.net.common.dto;

/**
 * Scenic spot query; a field left null puts no filter on the server.
 */
public class SearchScenicDto {
    private Boolean international;
    private String tag;
    private Integer pageIndex;
    private Integer pageSize;
    private Integer countryId;
    private Boolean userUpload;
    private String keyword;

    /**
     * Setters take primitives and autobox, so once set, a filter cannot be cleared back to null.
     */
    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
