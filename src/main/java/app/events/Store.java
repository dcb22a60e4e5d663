package app.events;

import e7.a_2;

import java.util.Map;

public interface Store {
  public static interface Callback {
    public void run();
  }

  /**
   * Identity is a plain Object, so any value type may be passed.
   */
  public boolean contains(Object identity);

  public Map asMap();

  public Callback register(
    String key, a_2 factory);

  public Object lookup(final String key);

}
