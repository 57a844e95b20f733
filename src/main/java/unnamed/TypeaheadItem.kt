/*
 * Immutable typeahead entry with optional icon, avatar, subtext, typed payload and nested child
 * entries.
 */
package unnamed

public data class TypeaheadItem<T>(
  public val text: String,
  public val iconRes: Int? = null,
  public val avatarAttributes: AvatarParams? = null,
  public val subText: String? = null,
  public val `data`: T? = null,
  public val nestedItems: List<TypeaheadItem<T>>? = null
)
