/*
 * Builds a CacheManager from nine injected suppliers. The constructor only stores them, and each
 * get() call makes a new manager: it calls six suppliers right away and passes the other three on,
 * wrapped by LazyProviders.lazy.
 */
package app.ads2;

public final class CacheProvider implements inject.ValueProvider {
    public final inject.ValueProvider cacheSupplier;
    public final inject.ValueProvider clockSupplier;
    public final inject.ValueProvider configSupplier;
    public final inject.ValueProvider contextSupplier;
    public final inject.ValueProvider executorSupplier;
    public final inject.ValueProvider loggerSupplier;
    public final inject.ValueProvider pathSupplier;
    public final inject.ValueProvider policySupplier;
    public final inject.ValueProvider storeSupplier;

    /**
     * Only stores the suppliers and calls none of them, so creating this provider resolves
     * nothing. The clock comes in as an InstanceProvider but is kept as a ValueProvider field.
     */
    public CacheProvider(ContextProvider contextProvider, inject.ValueProvider configProvider, inject.ValueProvider storeProvider, inject.InstanceProvider clockProvider, inject.ValueProvider executorProvider, inject.ValueProvider pathProvider, inject.ValueProvider cacheProvider, inject.ValueProvider loggerProvider, inject.ValueProvider policyProvider) {
        this.contextSupplier = contextProvider;
        this.configSupplier = configProvider;
        this.storeSupplier = storeProvider;
        this.clockSupplier = clockProvider;
        this.executorSupplier = executorProvider;
        this.pathSupplier = pathProvider;
        this.cacheSupplier = cacheProvider;
        this.loggerSupplier = loggerProvider;
        this.policySupplier = policyProvider;
    }

    @Override
    public final Object get() {
        // contextSupplier is cast back to ContextProvider, which the constructor's parameter type
        // guarantees. The other casts throw ClassCastException if a supplier yields another type.
        // Clock, cache and logger are handed over wrapped by LazyProviders.lazy and are not called
        // here.
        return new CacheManager(((ContextProvider) this.contextSupplier).getContext(), (CacheConfig) this.configSupplier.get(), (CacheStore) this.storeSupplier.get(), inject.LazyProviders.lazy(this.clockSupplier), (CacheExecutor) this.executorSupplier.get(), (CachePaths) this.pathSupplier.get(), inject.LazyProviders.lazy(this.cacheSupplier), inject.LazyProviders.lazy(this.loggerSupplier), (CachePolicy) this.policySupplier.get());
    }
}
