/*
 * Holds one user's name, ids, POS client credential strings, permission string and discount limits
 * as a plain record; no method checks, hashes or compares any of them.
 */
package com.gm.grasp.selfshop.net.entity;

public class User {

    private String Name;
    /**
     * IsAllPosRight is exposed through both isAllPosRight and getAllPosRight, which return the
     * same field. Either accessor gives the same answer, and setAllPosRight changes what both
     * return.
     */
    private boolean IsAllPosRight;
    private Long Id;
    private String UserName;
    /**
     * Salt and password are stored and returned as plain strings; nothing in this class combines
     * them or verifies a login.
     */
    private String PosClientSalt;
    private String PosClientPassword;
    /**
     * Permission is a single String, not a list, and nothing here splits it into separate rights.
     */
    private String Permission;
    /**
     * BillMaxDiscountTotal is a double and ProductMinDiscountPercent is an int, and neither is
     * range-checked. The int cannot hold a fraction, so a value such as 85.5 cannot be stored
     * there.
     */
    private double BillMaxDiscountTotal;
    private int ProductMinDiscountPercent;

    public int getProductMinDiscountPercent() {
        return ProductMinDiscountPercent;
    }

    public void setProductMinDiscountPercent(int productMinDiscountPercent) {
        ProductMinDiscountPercent = productMinDiscountPercent;
    }

    public double getBillMaxDiscountTotal() {
        return BillMaxDiscountTotal;
    }

    public void setBillMaxDiscountTotal(double billMaxDiscountTotal) {
        BillMaxDiscountTotal = billMaxDiscountTotal;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isAllPosRight() {
        return IsAllPosRight;
    }

    public boolean getAllPosRight() {
        return IsAllPosRight;
    }

    public void setAllPosRight(boolean allPosRight) {
        IsAllPosRight = allPosRight;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPosClientSalt() {
        return PosClientSalt;
    }

    public void setPosClientSalt(String PosClientSalt) {
        this.PosClientSalt = PosClientSalt;
    }

    public String getPosClientPassword() {
        return PosClientPassword;
    }

    public void setPosClientPassword(String PosClientPassword) {
        this.PosClientPassword = PosClientPassword;
    }

    public String getPermission() {
        return Permission;
    }

    public void setPermission(String Permission) {
        this.Permission = Permission;
    }
}
