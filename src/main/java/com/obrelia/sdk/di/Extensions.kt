package com.obrelia.sdk.di

import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Retrieves a dependency from the configured Koin application.
 *
 * @param name Optional named qualifier for the dependency
 * @param scope Optional scope instance for scoped dependencies
 * @param parameters Optional parameter definition
 * @return The resolved dependency
 * @see KoinContext
 */
inline fun <reified T : Any> get(
    name: String = "",
    scope: Scope? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): T = scope?.get(T::class, if (name.isEmpty()) null else named(name), parameters)
    ?: getKoin().get(T::class, if (name.isEmpty()) null else named(name), parameters)

/**
 * Gets the Koin instance from the configured KoinApplication.
 *
 * @throws NullPointerException if no KoinApplication has been set
 * @return The Koin instance
 */
fun getKoin(): Koin {
    // The !! throws NullPointerException whenever KoinContext.koinApplication is still null, so
    // get and inject calls fail until the application is set. Because inject defers get inside
    // lazy, an inject declared early only fails on first access, not when the delegate is created.
    return KoinContext.koinApplication!!.koin
}

/**
 * Retrieves a lazy dependency from the configured Koin application.
 *
 * @param name Optional named qualifier for the dependency
 * @param scope Optional scope instance for scoped dependencies
 * @param parameters Optional parameter definition
 * @return Lazy-delegated dependency
 */
inline fun <reified T : Any> inject(
    name: String = "",
    scope: Scope? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = lazy { get(name, scope, parameters) }
