package app.json;

import android.graphics.Color;

import com.elmelin.printforms.entity.Element;

import java.lang.reflect.Type;

import o6.h_2;
import o6.i_2;
import o6.j_2;
import o6.m_2;
import o6.n_2;

/** Deserializes Element.Options from JSON. */
public final class ColorOptionsDeserializer implements i_2 {
  /**
   * A NumberFormatException from parseColor is rethrown as n_2 carrying the offending color text.
   */
  private final int parseColor(String colorText) {
    try {
      return Color.parseColor(colorText);
    } catch (NumberFormatException e) {
      throw new n_2("Invalid color format: " + colorText);
    }
  }

  @Override
  public com.elmelin.printforms.entity.Element.Options a(j_2 json, Type type, h_2 context) {
    // A null json makes every option null.
    m_2 obj = (json != null) ? json.o() : null;
    String colorText = null;
    if (obj != null) {
      j_2 colorElement = obj.M("color");
      if (colorElement != null) {
        colorText = colorElement.u();
      }
    }
    // Color stays null when the key is absent; parseColor runs only on present text, so absence
    // never throws.
    Integer color = (colorText != null) ? Integer.valueOf(parseColor(colorText)) : null;
    // Each float is read independently: a missing key yields null, not 0, so callers can tell
    // absent from zero.
    Float num1 = null;
    if (obj != null) {
      j_2 rotateElement = obj.M("rotate");
      num1 = (rotateElement != null) ? rotateElement.d() : null;
    }
    Float num2 = null;
    if (obj != null) {
      j_2 innerBlurElement = obj.M("innerBlur");
      num2 = (innerBlurElement != null) ? innerBlurElement.d() : null;
    }
    Float num3 = null;
    if (obj != null) {
      j_2 outerBlurElement = obj.M("outerBlur");
      num3 = (outerBlurElement != null) ? outerBlurElement.d() : null;
    }
    Float num4 = null;
    if (obj != null) {
      j_2 cornerElement = obj.M("corner");
      num4 = (cornerElement != null) ? cornerElement.d() : null;
    }
    return new Element.Options(color, num1, num2, num3, num4);
  }
}
