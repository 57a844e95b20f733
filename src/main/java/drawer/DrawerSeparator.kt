package drawer

/** A line between groups of the drawer's entries. */
class DrawerSeparator : DrawerItem()
