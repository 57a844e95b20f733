/*
 * Declares the Retrofit GET of a user's cost centres by company and product, returning the whole
 * Response, together with the product ids to ask with.
 */
package unnamed

import com.dravavo.app.user.model.CostCentersResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The cost centres that a user may book a product on (CostCenterRequestType), and the one selected. */
interface CostCenterService {
    @GET("user/v1/users/{userId}/cost-centers")
    fun fetchCostCenters(
        @Path("userId") userId: Int,
        @Query("companyId") companyId: Int,
        @Query("productId") productId: Int,
    ): Single<Response<CostCentersResponse>>
}

/** The products whose cost centres are asked for, by the back end's product id. */
enum class CostCenterRequestType(val code: Int) {
    /**
     * The car's code is the back end's car product id, taken from ProductTypes.
     */
    CAR(ProductTypes.Car.ID),
}
