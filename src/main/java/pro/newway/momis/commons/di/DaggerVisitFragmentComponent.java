/*
 * Supplies a VisitFragment with its presenter. The Builder must be given a VisitFragmentModule,
 * and build() passes it to initialize, which wraps the module's provideVisitPresenter factory in a
 * DoubleCheck provider and hands that provider to VisitFragment's members injector. inject then
 * fills the fragment, and all fragments injected by one component share the same
 * VisitPresenterImpl.
 */
package pro.newway.momis.commons.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.newway.momis.presenter.VisitPresenterImpl;
import pro.newway.momis.view.fragments.VisitFragment;
import pro.newway.momis.view.fragments.VisitFragment_MembersInjector;

public final class DaggerVisitFragmentComponent implements VisitFragmentComponent {
  private Provider<VisitPresenterImpl> provideVisitPresenterProvider;

  private MembersInjector<VisitFragment> visitFragmentMembersInjector;

  private DaggerVisitFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck makes the module's provider method run once per component, on the first
    // injection.
    this.provideVisitPresenterProvider =
        DoubleCheck.provider(
            VisitFragmentModule_ProvideVisitPresenterFactory.create(builder.visitFragmentModule));

    this.visitFragmentMembersInjector =
        VisitFragment_MembersInjector.create(provideVisitPresenterProvider);
  }

  @Override
  public void inject(VisitFragment visitFragment) {
    visitFragmentMembersInjector.injectMembers(visitFragment);
  }

  public static final class Builder {
    private VisitFragmentModule visitFragmentModule;

    private Builder() {}

    public VisitFragmentComponent build() {
      // There is no default for this module: a Builder whose visitFragmentModule was never set
      // throws an IllegalStateException naming the module class.
      if (visitFragmentModule == null) {
        throw new IllegalStateException(
            VisitFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisitFragmentComponent(this);
    }

    public Builder visitFragmentModule(VisitFragmentModule visitFragmentModule) {
      // A null module is refused here with a NullPointerException instead of reaching build().
      this.visitFragmentModule = Preconditions.checkNotNull(visitFragmentModule);
      return this;
    }
  }
}
