package app.events;

import e7.p_2;

public interface EventSink {
  void accept(Object event);

  void dispatch(
    Object event, p_2 content, I.k_2 composer, int flags);
}
