package app.json;

import com.elmelin.printforms.entity.Element;

import java.lang.reflect.Type;

import o6.h_2;
import o6.i_2;
import o6.j_2;
import o6.m_2;

/** Deserializes Element.Attraction.Relate from JSON. */
public final class AttractionRelateDeserializer implements i_2 {
  @Override
  public com.elmelin.printforms.entity.Element.Attraction.Relate a(j_2 json, Type type, h_2 context) {
    // A null json leaves obj null, so id defaults to 0 and direction to empty.
    m_2 obj = (json != null) ? json.o() : null;
    int id = 0;
    if (obj != null) {
      j_2 idElement = obj.M("id");
      if (idElement != null) {
        id = idElement.h();
      }
    }
    String directionName = null;
    if (obj != null) {
      j_2 directionElement = obj.M("direction");
      if (directionElement != null) {
        directionName = directionElement.u();
      }
    }
    // Enum.valueOf throws IllegalArgumentException for a missing or unknown direction, because no
    // constant can have an empty name.
    Element.Attraction.Direction direction = Element.Attraction.Direction.valueOf((directionName != null) ? directionName : "");
    return new Element.Attraction.Relate(id, direction);
  }
}
