/*
 * Retrofit endpoints that look up a product by barcode and create a base product record. Both are
 * authorized by a token header that the caller supplies. The barcode goes out as the BarCode query
 * parameter. Creation posts the parameter object as the JSON body.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.CreateBaseProduct
import com.gm.grasp.selfshop.net.entity.HttpModel
import com.gm.grasp.selfshop.net.entity.ProductInfo
import com.gm.grasp.selfshop.net.param.CreateBaseProductParam

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface BaseProductApi {

    @GET("api/services/app/BaseProduct/GetProductInfo")
    fun getProductInfo(@Header("Authorization") token: String, @Query("BarCode") barCode: String): Observable<HttpModel<ProductInfo>>

    @POST("api/services/app/BaseProduct/CreateBaseProduct")
    fun createBaseProduct(@Header("Authorization") token: String, @Body createBaseProductParam: CreateBaseProductParam): Observable<HttpModel<CreateBaseProduct>>
}
