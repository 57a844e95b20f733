package unnamed

import app.rail.model.response.RailSubscriptionCard

/** A discount card type in the card list: its name, and its supplier with the user's number once saved. */
data class CardListItem(val card: RailSubscriptionCard, val title: String, val subtitle: String)
