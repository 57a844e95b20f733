/*
 * Forwards car search, refinement, detail, selection-update and product-creation requests to a
 * Retrofit-built CarApi, returning each raw Response without checking its status or body. The API
 * is created once per instance, so every call goes through it. Selection updates and product
 * creation return RxJava Singles, while search, refinement and details are suspend functions.
 */
package elrolia.cYYl96.wCJe34.uPUws8.gsGnD4.fBnIK0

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

import unnamed.ConfigKey
import unnamed.TransitTracker
import unnamed.Inject
import unnamed.ApiServiceBuilder as RetrofitServiceBuilder
import io.reactivex.Single
import unnamed.ServiceScope

@ServiceScope
class CarService @Inject constructor(retrofitServiceBuilder: RetrofitServiceBuilder, configManager: TransitTracker) {
    /**
     * Built once at construction, with its base address read from the CAR_API config value;
     * because the field is a val, that address stays fixed for this instance's lifetime.
     */
    private val carApi: CarApi = retrofitServiceBuilder.create(CarApi::class.java, configManager.getString(ConfigKey.CAR_API))

     fun updateSelection(updateSelectionRequest: CarUpdateSelectionRequest): Single<Response<CarDetailsResponse>> =
            carApi.updateSelection(updateSelectionRequest)

    fun createProduct(createProductRequest: CarCreateProductRequest): Single<Response<CarCreateProductResponse>> =
            carApi.createProduct(createProductRequest)

    /**
     * Callers must invoke this from a coroutine or another suspend function.
     */
    suspend fun getResults(carSearchRequest: CarSearchRequest): Response<CarSearchResponse> {
        return carApi.getResults(carSearchRequest)
    }

    /**
     * Flattens the filter parameters into separate API arguments; when no sort option is set, its
     * code is passed as null.
     */
    suspend fun refineResults(
            filterParams: CarFilterParams,
            carFilterResultLink: CarFilterResultLink): Response<CarFilterResponse> =
            carApi.refineResults(
                    filterParams.sortOption?.code,
                    filterParams.vendors,
                    filterParams.classes,
                    filterParams.rates,
                    filterParams.types,
                    filterParams.transmissions,
                    filterParams.mileage,
                    filterParams.policy,
                    filterParams.greenCar,
                    carFilterResultLink)


    suspend fun getDetails(carSelectRequest: CarSelectRequest): Response<CarDetailsResponse> {
        return carApi.getDetails(carSelectRequest)
    }

}
