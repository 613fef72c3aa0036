/*
 * Pairs a nullable Long TotalCount with a list of ServerBill records, and nothing ties the two
 * together, so TotalCount can be 120 while Items holds 20.
 */
package com.gm.grasp.selfshop.net.entity;

import java.util.List;

public class ServerBillList {

    private Long TotalCount;
    private List<ServerBill> Items;

    public Long getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Long totalCount) {
        TotalCount = totalCount;
    }

    public List<ServerBill> getItems() {
        return Items;
    }

    public void setItems(List<ServerBill> items) {
        Items = items;
    }
}
