/*
 * One product line of a pay request: name, unit price in cents and quantity, set once by the
 * constructor and only read afterwards. With price 250 and qty 3, the line covers 750 cents.
 */
package com.gm.grasp.selfshop.pay.spp_pay.model;

/**
 * 订单商品明细，price 为单价（分）
 */
public class MerDetailDO {
    private String productName;
    private int price;
    private int qty;

    public MerDetailDO(String productName, int price, int qty) {
        this.productName = productName;
        this.price = price;
        this.qty = qty;
    }

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    @Override
    public String toString() {
        return "MerDetailDO{" + "productName=" + productName + ", price=" + price + ", qty=" + qty + "}";
    }
}
