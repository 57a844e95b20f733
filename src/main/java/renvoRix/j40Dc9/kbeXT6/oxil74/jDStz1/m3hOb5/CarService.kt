/*
 * Sends car search, details, filtering, selection and product-creation requests to a Retrofit API
 * whose base URL comes from the preference store. Each method hands its request straight to carApi
 * and returns the result unchanged. getDetails, getResults and refineResults are suspend functions
 * that return a Response, while updateSelection and createProduct return an ApiCall for the caller
 * to handle. refineResults is the only method that reshapes its input, spreading CarFilterParams
 * into separate named arguments.
 */
package renvoRix.j40Dc9.kbeXT6.oxil74.jDStz1.m3hOb5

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

import unnamed.ApiCall
import unnamed.ConfigKeys
import unnamed.Inject
import unnamed.PreferenceStore
import unnamed.ServiceBuilder
import unnamed.Singleton

@Singleton
class CarService @Inject constructor(
    retrofitServiceBuilder: ServiceBuilder,
    configManager: PreferenceStore
) {

    /**
     * Built once during construction, so the CAR_API_URL value read here stays fixed for the life
     * of this singleton.
     */
    private val carApi = retrofitServiceBuilder.create(
        CarApi::class.java,
        serviceURL = configManager.getConfigValue(ConfigKeys.CAR_API_URL)
    )

    /**
     * Passes back the ApiCall from carApi and does not wait for a response here.
     */
    fun updateSelection(
        updateSelectionRequest: CarUpdateSelectionRequest
    ): ApiCall<Response<CarDetailsResponse>> {

        return carApi.updateSelection(updateSelectionRequest)
    }

    /**
     * Suspends until carApi returns; the Retrofit Response lets the caller check the HTTP status
     * before reading the body.
     */
    suspend fun getDetails(carSelectRequest: CarSelectRequest): Response<CarDetailsResponse> {
        return carApi.getDetails(carSelectRequest)
    }

    suspend fun getResults(
        carSearchRequest: CarSearchRequest
    ): Response<CarSearchResponse> {

        return carApi.getResults(carSearchRequest)
    }



    suspend fun refineResults(
        filterParams: CarFilterParams,
        carFilterResultLink: CarFilterResultLink
    ): Response<CarFilterResponse> {
        return carApi.refineResults(
            sortBy = filterParams.sortOption?.code,
            vendors = filterParams.vendors,
            categories = filterParams.classes,
            rates = filterParams.rates,
            vehicleTypes = filterParams.types,
            transmissions = filterParams.transmissions,
            unlimitedMileages = filterParams.mileage,
            travelPolicy = filterParams.policy,
            selfReportGreenVehicle = filterParams.greenCar,
            carFilterResultLink = carFilterResultLink
        )
    }

    /**
     * Like updateSelection, this hands back the ApiCall from carApi without awaiting it.
     */
    fun createProduct(
        createProductRequest: CarCreateProductRequest
    ): ApiCall<Response<CarCreateProductResponse>> {
        return carApi.createProduct(createProductRequest)
    }
}
