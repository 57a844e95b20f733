/*
 * Builds the selection tree for an unordered text list by unrolling its recursive item shape into
 * fixed levels. Each level is a non-null list of non-null items. Each item selects a string field
 * and, through a fragment on the standard-item type, a nullable style, a non-null string and an
 * optional nested list. A nested list selects a string field and a fragment on the unordered-list
 * type, which repeats the items field one level down. Properties are declared deepest first
 * because each list refers to the one below it, and object properties initialize in declaration
 * order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSTextList
import com.dravavo.apollographql.type.EGDSTextListItem
import com.dravavo.apollographql.type.EGDSTextListItemStyle
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

// Nested lists are selected down to a fixed depth; the innermost level has no nested list.
object ApiUnorderedListSelections {
   /**
    * At the deepest item level, the style and string fields are kept but the nested-list field is
    * dropped, which is where the unrolled recursion stops.
    */
   private val __onEGDSTextStandardListItem2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfF"),
         type = EGDSTextListItemStyle.type
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfV"),
         type = GraphQLString.type.notNull()
      ).build()
   )

   /**
    * These are the items of the second nested list. The same encoded names are decoded again at
    * every level, so each level requests identical field keys.
    */
   private val __listItems2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfP"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWfY"),
         possibleTypes = listOf(StringDecoder.decode("PPWfY"))
      ).selections(
         selections = __onEGDSTextStandardListItem2
      ).build()
   )

   /**
    * Repeats the root's items field with the same non-null list type, so a second-level nested
    * list is read exactly like the top-level list.
    */
   private val __onEGDSUnorderedList1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfA"),
         type = EGDSTextListItem.type.notNull().list().notNull()
      ).selections(
         selections = __listItems2
      ).build()
   )

   /**
    * This is the nested list inside a second-level item. Its fragment applies only when the list's
    * runtime type is its single possible type; otherwise only the string field is read.
    */
   private val __nestedList1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfP"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWfO"),
         possibleTypes = listOf(StringDecoder.decode("PPWfO"))
      ).selections(
         selections = __onEGDSUnorderedList1
      ).build()
   )

   /**
    * Second-level items still select the nested-list field. Its type is nullable, so an item
    * without a nested list simply yields null there.
    */
   private val __onEGDSTextStandardListItem1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfF"),
         type = EGDSTextListItemStyle.type
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfV"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfB"),
         type = EGDSTextList.type
      ).selections(
         selections = __nestedList1
      ).build()
   )

   private val __listItems1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfP"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWfY"),
         possibleTypes = listOf(StringDecoder.decode("PPWfY"))
      ).selections(
         selections = __onEGDSTextStandardListItem1
      ).build()
   )

   /**
    * Same items field as __root, pointed at the second-level item shape in __listItems1.
    */
   private val __onEGDSUnorderedList: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfA"),
         type = EGDSTextListItem.type.notNull().list().notNull()
      ).selections(
         selections = __listItems1
      ).build()
   )

   private val __nestedList: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfP"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWfO"),
         possibleTypes = listOf(StringDecoder.decode("PPWfO"))
      ).selections(
         selections = __onEGDSUnorderedList
      ).build()
   )

   /**
    * Top-level item shape. Trace of the depth: a root item reaches __nestedList; its items use
    * __onEGDSTextStandardListItem1 and can nest once more through __nestedList1; those items use
    * __onEGDSTextStandardListItem2, so a list inside a third-level item is not requested.
    */
   private val __onEGDSTextStandardListItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfF"),
         type = EGDSTextListItemStyle.type
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfV"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfB"),
         type = EGDSTextList.type
      ).selections(
         selections = __nestedList
      ).build()
   )

   private val __listItems: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfP"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWfY"),
         possibleTypes = listOf(StringDecoder.decode("PPWfY"))
      ).selections(
         selections = __onEGDSTextStandardListItem
      ).build()
   )

   /**
    * This is the entry point that other selections embed. Both the list and its elements are
    * non-null, so a response may carry an empty list but not a null list or a null entry.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWfA"),
         type = EGDSTextListItem.type.notNull().list().notNull()
      ).selections(
         selections = __listItems
      ).build()
   )
}
