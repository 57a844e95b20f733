/*
 * Keeps the current user as one immutable UserState snapshot, replacing the whole snapshot with a
 * copy on each update.
 */
package unnamed

internal class MetadataHolder : StateHolder2 {
  @Volatile override var state: UserState = UserState()

  override fun updateProperties(properties: Map<String, Any?>) {
    state = state.copy(properties = state.properties + properties)
  }

  override fun resetState() {
    val userId = state.userId
    // Only userId survives a reset; every other field returns to the UserState() defaults.
    state = UserState(userId = userId)
  }

  override fun updateUser(
    id: String,
    name: String?,
    email: String?,
    extraInfo: Map<String, Any?>
  ) {
    state =
      state.copy(id = id, name = name, email = email, properties = extraInfo.toMap())
  }

  override fun updateId(
    id: String?,
  ) {
    state = state.copy(userId = id)
  }
}
