/*
 * Adapts ModelModule.getApiInterface to the Factory interface. Each get() call asks the module
 * again, and a null result is turned into a NullPointerException with the given message. Any
 * caching comes from the provider that wraps this factory.
 */
package pro.newway.momis.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.newway.momis.model.api.ApiInterface;

public final class ModelModule_GetApiInterfaceFactory implements Factory<ApiInterface> {
  private final ModelModule module;

  public ModelModule_GetApiInterfaceFactory(ModelModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiInterface get() {
    return Preconditions.checkNotNull(
        module.getApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(ModelModule module) {
    return new ModelModule_GetApiInterfaceFactory(module);
  }
}
