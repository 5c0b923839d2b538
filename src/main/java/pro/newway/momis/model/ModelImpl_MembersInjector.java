/*
 * Fills a ModelImpl's apiInterface field from a Provider. The constructor or create keeps the
 * provider, and each injectMembers call takes a new get() from it, so the provider decides whether
 * instances share one ApiInterface.
 */
package pro.newway.momis.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.newway.momis.model.api.ApiInterface;

/**
 * Sets apiInterface by direct field access, so that field must stay visible to this package.
 */
public final class ModelImpl_MembersInjector implements MembersInjector<ModelImpl> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public ModelImpl_MembersInjector(Provider<ApiInterface> apiInterfaceProvider) {
    assert apiInterfaceProvider != null;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ModelImpl> create(Provider<ApiInterface> apiInterfaceProvider) {
    return new ModelImpl_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(ModelImpl instance) {
    // A null instance fails at once with a NullPointerException, so no field is left unset without
    // notice.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiInterface = apiInterfaceProvider.get();
  }
}
