/*
 * Wraps a Retrofit CarApi client for car search, details, result refinement, product creation and
 * selection updates, passing each request straight through except refineResults, which unpacks its
 * filters. The class is a Singleton, so callers that receive it by injection share one client.
 * createProduct and updateSelection return RxJava Single values that make no call until
 * subscribed, while the other three are suspend functions that must run in a coroutine. Every
 * method returns the raw Retrofit Response, so checking the HTTP status and error body is left to
 * the caller.
 */
package com.travel.app.car.data.service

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
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import unnamed.AppConfig
import unnamed.ConfigKeys
import unnamed.RetrofitServiceBuilder

@Singleton
class CarService @Inject constructor(
    retrofitServiceBuilder: RetrofitServiceBuilder,
    configManager: AppConfig
) {

    /**
     * The base URL is read from AppConfig under ConfigKeys.CAR_API_URL once, at construction, so a
     * later config change does not reach this client.
     */
    private val carApi: CarApi = retrofitServiceBuilder.create(CarApi::class.java, configManager.getConfig(ConfigKeys.CAR_API_URL))

    fun createProduct(createProductRequest: CarCreateProductRequest): Single<Response<CarCreateProductResponse>> {
        return carApi.createProduct(createProductRequest)
    }

    suspend fun getDetails(
        carSelectRequest: CarSelectRequest
    ): Response<CarDetailsResponse> {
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
        // Each CarFilterParams field becomes its own argument, and the result link goes along with
        // them; a null sortOption sends null instead of a code.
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

    fun updateSelection(updateSelectionRequest: CarUpdateSelectionRequest): Single<Response<CarDetailsResponse>> {
        return carApi.updateSelection(updateSelectionRequest)
    }

}
