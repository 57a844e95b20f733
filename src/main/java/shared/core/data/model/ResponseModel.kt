package shared.core.data.model

/** Marks a model that the back end's answers are read into. */
interface ResponseModel
