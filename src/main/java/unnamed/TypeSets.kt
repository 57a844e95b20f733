/*
 * Single-element sets holding TypeKey.Secondary and TypeKey.Primary respectively.
 */
package unnamed

public val secondaryTypes: Set<TypeKey> = setOf(TypeKey.Secondary)
public val primaryTypes: Set<TypeKey> = setOf(TypeKey.Primary)
