package drawer

/** A row of the navigation drawer's list. */
abstract class DrawerItem
