package unnamed

data class AnalyticsConfig(
  val customEndpointUrl: String?,
  val eventMapper: EventMapper2<AnalyticsEvent>,
) {
  class Builder {
    private var endpointUrl: String? = null
    /**
     * Used when setEventMapper is never called; it can also be assigned directly.
     */
    var eventMapper: EventMapper2<AnalyticsEvent> = EventPassThrough(0)

    /**
     * Each call builds a new config from the current values, and the URL stays null unless set.
     */
    fun build(): AnalyticsConfig =
      AnalyticsConfig(
        customEndpointUrl = endpointUrl,
        eventMapper = eventMapper,
      )

    /**
     * Sets the event mapper
     *
     * @param eventMapper the mapper to use
     */
    fun setEventMapper(eventMapper: EventMapper2<AnalyticsEvent>) = apply {
      this.eventMapper = eventMapper
    }

    /**
     * Sets the custom endpoint
     *
     * @param endpoint endpoint URL string
     */
    fun setEndpointUrl(endpoint: String) = apply {
      this.endpointUrl = endpoint
    }
  }
}
