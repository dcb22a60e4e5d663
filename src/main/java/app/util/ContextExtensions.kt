package app.util

import app.instance.AppInstance

/**
 * Returns the shared [AppInstance]; the receiver is not used.
 */
fun AppContext.resolveInstance() : AppInstance {
    return AppInstance.getInstance()
}
