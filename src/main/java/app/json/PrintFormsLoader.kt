/*
 * Builds one Gson instance that turns a print form JSON string into a PrintForm. It picks each
 * element's concrete class from its type field and uses custom deserializers for anchor relations
 * and options.
 */
package app.json

import com.elmelin.printforms.elements.BoxElement
import com.elmelin.printforms.elements.DateTextElement
import com.elmelin.printforms.elements.FrameElement
import com.elmelin.printforms.elements.TextElement
import com.elmelin.printforms.entity.Element
import com.elmelin.printforms.entity.PrintForm
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException

/**
 * Parses a print form definition. Each element names its class in "type"; anchors and options go
 * through AttractionRelateDeserializer and ColorOptionsDeserializer.
 */
class PrintFormsLoader {

    private val gson = GsonBuilder()
        .registerTypeAdapter(Element.Attraction.Relate::class.java, AttractionRelateDeserializer())
        .registerTypeAdapter(Element.Options::class.java, ColorOptionsDeserializer())
        .registerTypeAdapter(Element::class.java, JsonDeserializer { json, _, context ->
            val type = json.asJsonObject.get("type")?.asString
            // A missing or unknown type fails the whole parse with JsonParseException. For
            // example, {"type":"BoxFormElement"} becomes a BoxElement, while a missing type
            // reports "Unknown element type: null".
            val elementClass = when (type) {
                "TextFormElement" -> TextElement::class.java
                "DateTextFormElement" -> DateTextElement::class.java
                "BoxFormElement" -> BoxElement::class.java
                "LayoutFormElement" -> FrameElement::class.java
                else -> throw JsonParseException("Unknown element type: $type")
            }
            // Deserializing as the concrete class rather than Element keeps this adapter from
            // being entered again.
            context.deserialize<Element>(json, elementClass)
        })
        .create()

    fun parse(json: String): PrintForm = gson.fromJson(json, PrintForm::class.java)
}
