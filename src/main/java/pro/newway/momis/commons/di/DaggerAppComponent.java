/*
 * Wires ModelImpl's dependencies. build() makes sure a ModelModule exists, and the constructor
 * runs initialize, which wraps the module's ApiInterface factory in a DoubleCheck provider and
 * gives that provider to a ModelImpl members injector. inject then fills a given ModelImpl, and
 * every ModelImpl injected through one component gets the same ApiInterface.
 */
package pro.newway.momis.commons.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.newway.momis.model.ModelImpl;
import pro.newway.momis.model.ModelImpl_MembersInjector;
import pro.newway.momis.model.api.ApiInterface;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiInterface> getApiInterfaceProvider;

  private MembersInjector<ModelImpl> modelImplMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck calls the factory at most once and caches the result, so getApiInterface runs
    // only on the first injection.
    this.getApiInterfaceProvider =
        DoubleCheck.provider(ModelModule_GetApiInterfaceFactory.create(builder.modelModule));

    this.modelImplMembersInjector = ModelImpl_MembersInjector.create(getApiInterfaceProvider);
  }

  @Override
  public void inject(ModelImpl modelImpl) {
    modelImplMembersInjector.injectMembers(modelImpl);
  }

  public static final class Builder {
    private ModelModule modelModule;

    private Builder() {}

    public AppComponent build() {
      // A missing module is not an error here: a default ModelModule is created instead, which is
      // what lets create() build a component with no arguments.
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }
  }
}
