/*
 * Keyed store contract: entries are found by string key or identity, added through a factory, and
 * viewable as a Map.
 */
package app.events;

import kotlin.jvm.functions.Function0;

import java.util.Map;

public interface Store {
  public static interface Callback {
    public void run();
  }

  public boolean contains(Object identity);

  public Map asMap();

  public Callback register(
    String key, Function0 factory);

  public Object lookup(final String key);

}
