package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A notification badge of a title card (written for ApiTitleCard; nothing built reads its members).
 */
class ApiNotificationBadge : Fragment.Data
