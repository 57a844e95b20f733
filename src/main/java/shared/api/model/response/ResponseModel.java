package shared.api.model.response;

/**
 * Marks a model that the app's API layer reads from or writes to a response body.
 */
public interface ResponseModel {
}
