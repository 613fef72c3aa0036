/*
 * Holds one payment method's totals for a cashier summary: original, refunded and final amounts
 * and a percentage. All values are stored as given, with no arithmetic between them.
 */
package com.gm.grasp.selfshop.net.entity;

public class CashierStatistics {
    /**
     * 支付方式Id
     */
    private Long PaymentWayId;
    /**
     * 支付方式名称
     */
    private String PaymentWayName;
    /**
     * 原金额合计
     */
    private double OriginalTotal;
    /**
     * 退款金额合计
     */
    private double RefundTotal;
    /**
     * 实付金额合计
     */
    private double FinalTotal;
    /**
     * 比例
     */
    private double Percent;

    /**
     * Returns null when the id was never set, because the field is a boxed Long, and unboxing that
     * null to a long would throw.
     */
    public Long getPaymentWayId() {
        return PaymentWayId;
    }

    public void setPaymentWayId(Long paymentWayId) {
        PaymentWayId = paymentWayId;
    }

    public String getPaymentWayName() {
        return PaymentWayName;
    }

    public void setPaymentWayName(String paymentWayName) {
        PaymentWayName = paymentWayName;
    }

    /**
     * Amounts are doubles, so binary rounding applies; for example, 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    public double getOriginalTotal() {
        return OriginalTotal;
    }

    public void setOriginalTotal(double originalTotal) {
        OriginalTotal = originalTotal;
    }

    public double getRefundTotal() {
        return RefundTotal;
    }

    public void setRefundTotal(double refundTotal) {
        RefundTotal = refundTotal;
    }

    public double getFinalTotal() {
        return FinalTotal;
    }

    public void setFinalTotal(double finalTotal) {
        FinalTotal = finalTotal;
    }

    /**
     * Returned as stored; nothing here computes it from the totals.
     */
    public double getPercent() {
        return Percent;
    }

    public void setPercent(double percent) {
        Percent = percent;
    }
}
