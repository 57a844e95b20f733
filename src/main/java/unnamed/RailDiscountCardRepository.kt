package unnamed

import app.rail.model.response.RailSubscriptionCard

/** The discount card that the card screens hand on: the one chosen in a list, which the details screen edits. */
object RailDiscountCardRepository {
    var card: RailSubscriptionCard? = null
}
