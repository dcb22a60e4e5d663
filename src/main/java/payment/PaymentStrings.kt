package payment

import android.content.res.Resources
import app.strings.StringResources

/** The app's strings out of [resources]; a name is looked up among the string resources of [packageName]. */
class PaymentStrings(private val packageName: String, private val resources: Resources) : StringResources {
    override fun get(id: Int): String = resources.getString(id)

    override fun getStringByName(name: String): String =
        resources.getString(resources.getIdentifier(name, "string", packageName))
}
