/*
 * Carries the result of a login as two separate records: the store, in StoreBean, and the binding
 * of this machine to that store, in BindBean. The outer object only holds references to them, and
 * either stays null until its setter runs, so callers must check before reading through it. Both
 * nested beans keep their own copies of the store's location and phone fields, and nothing here
 * copies one into the other or keeps them in agreement. Every class in the file is a mutable
 * holder with one getter and one setter per field and no validation, so each read returns exactly
 * what the last setter stored.
 */
package com.gm.grasp.selfshop.net.entity;

public class LoginInfo {

    /**
     * Null until setStore is called; getStore returns the same reference it was given.
     */
    private StoreBean Store;

    /**
     * Same rule for the binding record: null until setManagePosBind is called.
     */
    private BindBean ManagePosBind;

    public StoreBean getStore() {
        return Store;
    }

    public void setStore(StoreBean store) {
        this.Store = store;
    }

    public BindBean getManagePosBind() {
        return ManagePosBind;
    }

    public void setManagePosBind(BindBean ManagePosBind) {
        this.ManagePosBind = ManagePosBind;
    }

    /**
     * Store record. Id, Sort and BusinessType are primitives, so an unset value reads as 0 rather
     * than null, while the String fields read as null until set.
     */
    public static class StoreBean {

        private long Id;
        private long Sort;
        private String Code;
        private String Name;
        private int BusinessType;
        private String Province;
        private String City;
        private String Zone;
        private String Address;
        /**
         * Opening and closing times are kept as plain strings; nothing parses or compares them, so
         * a close time earlier than the open time is stored unchanged.
         */
        private String OpenTime;
        private String CloseTime;
        private String StorePhone;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public long getSort() {
            return Sort;
        }

        public void setSort(long Sort) {
            this.Sort = Sort;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(int BusinessType) {
            this.BusinessType = BusinessType;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String Zone) {
            this.Zone = Zone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String OpenTime) {
            this.OpenTime = OpenTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }
    }

    /**
     * Binding record for one machine. Besides its own Id it carries StoreId and TenantId as
     * primitive longs, which read as 0 when absent, plus its own store name, code, location and
     * phone fields, held apart from StoreBean's.
     */
    public static class BindBean {

        private long Id;
        private long StoreId;
        private long TenantId;
        /**
         * Platform is a raw int; this class defines no allowed values and checks none.
         */
        private int Platform;
        private String MachineMac;
        private String MachineName;
        private String StoreName;
        private String StoreCode;
        private String Province;
        private String City;
        private String Zone;
        private String Address;
        private String StorePhone;
        private String PosCode;
        private String TenancyName;
        private String CompanyVersionName;
        /**
         * CompanyVersion and PayType each sit beside a separate name string that is stored
         * independently, so changing the number does not update CompanyVersionName or PayTypeName.
         */
        private int CompanyVersion;
        private int PayType;
        private String PayTypeName;
        /**
         * Pay settings stay here as one unparsed String; this class does not check that it is
         * well-formed JSON, and turning it into a structured value is left to the caller.
         */
        private String PayExtConfigJson;
        private String PayAccount;
        /**
         * Stored as a plain string, with no parsing.
         */
        private String BindTime;

        public String getCompanyVersionName() {
            return CompanyVersionName;
        }

        public void setCompanyVersionName(String companyVersionName) {
            CompanyVersionName = companyVersionName;
        }

        public int getCompanyVersion() {
            return CompanyVersion;
        }

        public void setCompanyVersion(int CompanyVersion) {
            this.CompanyVersion = CompanyVersion;
        }

        public String getPayExtConfigJson() {
            return PayExtConfigJson;
        }

        public void setPayExtConfigJson(String PayExtConfigJson) {
            this.PayExtConfigJson = PayExtConfigJson;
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

        public void setPayAccount(String PayAccount) {
            this.PayAccount = PayAccount;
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

        public void setStoreId(long storeId) {
            StoreId = storeId;
        }

        public int getPlatform() {
            return Platform;
        }

        public void setPlatform(int platform) {
            Platform = platform;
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

        public String getProvince() {
            return Province;
        }

        public void setProvince(String province) {
            Province = province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            Zone = zone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String storePhone) {
            StorePhone = storePhone;
        }

        public String getPosCode() {
            return PosCode;
        }

        public void setPosCode(String posCode) {
            PosCode = posCode;
        }

        public String getTenancyName() {
            return TenancyName;
        }

        public void setTenancyName(String tenancyName) {
            TenancyName = tenancyName;
        }

        /**
         * Structured holder for three pay settings. AllowEmptyMchEmpId is a Boolean object, not a
         * primitive, so it has three states: null when never set, TRUE or FALSE.
         */
        public static class PayExtConfig {
            private String MchProjectNo;
            private String PrivateKey;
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

            /**
             * Returns the wrapper as stored, possibly null; unboxing it into a boolean throws
             * NullPointerException when it is null, while Boolean.TRUE.equals(value) treats null
             * as false.
             */
            public Boolean getAllowEmptyMchEmpId() {
                return AllowEmptyMchEmpId;
            }

            public void setAllowEmptyMchEmpId(Boolean allowEmptyMchEmpId) {
                AllowEmptyMchEmpId = allowEmptyMchEmpId;
            }
        }
    }
}
