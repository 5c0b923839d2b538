/*
 * Adapts VisitCardFragmentModule.provideVisitPresenter to the Factory interface. Each get() calls
 * the module again, and a null presenter causes a NullPointerException with the given message.
 * Single-instance behaviour comes from the DoubleCheck provider that the component wraps around
 * this factory.
 */
package pro.newway.momis.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.newway.momis.presenter.VisitCardPresenterImpl;

public final class VisitCardFragmentModule_ProvideVisitPresenterFactory
    implements Factory<VisitCardPresenterImpl> {
  private final VisitCardFragmentModule module;

  public VisitCardFragmentModule_ProvideVisitPresenterFactory(VisitCardFragmentModule module) {
    // This assert is skipped unless assertions are enabled, in which case a null module first
    // fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public VisitCardPresenterImpl get() {
    return Preconditions.checkNotNull(
        module.provideVisitPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisitCardPresenterImpl> create(VisitCardFragmentModule module) {
    return new VisitCardFragmentModule_ProvideVisitPresenterFactory(module);
  }
}
