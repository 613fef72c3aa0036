/*
 * Holds one product record as plain fields: identifiers and names, quantities, several price
 * fields, totals and yes/no flags. Each field has a getter and setter that store or return the
 * value unchanged. The class computes nothing, so quantities, prices and totals agree with each
 * other only if the caller keeps them in step. Objects come either from the no-argument
 * constructor plus setters or from the all-fields constructor. clone yields a field-by-field copy,
 * which lets a caller alter one record without touching the instance it was copied from.
 */
package com.gm.grasp.selfshop.db.entity;

/**
 * Cloneable must stay on the declaration; without it, super.clone() in clone throws
 * CloneNotSupportedException.
 */
public class DbScProduct implements Cloneable {
    private Long Id;

    /**
     * ProductGuid and OriginalProductGuid are separate strings, and nothing here links them or
     * fills one from the other.
     */
    private String ProductGuid;

    private String OriginalProductGuid;

    private Long ProductId;

    private Long StandardId;

    private String ProductName;

    private String ProductCode;

    private String StandardName;

    private Long CategoryId;

    private String CategoryName;

    private String BillNumber;

    private Long BusinessManId;

    private String BusinessManName;

    /**
     * Quantities are doubles rather than ints, so fractional values are stored as given. No setter
     * checks that Qty stays within MaxQty or that BackQty is at most Qty.
     */
    private double Qty;

    private double BackQty;

    private double MaxQty;

    private boolean IsGift;

    private int PreferType;

    /**
     * There are five independent VipPrice fields, and the class never chooses between them. Their
     * accessors sit in two places: VipPrice with the other prices, and VipPrice2 to VipPrice5 at
     * the end of the class.
     */
    private double VipPrice;

    private double VipPrice2;

    private double VipPrice3;

    private double VipPrice4;

    private double VipPrice5;

    private double ServerPrice;

    private double OriginalPrice;

    private double FinalPrice;

    /**
     * Nothing recomputes the totals. For example, calling setQty(3) on a record whose FinalPrice
     * is 10.0 and FinalTotal is 20.0 leaves FinalTotal at 20.0 until setFinalTotal is called. A
     * caller that changes quantity or price must therefore also update OriginalTotal,
     * DiscountTotal and FinalTotal itself.
     */
    private double OriginalTotal;

    private double DiscountTotal;

    private double FinalTotal;

    /**
     * Unlike its neighbours, this field starts with a lower-case letter. Its accessors are
     * getCouponPromotionTotal and setCouponPromotionTotal, placed after the IsDoublePoint
     * accessors.
     */
    private double couponPromotionTotal;

    /**
     * ProjectId is a primitive long, unlike the boxed Long identifiers around it. It reads 0
     * rather than null when never set and cannot hold null, so an unset value and an explicit 0
     * look the same.
     */
    private long ProjectId;

    /**
     * Every boolean flag reads false after the no-argument constructor. Each is read through a
     * getter named get plus the full field name, such as getIsGift or getIsChangedOriginalPrice.
     */
    private boolean IsChangedOriginalPrice;

    private int ProductType;

    private int ProductAttribute;

    private boolean IsJoinMemberDiscount;

    private boolean IsJoinProject;

    private boolean IsAllowDiscount;

    private boolean IsAllowGive;

    private boolean IsAllowBargain;

    private Long BrandId;

    private boolean IsPoint;

    private boolean IsDoublePoint;

    private boolean Is18WeightProduct;

    @Override
    public DbScProduct clone() {
        try {
            return (DbScProduct) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * Takes all 43 values positionally and assigns each to the field of the same name. Twelve
     * consecutive double parameters run from VipPrice through couponPromotionTotal, and several
     * String and Long parameters also alternate near the start. A misordered argument still
     * compiles and lands in the wrong field.
     */
    public DbScProduct(Long Id, String ProductGuid, String OriginalProductGuid,
            Long ProductId, Long StandardId, String ProductName,
            String ProductCode, String StandardName, Long CategoryId,
            String CategoryName, String BillNumber, Long BusinessManId,
            String BusinessManName, double Qty, double BackQty, double MaxQty,
            boolean IsGift, int PreferType, double VipPrice, double VipPrice2,
            double VipPrice3, double VipPrice4, double VipPrice5,
            double ServerPrice, double OriginalPrice, double FinalPrice,
            double OriginalTotal, double DiscountTotal, double FinalTotal,
            double couponPromotionTotal, long ProjectId,
            boolean IsChangedOriginalPrice, int ProductType,
            int ProductAttribute, boolean IsJoinMemberDiscount,
            boolean IsJoinProject, boolean IsAllowDiscount, boolean IsAllowGive,
            boolean IsAllowBargain, Long BrandId, boolean IsPoint,
            boolean IsDoublePoint, boolean Is18WeightProduct) {

        this.Id = Id;
        this.ProductGuid = ProductGuid;
        this.OriginalProductGuid = OriginalProductGuid;
        this.ProductId = ProductId;
        this.StandardId = StandardId;
        this.ProductName = ProductName;
        this.ProductCode = ProductCode;
        this.StandardName = StandardName;
        this.CategoryId = CategoryId;
        this.CategoryName = CategoryName;
        this.BillNumber = BillNumber;
        this.BusinessManId = BusinessManId;
        this.BusinessManName = BusinessManName;
        this.Qty = Qty;
        this.BackQty = BackQty;
        this.MaxQty = MaxQty;
        this.IsGift = IsGift;
        this.PreferType = PreferType;
        this.VipPrice = VipPrice;
        this.VipPrice2 = VipPrice2;
        this.VipPrice3 = VipPrice3;
        this.VipPrice4 = VipPrice4;
        this.VipPrice5 = VipPrice5;
        this.ServerPrice = ServerPrice;
        this.OriginalPrice = OriginalPrice;
        this.FinalPrice = FinalPrice;
        this.OriginalTotal = OriginalTotal;
        this.DiscountTotal = DiscountTotal;
        this.FinalTotal = FinalTotal;
        this.couponPromotionTotal = couponPromotionTotal;
        this.ProjectId = ProjectId;
        this.IsChangedOriginalPrice = IsChangedOriginalPrice;
        this.ProductType = ProductType;
        this.ProductAttribute = ProductAttribute;
        this.IsJoinMemberDiscount = IsJoinMemberDiscount;
        this.IsJoinProject = IsJoinProject;
        this.IsAllowDiscount = IsAllowDiscount;
        this.IsAllowGive = IsAllowGive;
        this.IsAllowBargain = IsAllowBargain;
        this.BrandId = BrandId;
        this.IsPoint = IsPoint;
        this.IsDoublePoint = IsDoublePoint;
        this.Is18WeightProduct = Is18WeightProduct;

    }

    /**
     * Leaves reference fields null, numbers 0 and booleans false, so a record built this way
     * carries no prices or totals until setters fill them.
     */
    public DbScProduct() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getProductGuid() {
        return this.ProductGuid;
    }

    public void setProductGuid(String ProductGuid) {
        this.ProductGuid = ProductGuid;
    }

    public String getOriginalProductGuid() {
        return OriginalProductGuid;
    }

    /**
     * The parameter's lower-case first letter keeps it distinct from the OriginalProductGuid
     * field, which is why the assignment needs no this qualifier.
     */
    public void setOriginalProductGuid(String originalProductGuid) {
        OriginalProductGuid = originalProductGuid;
    }

    /**
     * ProductId, StandardId, CategoryId, BusinessManId and BrandId are boxed Longs and may come
     * back null. Unboxing them therefore needs a null check first.
     */
    public Long getProductId() {
        return this.ProductId;
    }

    public void setProductId(Long ProductId) {
        this.ProductId = ProductId;
    }

    public Long getStandardId() {
        return this.StandardId;
    }

    public void setStandardId(Long StandardId) {
        this.StandardId = StandardId;
    }

    public String getProductName() {
        return this.ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductCode() {
        return this.ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getStandardName() {
        return this.StandardName;
    }

    public void setStandardName(String StandardName) {
        this.StandardName = StandardName;
    }

    public Long getCategoryId() {
        return this.CategoryId;
    }

    public void setCategoryId(Long CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategoryName() {
        return this.CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getBillNumber() {
        return this.BillNumber;
    }

    public void setBillNumber(String BillNumber) {
        this.BillNumber = BillNumber;
    }

    public Long getBusinessManId() {
        return this.BusinessManId;
    }

    public void setBusinessManId(Long BusinessManId) {
        this.BusinessManId = BusinessManId;
    }

    public String getBusinessManName() {
        return this.BusinessManName;
    }

    public void setBusinessManName(String BusinessManName) {
        this.BusinessManName = BusinessManName;
    }

    public double getQty() {
        return this.Qty;
    }

    public void setQty(double Qty) {
        this.Qty = Qty;
    }

    public double getBackQty() {
        return this.BackQty;
    }

    public void setBackQty(double BackQty) {
        this.BackQty = BackQty;
    }

    public double getMaxQty() {
        return this.MaxQty;
    }

    public void setMaxQty(double MaxQty) {
        this.MaxQty = MaxQty;
    }

    public boolean getIsGift() {
        return this.IsGift;
    }

    public void setIsGift(boolean IsGift) {
        this.IsGift = IsGift;
    }

    public int getPreferType() {
        return this.PreferType;
    }

    public void setPreferType(int PreferType) {
        this.PreferType = PreferType;
    }

    public double getVipPrice() {
        return this.VipPrice;
    }

    public void setVipPrice(double VipPrice) {
        this.VipPrice = VipPrice;
    }

    public double getServerPrice() {
        return this.ServerPrice;
    }

    public void setServerPrice(double ServerPrice) {
        this.ServerPrice = ServerPrice;
    }

    public double getOriginalPrice() {
        return this.OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public double getFinalPrice() {
        return this.FinalPrice;
    }

    public void setFinalPrice(double FinalPrice) {
        this.FinalPrice = FinalPrice;
    }

    public double getOriginalTotal() {
        return this.OriginalTotal;
    }

    public void setOriginalTotal(double OriginalTotal) {
        this.OriginalTotal = OriginalTotal;
    }

    public double getDiscountTotal() {
        return this.DiscountTotal;
    }

    public void setDiscountTotal(double DiscountTotal) {
        this.DiscountTotal = DiscountTotal;
    }

    public double getFinalTotal() {
        return this.FinalTotal;
    }

    public void setFinalTotal(double FinalTotal) {
        this.FinalTotal = FinalTotal;
    }

    public long getProjectId() {
        return this.ProjectId;
    }

    public void setProjectId(long ProjectId) {
        this.ProjectId = ProjectId;
    }

    public boolean getIsChangedOriginalPrice() {
        return this.IsChangedOriginalPrice;
    }

    public void setIsChangedOriginalPrice(boolean IsChangedOriginalPrice) {
        this.IsChangedOriginalPrice = IsChangedOriginalPrice;
    }

    public int getProductType() {
        return this.ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public int getProductAttribute() {
        return this.ProductAttribute;
    }

    public void setProductAttribute(int ProductAttribute) {
        this.ProductAttribute = ProductAttribute;
    }

    public boolean getIsJoinMemberDiscount() {
        return this.IsJoinMemberDiscount;
    }

    public void setIsJoinMemberDiscount(boolean IsJoinMemberDiscount) {
        this.IsJoinMemberDiscount = IsJoinMemberDiscount;
    }

    public boolean getIsJoinProject() {
        return this.IsJoinProject;
    }

    public void setIsJoinProject(boolean IsJoinProject) {
        this.IsJoinProject = IsJoinProject;
    }

    public boolean getIsAllowDiscount() {
        return this.IsAllowDiscount;
    }

    public void setIsAllowDiscount(boolean IsAllowDiscount) {
        this.IsAllowDiscount = IsAllowDiscount;
    }

    public boolean getIsAllowGive() {
        return this.IsAllowGive;
    }

    public void setIsAllowGive(boolean IsAllowGive) {
        this.IsAllowGive = IsAllowGive;
    }

    public boolean getIsAllowBargain() {
        return this.IsAllowBargain;
    }

    public void setIsAllowBargain(boolean IsAllowBargain) {
        this.IsAllowBargain = IsAllowBargain;
    }

    public Long getBrandId() {
        return this.BrandId;
    }

    public void setBrandId(Long BrandId) {
        this.BrandId = BrandId;
    }

    public boolean getIsPoint() {
        return this.IsPoint;
    }

    public void setIsPoint(boolean IsPoint) {
        this.IsPoint = IsPoint;
    }

    public boolean getIsDoublePoint() {
        return this.IsDoublePoint;
    }

    public void setIsDoublePoint(boolean IsDoublePoint) {
        this.IsDoublePoint = IsDoublePoint;
    }

    public double getCouponPromotionTotal() {
        return couponPromotionTotal;
    }

    public void setCouponPromotionTotal(double couponPromotionTotal) {
        this.couponPromotionTotal = couponPromotionTotal;
    }

    /**
     * Is18WeightProduct keeps the digits inside its name, so its accessors are
     * getIs18WeightProduct and setIs18WeightProduct.
     */
    public boolean getIs18WeightProduct() {
        return this.Is18WeightProduct;
    }

    public void setIs18WeightProduct(boolean Is18WeightProduct) {
        this.Is18WeightProduct = Is18WeightProduct;
    }

    public double getVipPrice2() {
        return this.VipPrice2;
    }

    public void setVipPrice2(double VipPrice2) {
        this.VipPrice2 = VipPrice2;
    }

    public double getVipPrice3() {
        return this.VipPrice3;
    }

    public void setVipPrice3(double VipPrice3) {
        this.VipPrice3 = VipPrice3;
    }

    public double getVipPrice4() {
        return this.VipPrice4;
    }

    public void setVipPrice4(double VipPrice4) {
        this.VipPrice4 = VipPrice4;
    }

    public double getVipPrice5() {
        return this.VipPrice5;
    }

    public void setVipPrice5(double VipPrice5) {
        this.VipPrice5 = VipPrice5;
    }
}
