/*
 * Accepts events, or dispatches them with Compose content and a composer.
 */
package app.events;

import kotlin.jvm.functions.Function2;

public interface EventSink {
  void accept(Object event);

  void dispatch(
    Object event, Function2 content, androidx.compose.runtime.Composer composer, int flags);
}
