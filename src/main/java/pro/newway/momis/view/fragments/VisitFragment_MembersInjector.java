/*
 * Fills a VisitFragment's visitPresenter field from a Provider kept since construction. Each
 * injectMembers call takes a new get() from it, so the provider decides whether fragments share
 * one presenter.
 */
package pro.newway.momis.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.newway.momis.presenter.VisitPresenterImpl;

/**
 * Sets visitPresenter by direct field access, so that field must stay visible to this package.
 */
public final class VisitFragment_MembersInjector implements MembersInjector<VisitFragment> {
  private final Provider<VisitPresenterImpl> visitPresenterProvider;

  public VisitFragment_MembersInjector(Provider<VisitPresenterImpl> visitPresenterProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert visitPresenterProvider != null;
    this.visitPresenterProvider = visitPresenterProvider;
  }

  public static MembersInjector<VisitFragment> create(
      Provider<VisitPresenterImpl> visitPresenterProvider) {
    return new VisitFragment_MembersInjector(visitPresenterProvider);
  }

  @Override
  public void injectMembers(VisitFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.visitPresenter = visitPresenterProvider.get();
  }
}
