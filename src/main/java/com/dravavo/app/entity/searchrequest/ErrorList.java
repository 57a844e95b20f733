/*
 * JSON wrapper for an errorList array; unknown properties are ignored and null fields are left out
 * when serialized.
 */
package com.dravavo.app.entity.searchrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonIgnoreProperties (ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ErrorList {

  private List<Error> errorList;


  public List<Error> getErrorList() {
    return errorList;
  }
}
