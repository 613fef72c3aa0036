package com.gm.grasp.selfshop.net.entity;

/**
 * @des 批量退货（会员支付退款）的一项，MemberApi.payRefundBatch 的请求体元素
 * No caller in this app builds one or reads a field of it yet.
 */
public class PayRefundParam {
}
