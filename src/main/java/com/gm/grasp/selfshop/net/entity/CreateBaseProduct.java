/*
 * Groups the three records used to create a product: the product itself, one standard with its
 * prices, and one bar code for that standard. Each part is a separate nested bean with its own Id.
 * The links between the parts are plain long fields: ProductId on the standard and
 * BaseProductStandardId on the bar code. Nothing here copies one bean's Id into the next, so to
 * pair a product with Id 5 to its standard, the caller sets that standard's ProductId to 5 as
 * well.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * Unlike Coupon, neither this class nor its nested beans implements Serializable.
 */
public class CreateBaseProduct {

    /**
     * Each part starts as null. No constructor or check requires any of them, so a request can be
     * built with any of the three left unset.
     */
    private BaseProductBean BaseProduct;
    private BaseProductStandardBean BaseProductStandard;
    private BaseProductStandardBarCodeBean BaseProductStandardBarCode;

    public BaseProductBean getBaseProduct() {
        return BaseProduct;
    }

    public void setBaseProduct(BaseProductBean BaseProduct) {
        this.BaseProduct = BaseProduct;
    }

    public BaseProductStandardBean getBaseProductStandard() {
        return BaseProductStandard;
    }

    public void setBaseProductStandard(BaseProductStandardBean BaseProductStandard) {
        this.BaseProductStandard = BaseProductStandard;
    }

    public BaseProductStandardBarCodeBean getBaseProductStandardBarCode() {
        return BaseProductStandardBarCode;
    }

    public void setBaseProductStandardBarCode(BaseProductStandardBarCodeBean BaseProductStandardBarCode) {
        this.BaseProductStandardBarCode = BaseProductStandardBarCode;
    }

    /**
     * The product header: identity, category and brand, naming, pricing mode, and a set of boolean
     * options.
     */
    public static class BaseProductBean {

        /**
         * BrandId is a boxed Long and may be null, while ProductCategoryId is a primitive long
         * that falls back to 0 when unset.
         */
        private Long BrandId;
        private long Id;
        private long Sort;
        private long ProductCategoryId;
        private String Code;
        private String Name;
        private String PyCode;
        private String Spec;
        /**
         * An integer code stored unchanged; this class does not define its allowed values.
         */
        private int PricingMode;
        /**
         * All seven flags are primitives, so each reads false until its setter is called.
         */
        private boolean IsJoinMemberDiscount;
        private boolean IsJoinProject;
        private boolean IsAllowDiscount;
        private boolean IsAllowGive;
        private boolean IsAllowBargain;
        private boolean IsPoint;
        private boolean IsDoublePoint;

        /**
         * The is/set accessor pair gives the JavaBeans property joinMemberDiscount, not the field
         * name IsJoinMemberDiscount.
         */
        public boolean isJoinMemberDiscount() {
            return IsJoinMemberDiscount;
        }

        public void setJoinMemberDiscount(boolean joinMemberDiscount) {
            IsJoinMemberDiscount = joinMemberDiscount;
        }

        public boolean isJoinProject() {
            return IsJoinProject;
        }

        public void setJoinProject(boolean joinProject) {
            IsJoinProject = joinProject;
        }

        public boolean isAllowDiscount() {
            return IsAllowDiscount;
        }

        public void setAllowDiscount(boolean allowDiscount) {
            IsAllowDiscount = allowDiscount;
        }

        public boolean isAllowGive() {
            return IsAllowGive;
        }

        public void setAllowGive(boolean allowGive) {
            IsAllowGive = allowGive;
        }

        public boolean isAllowBargain() {
            return IsAllowBargain;
        }

        public void setAllowBargain(boolean allowBargain) {
            IsAllowBargain = allowBargain;
        }

        /**
         * isPoint and isDoublePoint are separate flags. Nothing here stops both from being true or
         * requires one for the other.
         */
        public boolean isPoint() {
            return IsPoint;
        }

        public void setPoint(boolean point) {
            IsPoint = point;
        }

        public boolean isDoublePoint() {
            return IsDoublePoint;
        }

        public void setDoublePoint(boolean doublePoint) {
            IsDoublePoint = doublePoint;
        }

        public Long getBrandId() {
            return BrandId;
        }

        public void setBrandId(Long BrandId) {
            this.BrandId = BrandId;
        }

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

        public long getProductCategoryId() {
            return ProductCategoryId;
        }

        public void setProductCategoryId(long ProductCategoryId) {
            this.ProductCategoryId = ProductCategoryId;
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

        public String getPyCode() {
            return PyCode;
        }

        public void setPyCode(String PyCode) {
            this.PyCode = PyCode;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public int getPricingMode() {
            return PricingMode;
        }

        public void setPricingMode(int PricingMode) {
            this.PricingMode = PricingMode;
        }
    }

    /**
     * One standard of the product, linked back to it by ProductId, with a conversion factor and
     * prices.
     */
    public static class BaseProductStandardBean {

        private long Id;
        private long ProductId;
        private String StandardName;
        /**
         * Stored as a double with no range check, so a relation of 0 or a negative value is
         * accepted.
         */
        private double StandardRelation;
        private double RetailPrice;
        /**
         * RetailPrice is a primitive that defaults to 0, while MemberPrice is a boxed Double that
         * can be null. This keeps "no member price" distinct from a member price of 0.
         */
        private Double MemberPrice;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public long getProductId() {
            return ProductId;
        }

        public void setProductId(long ProductId) {
            this.ProductId = ProductId;
        }

        public String getStandardName() {
            return StandardName;
        }

        public void setStandardName(String StandardName) {
            this.StandardName = StandardName;
        }

        public double getStandardRelation() {
            return StandardRelation;
        }

        public void setStandardRelation(double StandardRelation) {
            this.StandardRelation = StandardRelation;
        }

        public double getRetailPrice() {
            return RetailPrice;
        }

        public void setRetailPrice(double RetailPrice) {
            this.RetailPrice = RetailPrice;
        }

        /**
         * May return null, and unboxing that value into a double would throw NullPointerException.
         */
        public Double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(Double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }
    }

    /**
     * One bar code, which points at a standard through BaseProductStandardId, a value the caller
     * fills in.
     */
    public static class BaseProductStandardBarCodeBean {

        private long Id;
        private long BaseProductStandardId;
        /**
         * The bar code is a free string; no length, digit or check-digit rule is applied.
         */
        private String BarCode;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public long getBaseProductStandardId() {
            return BaseProductStandardId;
        }

        public void setBaseProductStandardId(long BaseProductStandardId) {
            this.BaseProductStandardId = BaseProductStandardId;
        }

        public String getBarCode() {
            return BarCode;
        }

        public void setBarCode(String BarCode) {
            this.BarCode = BarCode;
        }
    }
}
