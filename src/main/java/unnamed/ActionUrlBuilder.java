/*
 * Concatenates the base URL, response id, form id, action and API source in that order, with no
 * separators, into one string.
 */
package unnamed;

import com.dravavo.apollographql.fragment.ApiAction;

public final class ActionUrlBuilder {
  public static String buildUrl(String baseUrl, String responseId, String formId, ApiAction action,
      String apiSource) {
    return new StringBuilder(baseUrl)
        .append(responseId)
        .append(formId)
        .append(action)
        .append(apiSource)
        .toString();
  }
}
