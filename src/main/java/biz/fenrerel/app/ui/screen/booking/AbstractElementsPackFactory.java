/*
 * Maps an EventBus to an ElementRegistry through one method, so a lambda can implement it.
 */
package biz.fenrerel.app.ui.screen.booking;

import app.calculation.mediator.EventBus;
import app.res2.ElementRegistry;

public interface AbstractElementsPackFactory {
    ElementRegistry invoke(EventBus eventBus);
}
