/*
 * Adapts OfferFragmentModule.getOfferPresenter to the Factory interface. Every get() calls the
 * module anew and throws a NullPointerException if it returns null. The component wraps this
 * factory in DoubleCheck so the presenter is built only once.
 */
package pro.newway.momis.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.newway.momis.presenter.OffersPresenterImpl;

public final class OfferFragmentModule_GetOfferPresenterFactory
    implements Factory<OffersPresenterImpl> {
  private final OfferFragmentModule module;

  public OfferFragmentModule_GetOfferPresenterFactory(OfferFragmentModule module) {
    // Checked only when assertions are enabled; without them a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OffersPresenterImpl get() {
    return Preconditions.checkNotNull(
        module.getOfferPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OffersPresenterImpl> create(OfferFragmentModule module) {
    return new OfferFragmentModule_GetOfferPresenterFactory(module);
  }
}
