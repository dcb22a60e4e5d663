/*
 * A Context holder built through the nested Builder. context() stores a non-null Context, and
 * build() creates the component only after context() was called. provideContext() then returns
 * that same instance on every call.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * DataStringsComponent as Dagger generates it: it only hands back the Context bound at build time.
 */
public final class DaggerDataStringsComponent implements DataStringsComponent {
  private final Context context;

  private DaggerDataStringsComponent(Context context) {
    this.context = context;
  }

  public static DataStringsComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public Context provideContext() {
    return context;
  }

  private static final class Builder implements DataStringsComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // Passing null fails at once with NullPointerException.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DataStringsComponent build() {
      // Throws IllegalStateException when build() runs before context() has set a Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerDataStringsComponent(context);
    }
  }
}
