/*
 * Retrofit endpoint that fetches the base posters of a given integer Type as a list of strings,
 * using the Authorization token.
 */
package com.gm.grasp.selfshop.net.api

import com.gm.grasp.selfshop.net.entity.HttpModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PosterApi {
    @GET("api/services/app/Poster/GetBasePosterList")
    fun getBasePosterList(@Header("Authorization") token: String, @Query("Type") type: Int): Observable<HttpModel<List<String>>>
}
