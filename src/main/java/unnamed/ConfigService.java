/*
 * Retrofit GET of the config values, with the product, company and user ids as query parameters.
 * The Single yields the whole Response, so callers see the HTTP status as well as the body.
 */
package unnamed;

import com.dravavo.app.common.config.model.response.ConfigGetValuesResponse;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The back end's remote configuration: the values for the user's product, company and user. */
public interface ConfigService {
    @GET("config/v1/values")
    Single<Response<ConfigGetValuesResponse>> getConfigValues(@Query("productId") int productId,
            @Query("companyId") int companyId, @Query("userId") int userId);
}
