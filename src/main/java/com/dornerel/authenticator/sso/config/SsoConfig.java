/*
 * Declares an empty final class with no members, holding no configuration state.
 */
package com.dornerel.authenticator.sso.config;

public final class SsoConfig {
}
