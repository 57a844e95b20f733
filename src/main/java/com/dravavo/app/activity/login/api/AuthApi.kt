/*
 * Retrofit interface of the auth service's endpoints; the paths are relative, so they resolve
 * under the base URL that AuthApiClient supplies.
 */
package com.dravavo.app.activity.login.api

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.AuthResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ForgotPasswordResponse

/**
 * The auth service's calls: the password login, the password reset, the SSO lookup and the
 * exchange of the code that a company's SSO page hands back.
 */
interface AuthApi {
    /**
     * Wrapped in Response, so a refused login arrives as a value with its status code rather than
     * as an error.
     */
    @FormUrlEncoded
    @POST("auth/v1/token")
    fun passwordLogin(@FieldMap loginMap: Map<String, String>): Single<Response<AuthResponse>>

    /**
     * Same endpoint as passwordLogin, but as a plain Call that the caller runs itself.
     */
    @FormUrlEncoded
    @POST("auth/v1/token")
    fun grantToken(@FieldMap codeMap: Map<String, String>): Call<AuthResponse>

    @FormUrlEncoded
    @POST("auth/v1/password/reset")
    fun forgotPassword(@FieldMap forgotPasswordMap: Map<String, String>): Single<ForgotPasswordResponse>

    @GET("auth/v1/sso/users")
    fun getSSOUserDetails(@Query("email") emailId: String): Observable<Response<SSOUserDetailsResponse>>
}
