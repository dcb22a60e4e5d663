package app.data;

import java.util.List;

/** Supplier of a list. */
public interface ListSupplier {
  /**
   * Returns a raw List, so element types are not checked at compile time.
   */
  public List get();
}
