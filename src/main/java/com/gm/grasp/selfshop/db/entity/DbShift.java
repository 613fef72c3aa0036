/*
 * Holds one shift's values as plain fields behind getters and setters, with no logic tying them
 * together. BeginTime and EndTime are kept as strings and are never parsed or compared, so the
 * class does not check that the end follows the start.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbShift {

    private Long Id;

    private String ShiftKey;

    private Long UserId;

    private Long StoreId;

    private Long ClientPosBindId;

    /**
     * BeginTime and EndTime are stored as free-form Strings. Callers that need ordering or
     * durations must parse them in whatever format wrote them.
     */
    private String BeginTime;

    private String EndTime;

    /**
     * State and PettyCash are primitives that read 0 after the no-argument constructor, while the
     * Long identifiers read null.
     */
    private int State;

    private double PettyCash;

    /**
     * Assigns arguments positionally. UserId, StoreId and ClientPosBindId are consecutive Longs,
     * and BeginTime and EndTime are consecutive Strings, so swapping within either group compiles
     * and stores values in the wrong fields.
     */
    public DbShift(Long Id, String ShiftKey, Long UserId, Long StoreId,
            Long ClientPosBindId, String BeginTime, String EndTime, int State,
            double PettyCash) {
        this.Id = Id;
        this.ShiftKey = ShiftKey;
        this.UserId = UserId;
        this.StoreId = StoreId;
        this.ClientPosBindId = ClientPosBindId;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.State = State;
        this.PettyCash = PettyCash;
    }

    public DbShift() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getShiftKey() {
        return this.ShiftKey;
    }

    public void setShiftKey(String ShiftKey) {
        this.ShiftKey = ShiftKey;
    }

    public Long getUserId() {
        return this.UserId;
    }

    public void setUserId(Long UserId) {
        this.UserId = UserId;
    }

    public Long getStoreId() {
        return this.StoreId;
    }

    public void setStoreId(Long StoreId) {
        this.StoreId = StoreId;
    }

    public Long getClientPosBindId() {
        return this.ClientPosBindId;
    }

    public void setClientPosBindId(Long ClientPosBindId) {
        this.ClientPosBindId = ClientPosBindId;
    }

    public String getBeginTime() {
        return this.BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return this.EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getState() {
        return this.State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public double getPettyCash() {
        return this.PettyCash;
    }

    public void setPettyCash(double PettyCash) {
        this.PettyCash = PettyCash;
    }
}
