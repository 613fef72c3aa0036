/*
 * Holds one day's sales summary: the date as text, the original, final and discount totals, the
 * bill count and the average bill amount. Each value is stored exactly as set.
 */
package com.gm.grasp.selfshop.net.entity;

public class DailyReport {
    /**
     * 日期
     */
    private String Date;
    /**
     * 原金额合计
     */
    private double OriginalTotal;
    /**
     * 实付金额合计
     */
    private double FinalTotal;
    /**
     * 优惠金额合计
     */
    private double DiscountTotal;
    /**
     * 账单数量
     */
    private int BillCount;
    /**
     * 账单平均金额
     */
    private double BillAvgPrice;

    public String getDate() {
        return Date;
    }

    /**
     * The field Date is a String, and because java.util.Date is not imported, the name does not
     * clash with that class here.
     */
    public void setDate(String date) {
        Date = date;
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

    public int getBillCount() {
        return BillCount;
    }

    public void setBillCount(int billCount) {
        BillCount = billCount;
    }

    /**
     * Stored as given rather than computed. Nothing here divides a total by BillCount, so a
     * BillCount of 0 causes no division in this class.
     */
    public double getBillAvgPrice() {
        return BillAvgPrice;
    }

    public void setBillAvgPrice(double billAvgPrice) {
        BillAvgPrice = billAvgPrice;
    }
}
