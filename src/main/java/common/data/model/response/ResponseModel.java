package common.data.model.response;

/**
 * Marks the classes that are read from the back end's JSON answers.
 */
public interface ResponseModel {
}
