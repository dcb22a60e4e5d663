/*
 * Gson adapter that builds Element.Options from an optional color string and four optional float
 * members: rotate, innerBlur, outerBlur and corner. Every absent member becomes null rather than a
 * default number, and the values reach the constructor in that order after color.
 */
package app.json;

import android.graphics.Color;

import com.elmelin.printforms.entity.Element;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/** Deserializes Element.Options from JSON. */
public final class ColorOptionsDeserializer implements JsonDeserializer<Element.Options> {
  /**
   * A NumberFormatException from parseColor is rethrown as JsonParseException carrying the offending color text.
   */
  private final int parseColor(String colorText) {
    // Color.parseColor accepts forms such as #RRGGBB; for #FF0000 it returns 0xFFFF0000, with full
    // alpha added.
    try {
      return Color.parseColor(colorText);
    } catch (NumberFormatException e) {
      throw new JsonParseException("Invalid color format: " + colorText);
    }
  }

  @Override
  public com.elmelin.printforms.entity.Element.Options deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    JsonObject obj = (json != null) ? json.getAsJsonObject() : null;
    String colorText = null;
    if (obj != null) {
      JsonElement colorElement = obj.get("color");
      if (colorElement != null) {
        colorText = colorElement.getAsString();
      }
    }
    // Color is parsed before any float is read, so a bad color text aborts the whole object with
    // JsonParseException.
    Integer color = (colorText != null) ? Integer.valueOf(parseColor(colorText)) : null;
    Float num1 = null;
    if (obj != null) {
      JsonElement rotateElement = obj.get("rotate");
      num1 = (rotateElement != null) ? rotateElement.getAsFloat() : null;
    }
    Float num2 = null;
    if (obj != null) {
      JsonElement innerBlurElement = obj.get("innerBlur");
      num2 = (innerBlurElement != null) ? innerBlurElement.getAsFloat() : null;
    }
    Float num3 = null;
    if (obj != null) {
      JsonElement outerBlurElement = obj.get("outerBlur");
      num3 = (outerBlurElement != null) ? outerBlurElement.getAsFloat() : null;
    }
    Float num4 = null;
    if (obj != null) {
      JsonElement cornerElement = obj.get("corner");
      num4 = (cornerElement != null) ? cornerElement.getAsFloat() : null;
    }
    // Example: {"color":"#FF0000","rotate":90} yields Options(0xFFFF0000, 90f, null, null, null).
    return new Element.Options(color, num1, num2, num3, num4);
  }
}
