/*
 * Retrofit GET of a user's cost centres, with the user id in the path and the company and product
 * ids as query parameters; the result is the whole HTTP Response.
 */
package unnamed;

import com.dravavo.app.user.model.CostCentersResponse;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The cost centres that a user may book a product on, and the one selected for them. */
public interface CostCenterRepository {
    @GET("user/v1/users/{userId}/cost-centers")
    Single<Response<CostCentersResponse>> getCostCenters(@Path("userId") int userId,
            @Query("companyId") int companyId, @Query("productId") int productId);
}
