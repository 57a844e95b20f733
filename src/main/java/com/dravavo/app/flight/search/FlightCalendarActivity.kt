package com.dravavo.app.flight.search

import com.dravavo.app.common.calendar.BaseCalendarActivity

/** The flight search's dates. */
class FlightCalendarActivity : BaseCalendarActivity()
