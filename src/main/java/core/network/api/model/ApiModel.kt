package core.network.api.model

/** A model that the back end's JSON is read into. */
interface ApiModel
