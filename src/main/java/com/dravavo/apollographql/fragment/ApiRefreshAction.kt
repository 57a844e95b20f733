/*
 * Holds the parsed refresh action fragment as a data class whose only field, analytics, carries
 * the response type name together with the client-side analytics fragment read from the same JSON
 * object.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantNullableReturnType", "RedundantSetter",
    "unused", "UNCHECKED_CAST", "SpellCheckingInspection", "PrivatePropertyName", "LocalVariableName",
    "RemoveRedundantQualifierName", "ObjectPropertyName", "UnnecessaryParentheses")
public data class ApiRefreshAction(
  public val analytics: Analytics
) : Fragment.Data {
  public data class Analytics(
    public val __typename: String,
    public val apiClientSideAnalytics: ApiClientSideAnalytics
  )
}
