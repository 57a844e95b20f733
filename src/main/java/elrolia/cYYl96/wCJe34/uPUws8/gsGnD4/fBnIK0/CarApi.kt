/*
 * Retrofit interface for the car back end, every call a POST on a path relative to the base URL.
 * Search, filter and details are suspend calls that return the raw Response, so callers check the
 * status themselves. Selection updates and product creation instead return RxJava 2 Singles and
 * run when subscribed.
 */
package elrolia.cYYl96.wCJe34.uPUws8.gsGnD4.fBnIK0

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarFilterResultLink
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.car.model.request.CarSelectRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarCreateProductResponse
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarFilterResponse
import com.dravavo.app.car.model.response.CarSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

/** The car back end's calls (CarService). */
interface CarApi {
    @POST("search")
    suspend fun getResults(@Body request: CarSearchRequest): Response<CarSearchResponse>

    /**
     * Each list becomes a repeated query parameter, for example vendors [A, B] gives
     * vendor=A&vendor=B; a null argument leaves its parameter out, and the link goes as the body.
     */
    @POST("filter")
    suspend fun refineResults(
        @Query("sort") sort: String?,
        @Query("vendor") vendors: List<String>?,
        @Query("class") classes: List<String>?,
        @Query("rate") rates: List<String>?,
        @Query("type") types: List<String>?,
        @Query("transmission") transmissions: List<String>?,
        @Query("mileage") mileage: List<String>?,
        @Query("policy") policy: List<String>?,
        @Query("greenCar") greenCar: List<String>?,
        @Body link: CarFilterResultLink
    ): Response<CarFilterResponse>

    @POST("details")
    suspend fun getDetails(@Body request: CarSelectRequest): Response<CarDetailsResponse>

    @POST("selection")
    fun updateSelection(@Body request: CarUpdateSelectionRequest): Single<Response<CarDetailsResponse>>

    @POST("product")
    fun createProduct(@Body request: CarCreateProductRequest): Single<Response<CarCreateProductResponse>>
}
