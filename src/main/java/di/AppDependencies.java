package di;

import android.content.Context;

/**
 * What the component takes from outside: the application's context.
 */
public interface AppDependencies {
    Context context();
}
