package common.data.response.model;

/**
 * Marks the classes that are read from the back end's JSON answers.
 */
public interface ResponseModel {
}
