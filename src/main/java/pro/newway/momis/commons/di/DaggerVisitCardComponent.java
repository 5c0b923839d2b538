/*
 * Supplies a VisitCardFragment with its presenter. The Builder must receive a
 * VisitCardFragmentModule, and build() hands it to initialize. There the module's
 * provideVisitPresenter factory is wrapped in a DoubleCheck provider and passed to the fragment's
 * members injector, so inject sets the fragment's visitCardPresenter field. Every fragment
 * injected through one component receives the same VisitCardPresenterImpl.
 */
package pro.newway.momis.commons.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.newway.momis.presenter.VisitCardPresenterImpl;
import pro.newway.momis.view.fragments.VisitCardFragment;
import pro.newway.momis.view.fragments.VisitCardFragment_MembersInjector;

public final class DaggerVisitCardComponent implements VisitCardComponent {
  private Provider<VisitCardPresenterImpl> provideVisitPresenterProvider;

  private MembersInjector<VisitCardFragment> visitCardFragmentMembersInjector;

  private DaggerVisitCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The wrapped factory runs on the first inject call only; later calls reuse the cached
    // presenter.
    this.provideVisitPresenterProvider =
        DoubleCheck.provider(
            VisitCardFragmentModule_ProvideVisitPresenterFactory.create(
                builder.visitCardFragmentModule));

    this.visitCardFragmentMembersInjector =
        VisitCardFragment_MembersInjector.create(provideVisitPresenterProvider);
  }

  @Override
  public void inject(VisitCardFragment visitCardFragment) {
    visitCardFragmentMembersInjector.injectMembers(visitCardFragment);
  }

  public static final class Builder {
    private VisitCardFragmentModule visitCardFragmentModule;

    private Builder() {}

    public VisitCardComponent build() {
      // No default VisitCardFragmentModule is created, so skipping visitCardFragmentModule() makes
      // build() throw an IllegalStateException naming the module class.
      if (visitCardFragmentModule == null) {
        throw new IllegalStateException(
            VisitCardFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisitCardComponent(this);
    }

    public Builder visitCardFragmentModule(VisitCardFragmentModule visitCardFragmentModule) {
      // Rejects null right away with a NullPointerException, so build() only ever sees a real
      // module or none at all.
      this.visitCardFragmentModule = Preconditions.checkNotNull(visitCardFragmentModule);
      return this;
    }
  }
}
