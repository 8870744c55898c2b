/*
 * Declares the HTTP endpoints for expense claims, billable lookup, receipts and organisations as
 * suspend Retrofit functions; Retrofit generates the implementation, and the converter maps JSON
 * to the entity types. Reads take ids in the path or a search query. State changes on an existing
 * claim post a form carrying the claim id and its eTag. Save, submit, approve-with-changes and
 * transcribe send the whole claim as a multipart part, optionally with a file part.
 */
package com.obvedex.expenses.data.sources

import com.obvedex.expenses.data.enities.BillableEntity
import com.obvedex.expenses.data.enities.ClaimEntity
import com.obvedex.expenses.data.enities.InitialDataEntity
import com.obvedex.expenses.data.enities.UserOrganisationsResultEntity

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ExpensesApiAdapter {

    @GET("apiv2/emag/v2/expenses/{id}")
    suspend fun getClaimById(
        @Path("id") id: String
    ): ClaimEntity

    @GET("apiv2/emag/v1/initialData")
    suspend fun getInitialData(): InitialDataEntity

    @GET("apiv2/emag/v1/billable")
    suspend fun findBillable(@Query("search") searchQuery: String): BillableEntity

    @GET("apiv2/emag/v1/receipt-image/{documentId}")
    suspend fun getReceiptPdf(@Path(value = "documentId", encoded = true) documentId: String): Response<ResponseBody>

    /**
     * The leading slash makes this path start from the host root, and the fixed query asks for
     * only the first page of 15 organisations.
     */
    @GET("/apiv2/organisations?includeAllOrganisations=true&page=1&pageSize=15")
    suspend fun getUserOrganisations(): UserOrganisationsResultEntity

    @Multipart
    @POST("apiv2/emag/v2/expenses/approve")
    suspend fun approveModifiedExpense(
        @Part body: MultipartBody.Part? = null,
        @Part("expense") expense: ClaimEntity
    ): ClaimEntity

    @FormUrlEncoded
    @POST("apiv2/emag/v2/expenses/approve/{id}")
    suspend fun approveExpense(
        @Path("id") expenseId: String,
        @Field("eTag") eTag: String
    ): ClaimEntity

    @FormUrlEncoded
    @POST("apiv2/emag/v2/expenses/decline/{id}")
    suspend fun declineExpense(
        @Path("id") expenseId: String,
        @Field("eTag") eTag: String,
        @Field("message") message: String
    ): ClaimEntity

    @FormUrlEncoded
    @POST("apiv2/emag/v2/expenses/void/{id}")
    suspend fun voidExpense(
        @Path("id") expenseId: String,
        @Field("eTag") eTag: String,
        @Field("message") message: String
    ): ClaimEntity

    /**
     * Despite its name, this posts to the archive endpoint.
     */
    @FormUrlEncoded
    @POST("apiv2/emag/v2/expenses/archive/{id}")
    suspend fun deleteExpense(
        @Path("id") expenseId: String,
        @Field("eTag") eTag: String
    ): ClaimEntity


    @Multipart
    @POST("apiv2/emag/v2/expenses/save")
    suspend fun saveModifiedExpense(
        @Part body: MultipartBody.Part? = null,
        @Part("expense") expense: ClaimEntity
    ): ClaimEntity

    @Multipart
    @POST("apiv2/emag/v2/expenses/submit")
    suspend fun submitModifiedExpense(
        @Part body: MultipartBody.Part? = null,
        @Part("expense") expense: ClaimEntity
    ): ClaimEntity

    @Multipart
    @POST("apiv2/emag/v2/expenses/transcribe-draft")
    suspend fun transcribeDraftExpense(
        @Part body: MultipartBody.Part? = null,
        @Part("expense") expense: ClaimEntity
    ): ClaimEntity

}
