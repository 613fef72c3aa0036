/*
 * Declares Retrofit GET endpoints that fetch store base data and promotion definitions from the
 * server. Each returns an RxJava Observable that emits the response wrapped in HttpModel. Most
 * return a list of one entity type; isNeedReBind returns a Boolean and getWeightProductTransmit a
 * single object. Many promotion kinds come in pairs: a ProjectMaster4X call for the promotion
 * headers and a ProjectProductStandard4X call for the product-standard lines. Retrofit builds the
 * implementation from this interface, and no request is sent until the Observable is subscribed
 * to.
 */
package com.gm.grasp.selfshop.net.api;

import com.gm.grasp.selfshop.db.entity.DbLadderSpecialPrice;
import com.gm.grasp.selfshop.db.entity.ProjectStandard4BuyFullGiftCoupon;
import com.gm.grasp.selfshop.net.entity.BusinessScope;
import com.gm.grasp.selfshop.net.entity.HttpModel;
import com.gm.grasp.selfshop.net.entity.PaymentWay;
import com.gm.grasp.selfshop.net.entity.Product;
import com.gm.grasp.selfshop.net.entity.ProductBrand;
import com.gm.grasp.selfshop.net.entity.ProductCategory;
import com.gm.grasp.selfshop.net.entity.ProductStandard;
import com.gm.grasp.selfshop.net.entity.ProjectMaster;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyFree;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyFull;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyFullGiftCoupon;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4BuyGift;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4Combination;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4Discount;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4FullReduce;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4MultipleSpecialPrice;
import com.gm.grasp.selfshop.net.entity.ProjectMaster4SpecialPrice;
import com.gm.grasp.selfshop.net.entity.ProjectMemberCardType;
import com.gm.grasp.selfshop.net.entity.ProjectProductBrand;
import com.gm.grasp.selfshop.net.entity.ProjectProductCategory;
import com.gm.grasp.selfshop.net.entity.ProjectStandard4BuyFree;
import com.gm.grasp.selfshop.net.entity.ProjectStandard4BuyFull;
import com.gm.grasp.selfshop.net.entity.ProjectStandard4BuyGift;
import com.gm.grasp.selfshop.net.entity.ProjectStandard4Discount;
import com.gm.grasp.selfshop.net.entity.ProjectStandard4FullReduce;
import com.gm.grasp.selfshop.net.entity.ProjectStandard4MultipleSpecialPrice;
import com.gm.grasp.selfshop.net.entity.ProjectStandard4SpecialPrice;
import com.gm.grasp.selfshop.net.entity.StandardBarCode;
import com.gm.grasp.selfshop.net.entity.StoreSetting;
import com.gm.grasp.selfshop.net.entity.TenantSetting;
import com.gm.grasp.selfshop.net.entity.User;
import com.gm.grasp.selfshop.net.entity.WeightProductTransmit;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface BaseInfoApi {

    /**
     * Fetches the member card type levels.
     */
    @GET("api/services/app/BaseInfo/GetProjectMemberCardTypeLevelList")
    Observable<HttpModel<List<ProjectMemberCardType>>> getProjectMemberCardTypeLevelList();

    /**
     * The store settings come back as a list, not a single object.
     */
    @GET("api/services/app/BaseInfo/GetStoreSetting")
    Observable<HttpModel<List<StoreSetting>>> getStoreSetting();

    /**
     * Discount promotions, first of the master/standard pairs that follow.
     */
    @GET("api/services/app/BaseInfo/GetProjectMaster4DiscountList")
    Observable<HttpModel<List<ProjectMaster4Discount>>> getProjectMaster4DiscountList();

    @GET("api/services/app/BaseInfo/GetProjectProductStandard4DiscountList")
    Observable<HttpModel<List<ProjectStandard4Discount>>> getProjectProductStandard4DiscountList();

    /**
     * Standard lines for special-price promotions; the matching headers come from the next
     * endpoint.
     */
    @GET("api/services/app/BaseInfo/GetProjectProductStandard4SpecialPriceList")
    Observable<HttpModel<List<ProjectStandard4SpecialPrice>>> getProjectProductStandard4SpecialPriceList();

    @GET("api/services/app/BaseInfo/GetProjectMaster4SpecialPriceList")
    Observable<HttpModel<List<ProjectMaster4SpecialPrice>>> getProjectMaster4SpecialPriceList();

    /**
     * A leading slash resolves against the host root and drops any path in the base URL, while
     * paths without it are appended to the base URL. Both forms reach the same endpoint only when
     * the base URL has no path.
     */
    @GET("/api/services/app/BaseInfo/GetProjectProductStandard4N2SpecialPriceList")
    Observable<HttpModel<List<ProjectStandard4MultipleSpecialPrice>>> getProjectProductStandard4N2SpecialPriceList();

    /**
     * The Java name says MultipleSpecialPrice but the path requests the N2 list. The annotation
     * decides what is called; the name only affects callers.
     */
    @GET("/api/services/app/BaseInfo/GetProjectMaster4N2SpecialPriceList")
    Observable<HttpModel<List<ProjectMaster4MultipleSpecialPrice>>> getProjectMaster4MultipleSpecialPrice();

    /**
     * Buy-gift promotions: standard lines here, headers from the next endpoint.
     */
    @GET("/api/services/app/BaseInfo/GetProjectProductStandard4BuyGiftsList")
    Observable<HttpModel<List<ProjectStandard4BuyGift>>> getProjectProductStandard4BuyGiftsList();

    @GET("/api/services/app/BaseInfo/GetProjectMaster4BuyGiftsList")
    Observable<HttpModel<List<ProjectMaster4BuyGift>>> getProjectMaster4BuyGiftsList();

    /**
     * The method names say FullReduce while the paths say FullReduction.
     */
    @GET("api/services/app/BaseInfo/GetProjectProductStandard4FullReductionList")
    Observable<HttpModel<List<ProjectStandard4FullReduce>>> getProjectProductStandard4FullReduceList();

    @GET("api/services/app/BaseInfo/GetProjectMaster4FullReductionList")
    Observable<HttpModel<List<ProjectMaster4FullReduce>>> getProjectMaster4FullReduceList();

    @GET("api/services/app/BaseInfo/GetProjectProductStandard4BuyFullList")
    Observable<HttpModel<List<ProjectStandard4BuyFull>>> getProjectProductStandard4BuyFullList();

    @GET("api/services/app/BaseInfo/GetProjectMaster4BuyFullList")
    Observable<HttpModel<List<ProjectMaster4BuyFull>>> getProjectMaster4BuyFullList();

    /**
     * The response is decoded directly into a database entity type from db.entity, unlike the
     * neighbouring calls that use net.entity types.
     */
    @GET("api/services/app/BaseInfo/GetProjectProductStandard4BuyFullGiftsCouponList")
    Observable<HttpModel<List<ProjectStandard4BuyFullGiftCoupon>>> getProjectProductStandard4BuyFullGiftsCouponList();

    @GET("api/services/app/BaseInfo/GetProjectMaster4BuyFullGiftsCouponList")
    Observable<HttpModel<List<ProjectMaster4BuyFullGiftCoupon>>> getProjectMaster4BuyFullGiftsCouponList();

    /**
     * Buy-free promotions, standard lines then headers.
     */
    @GET("api/services/app/BaseInfo/GetProjectProductStandard4BuyFreeList")
    Observable<HttpModel<List<ProjectStandard4BuyFree>>> getProjectProductStandard4BuyFreeList();

    @GET("api/services/app/BaseInfo/GetProjectMaster4BuyFreeList")
    Observable<HttpModel<List<ProjectMaster4BuyFree>>> getProjectMaster4BuyFreeList();

    /**
     * Combination promotions have only a header endpoint here.
     */
    @GET("api/services/app/BaseInfo/GetProjectMaster4CombinationList")
    Observable<HttpModel<List<ProjectMaster4Combination>>> getProjectMaster4CombinationList();

    /**
     * General promotion headers, without a promotion-kind suffix.
     */
    @GET("api/services/app/BaseInfo/GetProjectMasterList")
    Observable<HttpModel<List<ProjectMaster>>> getProjectMasterList();

    /**
     * Despite the method name, the path is GetUserList and the result is a list of User.
     */
    @GET("api/services/app/BaseInfo/GetUserList")
    Observable<HttpModel<List<User>>> getUserPasswordList();

    /**
     * Base product catalogue: products, their standards, categories, payment ways and standard
     * barcodes come from the next five endpoints.
     */
    @GET("api/services/app/BaseInfo/GetBaseProductList")
    Observable<HttpModel<List<Product>>> getProductList();

    @GET("api/services/app/BaseInfo/GetBaseProductStandardList")
    Observable<HttpModel<List<ProductStandard>>> getProductStandardList();

    @GET("api/services/app/BaseInfo/GetBaseProductCategoryList")
    Observable<HttpModel<List<ProductCategory>>> getProductCategoryList();

    @GET("api/services/app/BaseInfo/GetBasePaymentWayList")
    Observable<HttpModel<List<PaymentWay>>> getPaymentWayList();

    @GET("api/services/app/BaseInfo/GetBaseProductStandardBarCodeList")
    Observable<HttpModel<List<StandardBarCode>>> getStandardBarCodeList();

    /**
     * Tenant settings, returned as a list like the store settings.
     */
    @GET("api/services/app/BaseInfo/GetTenantSetting")
    Observable<HttpModel<List<TenantSetting>>> getTenantSetting();

    @GET("api/services/app/BaseInfo/GetProjectProductCategoryList")
    Observable<HttpModel<List<ProjectProductCategory>>> getProjectProductCategoryList();

    /**
     * Base brands, followed by the per-promotion brand list.
     */
    @GET("/api/services/app/BaseInfo/GetBaseBrandList")
    Observable<HttpModel<List<ProductBrand>>> getBaseBrandList();

    @GET("/api/services/app/BaseInfo/GetProjectBrandList")
    Observable<HttpModel<List<ProjectProductBrand>>> getProjectProductBrandList();

    /**
     * Business scope, returned as a list.
     */
    @GET("api/services/app/BaseInfo/GetBusinessScope")
    Observable<HttpModel<List<BusinessScope>>> getBusinessScope();

    /**
     * Returns a single Boolean rather than a list.
     */
    @GET("/api/services/app/BaseInfo/IsNeedReBind")
    Observable<HttpModel<Boolean>> isNeedReBind();

    /**
     * Uses the Transmit service instead of BaseInfo and returns one WeightProductTransmit object
     * rather than a list.
     */
    @GET("/api/services/app/Transmit/Get")
    Observable<HttpModel<WeightProductTransmit>> getWeightProductTransmit();

    /**
     * Ladder special prices by quantity, decoded directly into the database entity
     * DbLadderSpecialPrice.
     */
    @GET("api/services/app/BaseInfo/GetProjectProductStandard4SpecialPriceLadderQtyList")
    Observable<HttpModel<List<DbLadderSpecialPrice>>> getLadderSpecialPriceList();
}
