/*
 * Carries one binding record as a mutable bean: company version, payment type and account, tenant,
 * store and machine identity, POS code, bind time, and a payment extension config kept as a raw
 * JSON string. Each setter stores its argument unchanged with no checks, so each getter returns
 * exactly what was last set or the type default. The nested PayExtConfig describes extension
 * settings as typed fields, but nothing in this class converts PayExtConfigJson into it.
 */
package com.gm.grasp.selfshop.net.entity;

public class BindData {

    /**
     * Numeric codes such as CompanyVersion, PayType and Platform come with separate name strings,
     * and nothing here keeps a code and its name in step.
     */
    private int CompanyVersion;
    private String CompanyVersionName;
    private int PayType;
    private String PayTypeName;
    private String PayAccount;
    /**
     * Ids are primitive longs, so an unset Id, TenantId or StoreId reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private long Id;
    private long TenantId;
    private long StoreId;
    private int Platform;
    private String MachineMac;
    private String MachineName;
    private String PosCode;
    /**
     * Held as a string, with no date parsing or format check.
     */
    private String BindTime;
    private String StoreName;
    private String StoreCode;
    private String TenancyName;
    /**
     * Stored as text; a caller that wants typed values must parse it itself, for example into
     * PayExtConfig.
     */
    private String PayExtConfigJson;

    public int getCompanyVersion() {
        return CompanyVersion;
    }

    public void setCompanyVersion(int CompanyVersion) {
        this.CompanyVersion = CompanyVersion;
    }

    public String getCompanyVersionName() {
        return CompanyVersionName;
    }

    public void setCompanyVersionName(String CompanyVersionName) {
        this.CompanyVersionName = CompanyVersionName;
    }

    public String getPayExtConfigJson() {
        return PayExtConfigJson;
    }

    public void setPayExtConfigJson(String payExtConfigJson) {
        PayExtConfigJson = payExtConfigJson;

    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String PayTypeName) {
        this.PayTypeName = PayTypeName;
    }

    public String getPayAccount() {
        return PayAccount;
    }

    public void setPayAccount(String payAccount) {
        PayAccount = payAccount;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getTenantId() {
        return TenantId;
    }

    public void setTenantId(long TenantId) {
        this.TenantId = TenantId;
    }

    public long getStoreId() {
        return StoreId;
    }

    public void setStoreId(long StoreId) {
        this.StoreId = StoreId;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int Platform) {
        this.Platform = Platform;
    }

    public String getMachineMac() {
        return MachineMac;
    }

    public void setMachineMac(String MachineMac) {
        this.MachineMac = MachineMac;
    }

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String MachineName) {
        this.MachineName = MachineName;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getBindTime() {
        return BindTime;
    }

    public void setBindTime(String BindTime) {
        this.BindTime = BindTime;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getTenancyName() {
        return TenancyName;
    }

    public void setTenancyName(String tenancyName) {
        TenancyName = tenancyName;
    }

    /**
     * Typed form of the payment extension settings; as a static nested class it needs no enclosing
     * BindData instance.
     */
    public static class PayExtConfig {

        private String MchProjectNo;
        private String PrivateKey;
        /**
         * A boxed Boolean, so it can be null as well as true or false, and unboxing a null value
         * throws NullPointerException.
         */
        private Boolean AllowEmptyMchEmpId;

        public String getMchProjectNo() {
            return MchProjectNo;
        }

        public void setMchProjectNo(String mchProjectNo) {
            MchProjectNo = mchProjectNo;
        }

        public String getPrivateKey() {
            return PrivateKey;
        }

        public void setPrivateKey(String privateKey) {
            PrivateKey = privateKey;
        }

        public Boolean getAllowEmptyMchEmpId() {
            return AllowEmptyMchEmpId;
        }

        public void setAllowEmptyMchEmpId(Boolean allowEmptyMchEmpId) {
            AllowEmptyMchEmpId = allowEmptyMchEmpId;
        }
    }
}
