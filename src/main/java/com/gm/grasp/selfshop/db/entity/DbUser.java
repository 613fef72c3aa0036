/*
 * Holds one user's values as plain fields: names, a salt and password string pair, two discount
 * limits, a permission string and an all-rights flag. Getters and setters pass values through
 * unchanged. The class does not hash, compare or check any of them, so any such work falls to its
 * callers.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbUser {
    private Long Id;

    private String Name;

    private String UserName;

    /**
     * PosClientSalt and PosClientPassword are stored and returned exactly as given, and nothing
     * here combines the two.
     */
    private String PosClientSalt;

    private String PosClientPassword;

    /**
     * ProductMinDiscountPercent is an int and BillMaxDiscountTotal a double. No setter limits
     * their range, so negative or oversized values are kept as given.
     */
    private int ProductMinDiscountPercent;

    private double BillMaxDiscountTotal;

    /**
     * Permission is a single String, and the class does not split or parse it.
     */
    private String Permission;

    private boolean IsAllPosRight;

    /**
     * Name, UserName, PosClientSalt and PosClientPassword are four consecutive String parameters,
     * so a misordered call compiles and stores them in the wrong fields.
     */
    public DbUser(Long Id, String Name, String UserName, String PosClientSalt,
            String PosClientPassword, int ProductMinDiscountPercent,
            double BillMaxDiscountTotal, String Permission, boolean IsAllPosRight) {
        this.Id = Id;
        this.Name = Name;
        this.UserName = UserName;
        this.PosClientSalt = PosClientSalt;
        this.PosClientPassword = PosClientPassword;
        this.ProductMinDiscountPercent = ProductMinDiscountPercent;
        this.BillMaxDiscountTotal = BillMaxDiscountTotal;
        this.Permission = Permission;
        this.IsAllPosRight = IsAllPosRight;
    }

    public DbUser() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPosClientSalt() {
        return this.PosClientSalt;
    }

    public void setPosClientSalt(String PosClientSalt) {
        this.PosClientSalt = PosClientSalt;
    }

    public String getPosClientPassword() {
        return this.PosClientPassword;
    }

    public void setPosClientPassword(String PosClientPassword) {
        this.PosClientPassword = PosClientPassword;
    }

    public int getProductMinDiscountPercent() {
        return this.ProductMinDiscountPercent;
    }

    public void setProductMinDiscountPercent(int ProductMinDiscountPercent) {
        this.ProductMinDiscountPercent = ProductMinDiscountPercent;
    }

    public double getBillMaxDiscountTotal() {
        return this.BillMaxDiscountTotal;
    }

    public void setBillMaxDiscountTotal(double BillMaxDiscountTotal) {
        this.BillMaxDiscountTotal = BillMaxDiscountTotal;
    }

    public String getPermission() {
        return this.Permission;
    }

    public void setPermission(String Permission) {
        this.Permission = Permission;
    }

    public boolean getIsAllPosRight() {
        return this.IsAllPosRight;
    }

    public void setIsAllPosRight(boolean IsAllPosRight) {
        this.IsAllPosRight = IsAllPosRight;
    }
}
