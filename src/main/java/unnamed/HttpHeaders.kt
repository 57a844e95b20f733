package unnamed

/**
 * Finds the only header named [name], ignoring case, and returns its trimmed value.
 * If there is no such header or more than one, returns null.
 */
@PublicApi
fun List<NameValuePair>.findHeaderValue(name: String): String? {
  // lowercase() uses the invariant locale, so matching does not depend on the device locale.
  return singleOrNull { it.name.lowercase() == name.lowercase() }
      ?.value
      ?.trim()
      ?.toString()
}
