package common.data.model.response

/** Marks the classes that the app reads from, or sends to, the back end as JSON. */
interface ResponseModel
