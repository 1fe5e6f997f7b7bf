/*
 * Gives OvulationCalculationActivity a presenter made by an OvulationCalculationModule. The
 * Builder requires the module in build(). The constructor caches the module's presenter factory
 * and builds the activity's members injector around that cached provider. inject then fills an
 * activity's fields through it.
 */
package com.selviro.brocast.component;

import com.selviro.brocast.di.module.OvulationCalculationModule;
import com.selviro.brocast.di.module.OvulationCalculationPresenterFactory;
import com.selviro.brocast.module.base.Presenter;
import com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation.OvulationCalculationActivity;
import com.selviro.brocast.module.mine.toolsDetail.ovulationCalculation.OvulationCalculationActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OvulationCalculationComponentImpl implements OvulationCalculationComponent {
  private Provider<Presenter> presenterProvider;

  private MembersInjector<OvulationCalculationActivity> injector;

  private OvulationCalculationComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck runs the factory on the first get() only and keeps that presenter for this
    // component.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(OvulationCalculationPresenterFactory.create(builder.dataModule));

    // The injector holds the cached provider, so every activity injected here draws from the same
    // presenter provider.
    this.injector = OvulationCalculationActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OvulationCalculationActivity activity) {
    // Each call injects one activity, and a component can serve several of them.
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private OvulationCalculationModule dataModule;

    private Builder() {}

    public OvulationCalculationComponent build() {
      // An unset module is reported by its canonical class name in the exception message.
      if (dataModule == null) {
        throw new IllegalStateException(
            OvulationCalculationModule.class.getCanonicalName() + " must be set");
      }
      return new OvulationCalculationComponentImpl(this);
    }

    /**
     * checkNotNull throws on null, so build() fails on this value only if the setter was never
     * called.
     */
    public Builder setDataModule(OvulationCalculationModule module) {
      this.dataModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
