/*
 * Exposes the car backend through a Retrofit-built CarApi, with one method per call that forwards
 * its request unchanged and returns the API's result. refineResults is the one method that
 * reshapes its input: it spreads the CarFilterParams fields into separate arguments, in the order
 * CarApi declares them. It passes the sort option's code, or null when no sort option is set.
 * getResults, getDetails and refineResults suspend, so they must be called from a coroutine.
 * updateSelection and createProduct do not suspend, so their return types are whatever CarApi
 * declares for them.
 */
package com.travel.app.car.network.service

import com.dravavo.app.car.model.request.CarCreateProductRequest
import com.dravavo.app.car.model.request.CarFilterParams
import com.dravavo.app.car.model.request.CarFilterResultLink
import com.dravavo.app.car.model.request.CarSearchRequest
import com.dravavo.app.car.model.request.CarSelectRequest
import com.dravavo.app.car.model.request.CarUpdateSelectionRequest
import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarSearchResponse

import retrofit2.Response

import unnamed.AppConfig
import unnamed.ConfigKey
import unnamed.Inject
import unnamed.RetrofitServiceBuilder
import unnamed.Singleton

@Singleton
class CarService @Inject constructor(retrofitServiceBuilder: RetrofitServiceBuilder, configManager: AppConfig) {
    /**
     * The API is built once, when the object is constructed, against the base URL stored under
     * CAR_API_URL, so a changed URL only applies to a new CarService.
     */
    private val carApi: CarApi =
        retrofitServiceBuilder.createService(CarApi::class.java, configManager.getValue(ConfigKey.CAR_API_URL))

    /** Refine results with the selected sort and filters */
    suspend fun refineResults(filterParams: CarFilterParams, carFilterResultLink: CarFilterResultLink) =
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
            carFilterResultLink
        )

    /** Update the current selection */
    fun updateSelection(updateSelectionRequest: CarUpdateSelectionRequest) =
        carApi.updateSelection(updateSelectionRequest)

    /** Create the car product for a selection */
    fun createProduct(createProductRequest: CarCreateProductRequest) = carApi.createProduct(createProductRequest)

    /** Search for car results available for the given criteria */
    suspend fun getResults(carSearchRequest: CarSearchRequest): Response<CarSearchResponse>? =
        carApi.getResults(carSearchRequest)

    /** Get the details of the selected car */
    suspend fun getDetails(carSelectRequest: CarSelectRequest): Response<CarDetailsResponse>? =
        carApi.getDetails(carSelectRequest)
}
