/*
 * Adapts VisitFragmentModule.provideVisitPresenter to the Factory interface. Each get() calls the
 * module anew and throws a NullPointerException if the result is null. The DoubleCheck wrapper in
 * the component is what keeps one presenter per component.
 */
package pro.newway.momis.commons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pro.newway.momis.presenter.VisitPresenterImpl;

public final class VisitFragmentModule_ProvideVisitPresenterFactory
    implements Factory<VisitPresenterImpl> {
  private final VisitFragmentModule module;

  public VisitFragmentModule_ProvideVisitPresenterFactory(VisitFragmentModule module) {
    // Only enforced with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public VisitPresenterImpl get() {
    return Preconditions.checkNotNull(
        module.provideVisitPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisitPresenterImpl> create(VisitFragmentModule module) {
    return new VisitFragmentModule_ProvideVisitPresenterFactory(module);
  }
}
