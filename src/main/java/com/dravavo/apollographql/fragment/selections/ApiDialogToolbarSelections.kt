/*
 * Builds the compiled selection tree for a dialog toolbar: three string fields and an optional
 * upload file action. The action is narrowed by one fragment over an abstract type that reuses
 * ApiActionSelections.__root. Field names are decoded through StringDecoder.decode when the object
 * is first accessed, and __root, the only public list, reads __uploadFileAction, which is declared
 * above it for that reason.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UploadFileAction
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiDialogToolbarSelections {
  /**
   * The type condition is absent from its possibleTypes list, so it stands for an abstract type.
   * ApiActionSelections.__root is applied only when the concrete type of the upload action is one
   * of the listed names. Any other type keeps just the leading non-null string field, so adding a
   * new concrete action type requires adding its name here.
   */
  private val __uploadFileAction = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWzH")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWq8")
      ,
      possibleTypes = listOf(StringDecoder.decode(data = "PPWz8"), StringDecoder.decode(data = "PPWze"), StringDecoder.decode(data = "PPWzn"), StringDecoder.decode(data = "PPWzS"), StringDecoder.decode(data = "PPWzE"), StringDecoder.decode(data = "PPWzd"), StringDecoder.decode(data = "PPWz2"), StringDecoder.decode(data = "PPWzf"), StringDecoder.decode(data = "PPWz9"), StringDecoder.decode(data = "PPWzx"), StringDecoder.decode(data = "PPWzu"), StringDecoder.decode(data = "PPWzI"), StringDecoder.decode(data = "PPWz3"), StringDecoder.decode(data = "PPWz1"), StringDecoder.decode(data = "PPWzU"), StringDecoder.decode(data = "PPWzM"), StringDecoder.decode(data = "PPWzw"), StringDecoder.decode(data = "PPWzb"), StringDecoder.decode(data = "PPWzX"), StringDecoder.decode(data = "PPWzJ"), StringDecoder.decode(data = "PPWzg"), StringDecoder.decode(data = "PPWzl"), StringDecoder.decode(data = "PPWzG"), StringDecoder.decode(data = "PPWzy"), StringDecoder.decode(data = "PPWzN"), StringDecoder.decode(data = "PPWzp"), StringDecoder.decode(data = "PPWz0"), StringDecoder.decode(data = "PPWz6"), StringDecoder.decode(data = "PPWzr"), StringDecoder.decode(data = "PPWzD"), StringDecoder.decode(data = "PPWzL"), StringDecoder.decode(data = "PPWzW"), StringDecoder.decode(data = "PPWzQ"), StringDecoder.decode(data = "PPWzz"), StringDecoder.decode(data = "PPWzq"), StringDecoder.decode(data = "PPWza"), StringDecoder.decode(data = "PPWzm"), StringDecoder.decode(data = "PPWzi"), StringDecoder.decode(data = "PPWzZ"), StringDecoder.decode(data = "PPWzK"), StringDecoder.decode(data = "PPWz4"), StringDecoder.decode(data = "PPWzs"), StringDecoder.decode(data = "PPWzo"), StringDecoder.decode(data = "PPWz5"), StringDecoder.decode(data = "PPWzc"), StringDecoder.decode(data = "PPWzt"), StringDecoder.decode(data = "PPWzj"), StringDecoder.decode(data = "PPWz7"), StringDecoder.decode(data = "PPWzv"), StringDecoder.decode(data = "PPWzC"), StringDecoder.decode(data = "PPWzh"), StringDecoder.decode(data = "PPWqF"), StringDecoder.decode(data = "PPWqV"), StringDecoder.decode(data = "PPWqP"), StringDecoder.decode(data = "PPWqY"), StringDecoder.decode(data = "PPWqA"), StringDecoder.decode(data = "PPWqO"), StringDecoder.decode(data = "PPWqB"), StringDecoder.decode(data = "PPWqk"), StringDecoder.decode(data = "PPWqH"), StringDecoder.decode(data = "PPWqT"), StringDecoder.decode(data = "PPWqR"), StringDecoder.decode(data = "PPWzT"), StringDecoder.decode(data = "PPWzR"))
    )
    .selections(selections = ApiActionSelections.__root)
    .build()
  )

  /**
   * Only the second string is non-null, so the first and third may come back null. The
   * UploadFileAction field is nullable too, and when it is null, __uploadFileAction has nothing to
   * select. The fields stay in this declared order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      type = GraphQLString.type
      ,
      name = StringDecoder.decode(data = "PPWqe")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWqn")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLString.type
      ,
      name = StringDecoder.decode(data = "PPWqS")
    )
    .build()
    ,
    CompiledField.Builder(
      type = UploadFileAction.type
      ,
      name = StringDecoder.decode(data = "PPWqE")
    )
    .selections(selections = __uploadFileAction)
    .build()
  )
}
