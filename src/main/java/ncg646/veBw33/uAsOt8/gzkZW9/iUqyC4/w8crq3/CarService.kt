/*
 * Sends car search, detail, filtering, selection and product-creation calls to a Retrofit CarApi.
 * The API object is built once at construction, using the base URL read from the CAR_SERVICE_URL
 * config value. Each method forwards its request unchanged, except refineResults, which splits
 * CarFilterParams into separate arguments. The suspend calls return a Retrofit Response directly,
 * while updateSelection and createProduct return an AsyncResult wrapping one.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.iUqyC4.w8crq3

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.CarFilterResultLink
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.car.model.request.CarSelectRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarCreateProductResponse
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarFilterResponse
import com.dravavo.app.car.model.response.CarSearchResponse

import retrofit2.Response

import unnamed.AsyncResult
import unnamed.ConfigKey
import unnamed.FeatureFlags
import unnamed.InjectConstructor
import unnamed.RetrofitServiceBuilder
import unnamed.ServiceScope

@ServiceScope
class CarService @InjectConstructor constructor(
        retrofitServiceBuilder: RetrofitServiceBuilder,
        configManager: FeatureFlags
) {
    /**
     * This is assigned only in the init block, which runs during construction before any method
     * can use it.
     */
    private val carApi: CarApi

    suspend fun getResults(carSearchRequest: CarSearchRequest): Response<CarSearchResponse>{
        return carApi.getResults(carSearchRequest);
    }

    suspend fun getDetails(carSelectRequest: CarSelectRequest): Response<CarDetailsResponse> {
        return carApi.getDetails(carSelectRequest);
    }

    /**
     * A null sortOption sends a null sort code, so the request goes out without a sort choice.
     */
    suspend fun refineResults(filterParams: CarFilterParams, carFilterResultLink: CarFilterResultLink): Response<CarFilterResponse> {
        val sortOption = filterParams.sortOption
        return carApi.refineResults(
                sortOption?.code, filterParams.vendors,
                filterParams.classes, filterParams.rates, filterParams.types, filterParams.transmissions,
                filterParams.mileage, filterParams.policy, filterParams.greenCar, carFilterResultLink);
    }

    /**
     * This is not a suspend call; it returns an AsyncResult for the caller to await.
     */
    fun updateSelection(updateSelectionRequest: CarUpdateSelectionRequest): AsyncResult<Response<CarDetailsResponse>>{
        return carApi.updateSelection(updateSelectionRequest);
    }

    fun createProduct(createProductRequest: CarCreateProductRequest): AsyncResult<Response<CarCreateProductResponse>> {
        return carApi.createProduct(createProductRequest);
    }


    /**
     * The URL is read only once, so later config changes do not affect an existing instance.
     */
    init {
        carApi = retrofitServiceBuilder.createService(
                CarApi::class.java,
                configManager.getValue(ConfigKey.CAR_SERVICE_URL))
    }
}
