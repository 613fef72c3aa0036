/*
 * Holds one shift record: a string key, user, store and device ids, a cash amount, and begin and
 * end times kept as unparsed strings.
 */
package com.gm.grasp.selfshop.net.entity;

// 网络交互 相关实体类

public class Shift {

    private String ShiftKey; //班次编码
    /**
     * These ids are primitive longs, so an unset id reads as 0 rather than null, unlike the Long
     * ids on ServerBill.
     */
    private long UserId;   //当前登录的用户名Id
    private long StoreId; //门店Id
    private long ClientPosBindId;  //设备Id
    private double PettyCash;  //零钱（备用金）
    /**
     * Both times stay null until set. Nothing here parses them or checks that BeginTime comes
     * before EndTime.
     */
    private String BeginTime;//开班时间
    private String EndTime; //收班时间

    public String getShiftKey() {
        return ShiftKey;
    }

    public void setShiftKey(String shiftKey) {
        ShiftKey = shiftKey;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public long getStoreId() {
        return StoreId;
    }

    public void setStoreId(long storeId) {
        StoreId = storeId;
    }

    public long getClientPosBindId() {
        return ClientPosBindId;
    }

    public void setClientPosBindId(long clientPosBindId) {
        ClientPosBindId = clientPosBindId;
    }

    public double getPettyCash() {
        return PettyCash;
    }

    public void setPettyCash(double pettyCash) {
        PettyCash = pettyCash;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
