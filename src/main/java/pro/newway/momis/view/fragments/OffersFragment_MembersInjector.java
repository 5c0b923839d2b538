/*
 * Sets an OffersFragment's offerPresenter field from a presenter provider. The component builds
 * one injector through create and calls injectMembers for each fragment. Whether fragments share a
 * presenter depends on the provider passed in, which in the offer component is a caching one.
 */
package pro.newway.momis.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.newway.momis.presenter.OffersPresenterImpl;

public final class OffersFragment_MembersInjector implements MembersInjector<OffersFragment> {
  private final Provider<OffersPresenterImpl> offerPresenterProvider;

  public OffersFragment_MembersInjector(Provider<OffersPresenterImpl> offerPresenterProvider) {
    assert offerPresenterProvider != null;
    this.offerPresenterProvider = offerPresenterProvider;
  }

  public static MembersInjector<OffersFragment> create(
      Provider<OffersPresenterImpl> offerPresenterProvider) {
    return new OffersFragment_MembersInjector(offerPresenterProvider);
  }

  @Override
  public void injectMembers(OffersFragment instance) {
    // A null fragment is rejected before the provider is touched, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so offerPresenter must stay non-private and visible from
    // this package.
    instance.offerPresenter = offerPresenterProvider.get();
  }
}
