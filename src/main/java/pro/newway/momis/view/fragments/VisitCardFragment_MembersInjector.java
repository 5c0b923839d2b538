/*
 * Sets a VisitCardFragment's visitCardPresenter field from a presenter provider. The visit card
 * component builds one injector through create, handing it a caching provider, and calls
 * injectMembers for each fragment, so those fragments get the same presenter.
 */
package pro.newway.momis.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.newway.momis.presenter.VisitCardPresenterImpl;

public final class VisitCardFragment_MembersInjector
    implements MembersInjector<VisitCardFragment> {
  private final Provider<VisitCardPresenterImpl> visitCardPresenterProvider;

  public VisitCardFragment_MembersInjector(
      Provider<VisitCardPresenterImpl> visitCardPresenterProvider) {
    assert visitCardPresenterProvider != null;
    this.visitCardPresenterProvider = visitCardPresenterProvider;
  }

  public static MembersInjector<VisitCardFragment> create(
      Provider<VisitCardPresenterImpl> visitCardPresenterProvider) {
    return new VisitCardFragment_MembersInjector(visitCardPresenterProvider);
  }

  @Override
  public void injectMembers(VisitCardFragment instance) {
    // Null is rejected with a NullPointerException before get() is called, so no presenter is
    // built for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct field write needs visitCardPresenter to stay non-private and reachable from this
    // package.
    instance.visitCardPresenter = visitCardPresenterProvider.get();
  }
}
