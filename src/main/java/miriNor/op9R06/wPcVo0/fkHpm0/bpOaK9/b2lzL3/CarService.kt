/*
 * Wraps a Retrofit-built CarApi and passes each car request straight through to it. The API is
 * created with the base URL that ApiConfig returns for ApiKeys.CAR_BASE_URL, and @Singleton lets
 * the injector keep one shared instance. Create and update-selection return a SearchObservable.
 * Details, results and refinement are suspend calls that return the raw Retrofit Response, so
 * status checks are left to the caller.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.bpOaK9.b2lzL3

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
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import unnamed.ApiConfig
import unnamed.ApiKeys
import unnamed.RetrofitServiceBuilder
import unnamed.SearchObservable

@Singleton
class CarService @Inject constructor(
    retrofitServiceBuilder: RetrofitServiceBuilder,
    configManager: ApiConfig
) {

    /**
     * The URL is read only once, at construction, so a later change in ApiConfig does not reach
     * this instance.
     */
    private val carApi: CarApi =
        retrofitServiceBuilder.create(CarApi::class.java, configManager.url(ApiKeys.CAR_BASE_URL))

    fun createProduct(createProductRequest: CarCreateProductRequest): SearchObservable<Response<CarCreateProductResponse>> {
        return carApi.createProduct(createProductRequest)
    }

    suspend fun getDetails(carSelectRequest: CarSelectRequest): Response<CarDetailsResponse> {
        return carApi.getDetails(carSelectRequest)
    }

    suspend fun getResults(carSearchRequest: CarSearchRequest): Response<CarSearchResponse> {
        return carApi.getResults(carSearchRequest)
    }

    suspend fun refineResults(
        filterParams: CarFilterParams,
        carFilterResultLink: CarFilterResultLink
    ): Response<CarFilterResponse> {
        // The filter fields go out as separate arguments, whose order must match
        // CarApi.refineResults. With no sort option, the sort code is sent as null.
        return carApi.refineResults(
            filterParams.sortOption?.code,
            filterParams.vendors,
            filterParams.classes,
            filterParams.rates,
            filterParams.types,
            filterParams.transmissions,
            filterParams.mileage,
            filterParams.policy,
            filterParams.greenCar,
            carFilterResultLink
        )
    }

    fun updateSelection(updateSelectionRequest: CarUpdateSelectionRequest): SearchObservable<Response<CarDetailsResponse>> {
        return carApi.updateSelection(updateSelectionRequest)
    }
}
