/*
 * Mutable holder for one row of sales figures for a product and standard. It holds category,
 * product and standard ids with their codes and names, plus a sales count and three money totals.
 * Fields are only stored and returned; no total is computed here or checked against another.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * Description :
 * ProductCategoryId	Long	Y	商品类别id
 * ProductCategoryName	String	Y	商品类别名称
 * ProductId	Long	Y	商品id
 * ProductCode	String	Y	商品编号
 * ProductName	String	Y	商品名称
 * StandardId	Long	Y	商品标准id
 * StandardName	String	Y	商品标准名称
 * SalesCount	Double	Y	销售数量
 * OriginalTotal	Double	Y	原总金额
 * FinalTotal	Double	Y	消费总金额
 * DiscountTotal	Double	Y	优惠总金额
 */

public class ProductSaleRanking {
    /**
     * The three ids are boxed Long, so a row may carry null for any of them; unboxing such a
     * getter's result into a long throws NullPointerException.
     */
    private Long ProductCategoryId;
    private String ProductCategoryName;
    private Long ProductId;
    private String ProductCode;
    private String ProductName;
    private Long StandardId;
    private String StandardName;
    /**
     * The count and totals are primitive doubles, so a missing value reads as 0.0, never null;
     * SalesCount can hold fractional quantities such as 1.5.
     */
    private double SalesCount;
    private double OriginalTotal;
    /**
     * FinalTotal and DiscountTotal are set separately, and nothing here derives either one from
     * OriginalTotal, so a caller must fill each one itself.
     */
    private double FinalTotal;
    private double DiscountTotal;

    public Long getProductCategoryId() {
        return ProductCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        ProductCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return ProductCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        ProductCategoryName = productCategoryName;
    }

    public Long getProductId() {
        return ProductId;
    }

    public void setProductId(Long productId) {
        ProductId = productId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public Long getStandardId() {
        return StandardId;
    }

    public void setStandardId(Long standardId) {
        StandardId = standardId;
    }

    public String getStandardName() {
        return StandardName;
    }

    public void setStandardName(String standardName) {
        StandardName = standardName;
    }

    public double getSalesCount() {
        return SalesCount;
    }

    public void setSalesCount(double salesCount) {
        SalesCount = salesCount;
    }

    public double getOriginalTotal() {
        return OriginalTotal;
    }

    public void setOriginalTotal(double originalTotal) {
        OriginalTotal = originalTotal;
    }

    public double getFinalTotal() {
        return FinalTotal;
    }

    public void setFinalTotal(double finalTotal) {
        FinalTotal = finalTotal;
    }

    public double getDiscountTotal() {
        return DiscountTotal;
    }

    public void setDiscountTotal(double discountTotal) {
        DiscountTotal = discountTotal;
    }
}
