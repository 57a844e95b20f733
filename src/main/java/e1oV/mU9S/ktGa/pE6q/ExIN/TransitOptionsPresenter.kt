/*
 * Drives a screen of transit estimates. On first attach it checks the request parameters, then
 * loads estimates for every mode at once. It can also refresh a single mode, using a copy of the
 * parameters. loadEstimates turns on the matching loading indicators, runs the service call on the
 * IO scheduler and delivers the result on the main thread to an EstimatesCallback, which it keeps
 * in subscriptions. The callback merges single-mode responses into the shared result field, or
 * replaces that field on a full load, then pushes the options to the view. Dependencies come from
 * the application component in init, so they exist before onFirstViewAttach runs.
 */
package e1oV.mU9S.ktGa.pE6q.ExIN

import LjCs.InjectViewState
import app.mobile.feature.base.BasePresenter
import app.mobile.feature.transit.data.model.options.TransitMode
import app.mobile.feature.transit.data.model.options.TransitOption
import app.mobile.feature.transit.data.model.options.TransitOptionsResult
import app.mobile.feature.transit.data.model.options.TransitRouteOption
import app.mobile.feature.transit.data.service.TransitService
import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.isValid
import config.FeatureFlags
import config.Router
import flags.FeatureFlagKeys
import logging.Logger
import mainthread.MainThreadScheduler
import observers.ResultObserver
import org.joda.time.DateTime
import retrofit2.HttpException
import retrofit2.Response
import support.strings.StringLookup
import util.ErrorMessages
import views.TransitOptionsView
import workers.SchedulerIoMapper

@InjectViewState
class TransitOptionsPresenter(
  val requestParams: TransitRequestParams) : BasePresenter<TransitOptionsView>()
{
  private lateinit var transitService: TransitService
  private lateinit var preferences: FeatureFlags
  lateinit var repository: Router
  /**
   * Shared by all callbacks. A full load replaces it, and a single-mode load updates only its own
   * mode's part. The failure paths show it again unchanged, so before any success the view
   * receives null for every option.
   */
  private var result: TransitOptionsResult? = null

  companion object
  {
    // Because && binds tighter than ||, an option with a route but no expense, or an expense but
    // no route, counts as not empty; only null, or having neither, returns true.
    fun isOptionEmpty(option: TransitOption?) = option == null || !option.hasRoute() && !option.hasExpense()
  }

  init
  {
    val component = BasePresenter.application().component

    // The cast throws ClassCastException if the provider returns a different type, so construction
    // fails immediately.
    preferences = component.featureFlagsProvider.get() as FeatureFlags
    repository = component.routerProvider.get()
    transitService = component.transitServiceProvider.get()
  }

  /**
   * A null mode marks a full load of all modes, and a non-null mode marks a refresh of that one
   * mode.
   */
  inner class EstimatesCallback(val mode: TransitMode?) : ResultObserver<Response<TransitOptionsResult>>()
  {
    /**
     * For a null mode nothing happens here; the global loading indicator is hidden in onSuccess
     * and onError instead.
     */
    private fun stopModeLoading()
    {
      when (mode)
      {
        TransitMode.WALKING        -> viewState.setWalkingLoading(false)
        TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportLoading(false)
        TransitMode.RIDESHARE      -> viewState.setRideshareLoading(false)
        TransitMode.DRIVING        -> viewState.setDrivingLoading(false)
        else                       ->
        {
        }
      }
    }

    override fun onSuccess(response: Response<TransitOptionsResult>)
    {
      stopModeLoading()

      val result = response.body()

      // A successful status with a null body still goes to the error branch.
      if (response.isSuccessful && result != null)
      {
        if (mode != null)
        {
          // Creates an empty holder so that a single-mode response arriving before any full load
          // has somewhere to merge.
          if (this@TransitOptionsPresenter.result == null)
          {
            this@TransitOptionsPresenter.result = TransitOptionsResult()
          }

          when (mode)
          {
            TransitMode.WALKING        ->
            {
              this@TransitOptionsPresenter.result?.updateWalking(result)

              viewState.showWalkingOption(this@TransitOptionsPresenter.result?.walkingOption())
            }
            TransitMode.PUBLIC_TRANSPORT ->
            {
              this@TransitOptionsPresenter.result?.updatePublicTransport(result)

              viewState.showPublicTransportOption(this@TransitOptionsPresenter.result?.publicTransportOption())
            }
            TransitMode.RIDESHARE      ->
            {
              this@TransitOptionsPresenter.result?.updateRideshare(result)

              // The safe cast gives null when the rideshare option is not a TransitRouteOption, so
              // the view receives null and nothing throws.
              viewState.showRideshareOption(this@TransitOptionsPresenter.result?.rideshareOption() as? TransitRouteOption)
            }
            TransitMode.DRIVING        ->
            {
              this@TransitOptionsPresenter.result?.updateDriving(result)

              viewState.showDrivingOption(this@TransitOptionsPresenter.result?.drivingOption())
            }
            else                       ->
            {
            }
          }
        }
        else
        {
          // A full load replaces the stored result entirely rather than merging it.
          this@TransitOptionsPresenter.result = result

          viewState.showRideshareOption(result.rideshareOption() as? TransitRouteOption)
          viewState.showPublicTransportOption(result.publicTransportOption())
          viewState.showDrivingOption(result.drivingOption())
          viewState.showWalkingOption(result.walkingOption())
          viewState.hideLoading()
        }
      }
      else
      {
        Logger.warn(StringLookup.get("42813"))

        // Wraps the failed response in an HttpException so that the throwable-based error mapping
        // can turn it into a message.
        val error = ErrorMessages.fromThrowable(HttpException(response))

        // Shows the last known options again, so a failed single-mode refresh leaves the other
        // modes on screen.
        viewState.showRideshareOption(this@TransitOptionsPresenter.result?.rideshareOption() as? TransitRouteOption)
        viewState.showPublicTransportOption(this@TransitOptionsPresenter.result?.publicTransportOption())
        viewState.showDrivingOption(this@TransitOptionsPresenter.result?.drivingOption())
        viewState.showWalkingOption(this@TransitOptionsPresenter.result?.walkingOption())
        viewState.hideLoading()
        viewState.showError(error) // display error message
      }
    }

    override fun onError(throwable: Throwable)
    {
      stopModeLoading()

      Logger.error(throwable, StringLookup.get("42811"))

      viewState.showRideshareOption(this@TransitOptionsPresenter.result?.rideshareOption() as? TransitRouteOption)
      viewState.showPublicTransportOption(this@TransitOptionsPresenter.result?.publicTransportOption())
      viewState.showDrivingOption(this@TransitOptionsPresenter.result?.drivingOption())
      viewState.showWalkingOption(this@TransitOptionsPresenter.result?.walkingOption())
      viewState.hideLoading()
      viewState.showError(null)
    }
  }

  fun loadEstimates(mode: TransitMode?)
  {
    // Only a single-mode load copies the parameters, so setTransitMode never changes the shared
    // requestParams that refreshView and full loads read.
    var params = this@TransitOptionsPresenter.requestParams

    if (mode != null)
    {
       params = this@TransitOptionsPresenter.requestParams.copy()
       params.setTransitMode(mode)
    }

    when (mode)
    {
      TransitMode.WALKING        -> viewState.setWalkingLoading(true)
      TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportLoading(true)
      TransitMode.RIDESHARE      -> viewState.setRideshareLoading(true)
      TransitMode.DRIVING        -> viewState.setDrivingLoading(true)
      else                       ->
      {
        // A full load uses the global indicator and clears every per-mode indicator.
        viewState.showLoading()
        viewState.setDrivingLoading(false)
        viewState.setPublicTransportLoading(false)
        viewState.setRideshareLoading(false)
        viewState.setWalkingLoading(false)
      }
    }

    val estimatesCall = transitService.getTransitEstimates(params, preferences)
        .subscribeOn(SchedulerIoMapper.scheduler)
        .observeOn(MainThreadScheduler.instance())

    val callback = EstimatesCallback(mode)

    estimatesCall.subscribe(callback)

    subscriptions.add(callback)
  }

  /**
   * Each call reads the clock again when no departure time is set, so the two calls in refreshView
   * each get their own current time.
   */
  fun getDepartureOrNow() = requestParams.departureTime ?: DateTime.now()

  fun refreshView()
  {
    // The parameters are shown even when they turn out to be invalid.
    viewState.showRequestParams(requestParams)
        
    // check if request parameters are valid
    if (requestParams.isValid())
    {
      viewState.showOptions()

      // When the flag is off, the section is hidden. When it is on, the section is shown and is
      // enabled unless the locked flag is also on.
      if (preferences.isEnabled(FeatureFlagKeys.OPTION_SECTION))
      {
        viewState.setOptionSectionVisible(true)
        viewState.setOptionSectionEnabled(!preferences.isEnabled(FeatureFlagKeys.OPTION_SECTION_LOCKED))
      }
      else
      {
        viewState.setOptionSectionVisible(false)
      }

      loadEstimates(null) // load all estimates at once

      viewState.showDepartureDate(getDepartureOrNow())
      viewState.showDepartureTime(getDepartureOrNow())
    }
    else
    {
      viewState.showInvalidRequest()
    }
  }

  override fun onFirstViewAttach()
  {
    super.onFirstViewAttach()

    // Runs only on the first attach, so reattaching the view does not start another load.
    refreshView()
  }
}
