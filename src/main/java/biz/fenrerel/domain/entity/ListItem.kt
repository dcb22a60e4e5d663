package biz.fenrerel.domain.entity

/**
 * An entity shown in a list screen; the list opens the editor by this id.
 */
abstract class ListItem(val id: Int)
