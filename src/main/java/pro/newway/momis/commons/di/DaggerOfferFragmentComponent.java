/*
 * Supplies an OffersFragment with its presenter. A Builder must be given an OfferFragmentModule,
 * and build() passes it to initialize, which wraps the module's presenter factory in a DoubleCheck
 * provider and feeds that provider to the fragment's members injector. Calling inject then sets
 * the fragment's offerPresenter field. Fragments injected by one component share one
 * OffersPresenterImpl; a new component yields a new presenter.
 */
package pro.newway.momis.commons.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.newway.momis.presenter.OffersPresenterImpl;
import pro.newway.momis.view.fragments.OffersFragment;
import pro.newway.momis.view.fragments.OffersFragment_MembersInjector;

public final class DaggerOfferFragmentComponent implements OfferFragmentComponent {
  private Provider<OffersPresenterImpl> getOfferPresenterProvider;

  private MembersInjector<OffersFragment> offersFragmentMembersInjector;

  private DaggerOfferFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter is created on the first inject call and then cached for as long as this
    // component lives.
    this.getOfferPresenterProvider =
        DoubleCheck.provider(
            OfferFragmentModule_GetOfferPresenterFactory.create(builder.offerFragmentModule));

    this.offersFragmentMembersInjector =
        OffersFragment_MembersInjector.create(getOfferPresenterProvider);
  }

  @Override
  public void inject(OffersFragment offersFragment) {
    offersFragmentMembersInjector.injectMembers(offersFragment);
  }

  public static final class Builder {
    private OfferFragmentModule offerFragmentModule;

    private Builder() {}

    public OfferFragmentComponent build() {
      // This module has no default, so a Builder whose offerFragmentModule was never set fails
      // here with an IllegalStateException naming the module class.
      if (offerFragmentModule == null) {
        throw new IllegalStateException(
            OfferFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfferFragmentComponent(this);
    }

    public Builder offerFragmentModule(OfferFragmentModule offerFragmentModule) {
      // A null argument fails at once with a NullPointerException rather than later in build().
      this.offerFragmentModule = Preconditions.checkNotNull(offerFragmentModule);
      return this;
    }
  }
}
