/*
 * A product on sale: its id for createOrder, its name, its price and the features it grants.
 */
package com.renvato.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

public class ProductVO {
    private int id;
    private String name;
    /**
     * BigDecimal keeps the parsed price exact.
     */
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
