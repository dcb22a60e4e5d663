/*
 * Gson adapter that builds an Element.Attraction.Relate from a JSON object's id and direction
 * members. Each member is optional: a missing id leaves 0, and a missing direction passes an empty
 * name to Direction.valueOf.
 */
package app.json;

import com.elmelin.printforms.entity.Element;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Deserializes Element.Attraction.Relate from JSON. */
public final class AttractionRelateDeserializer implements JsonDeserializer<Element.Attraction.Relate> {
  @Override
  public com.elmelin.printforms.entity.Element.Attraction.Relate deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    // A null element is treated like an object with no members, while a non-object element makes
    // getAsJsonObject throw.
    JsonObject obj = (json != null) ? json.getAsJsonObject() : null;
    int id = 0;
    if (obj != null) {
      JsonElement idElement = obj.get("id");
      if (idElement != null) {
        id = idElement.getAsInt();
      }
    }
    String directionName = null;
    if (obj != null) {
      JsonElement directionElement = obj.get("direction");
      if (directionElement != null) {
        directionName = directionElement.getAsString();
      }
    }
    Element.Attraction.Direction direction = Element.Attraction.Direction.valueOf((directionName != null) ? directionName : "");
    return new Element.Attraction.Relate(id, direction);
  }
}
