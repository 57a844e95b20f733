/*
 * Maps each of the back end's subscription cards, in order, to a list row. The row's title is the
 * card's display name, or its code where there is no display name.
 */
package unnamed

import android.content.Context
import app.rail.model.response.SubscriptionCardList
import app.rail.model.response.getCardDisplayName
import com.dravavo.app.R

/** The rail back end's card types as the card list shows them. */
object CardMapper {
    fun toCardList(cards: SubscriptionCardList, context: Context): List<CardListItem> =
        cards.subscriptionCards.map { card ->
            val saved = when {
                // A card not saved in the profile gets no saved note, and a saved card without a
                // number gets the plain saved text. listOfNotNull then drops the null parts, so "
                // · " appears only when there is both a supplier and a note.
                !card.savedInProfile -> null
                card.cardNumber.isNullOrEmpty() -> context.getString(R.string.rail_discount_card_saved)
                else -> context.getString(R.string.rail_discount_card_saved_number, card.cardNumber)
            }
            CardListItem(card, card.getCardDisplayName(context) ?: card.cardCode,
                listOfNotNull(card.supplierCode, saved).joinToString(" · "))
        }
}
