/*
 * Subclasses ElementRegistry, passing its enabled flag straight through; it defaults to false.
 */
package biz.fenrerel.app.ui.screen._base

import app.res2.ElementRegistry

class AndroidConsistPack(enabled: Boolean = false) : ElementRegistry(enabled)
