/*
 * Maps each store banner to its string, drawable and color resources and an app package id, and
 * resolves a free-text banner name to one of those entries. Both lookups first send any name
 * containing "acmemarkets" straight to ACME. Otherwise they compare against each entry's resolved
 * bannerName string in declaration order and fall back to SAFEWAY when nothing matches. Resolving
 * a name needs a Context because the names live in string resources.
 */
package com.dornerel.coreui.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dornerel.coreui.R

/**
 * Each constant stores resource ids rather than text, so name comparisons always go through
 * Context.getString.
 */
enum class Banners(
    @StringRes val displayName: Int,
    @StringRes val bannerName: Int,
    @StringRes val alternativeBannerName: Int = bannerName,
    @DrawableRes val image: Int,
    @ColorRes val primaryColor: Int,
    @ColorRes val primaryButtonColor: Int,
    @ColorRes val linkColor: Int,
    @DrawableRes val ssoLogo: Int,
    val umaPackageId: String,
) {

    /**
     * Only entry with its own alternativeBannerName; every other entry defaults it to its
     * bannerName.
     */
    ACME(
        displayName = R.string.c,
        bannerName = R.string.a,
        alternativeBannerName = R.string.b,
        image = R.drawable.f,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.i,
        linkColor = R.color.j,
        ssoLogo = R.drawable.H,
        umaPackageId = "com.dornerel.client.android.acme"
    ),
    OBDARIA(
        displayName = R.string.e,
        bannerName = R.string.d,
        image = R.drawable.g,
        primaryColor = R.color.f,
        primaryButtonColor = R.color.d,
        linkColor = R.color.e,
        ssoLogo = R.drawable.I,
        umaPackageId = "com.dornerel.client.android.obdaria"
    ),
    CARRS(
        displayName = R.string.i,
        bannerName = R.string.h,
        image = R.drawable.h,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.i,
        linkColor = R.color.j,
        ssoLogo = R.drawable.J,
        umaPackageId = "com.carrs.shop"
    ),
    JEWEL_OSCO(
        displayName = R.string.o,
        bannerName = R.string.n,
        image = R.drawable.j,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.i,
        linkColor = R.color.j,
        ssoLogo = R.drawable.K,
        umaPackageId = "com.dornerel.client.android.jewelosco"
    ),
    PAVILIONS(
        displayName = R.string.q,
        bannerName = R.string.p,
        image = R.drawable.k,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.l,
        linkColor = R.color.j,
        ssoLogo = R.drawable.L,
        umaPackageId = "com.dornerel.client.android.pavilions"
    ),
    RANDALLS(
        displayName = R.string.s,
        bannerName = R.string.r,
        image = R.drawable.l,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.i,
        linkColor = R.color.j,
        ssoLogo = R.drawable.M,
        umaPackageId = "com.dornerel.client.android.randalls"
    ),
    SAFEWAY(
        displayName = R.string.u,
        bannerName = R.string.t,
        image = R.drawable.m,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.i,
        linkColor = R.color.j,
        ssoLogo = R.drawable.N,
        umaPackageId = "com.dornerel.client.android.safeway"
    ),
    SHAWS(
        displayName = R.string.w,
        bannerName = R.string.v,
        image = R.drawable.n,
        primaryColor = R.color.q,
        primaryButtonColor = R.color.o,
        linkColor = R.color.p,
        ssoLogo = R.drawable.O,
        umaPackageId = "com.dornerel.client.android.shaws"
    ),
    STAR_MARKET(
        displayName = R.string.A,
        bannerName = R.string.z,
        image = R.drawable.o,
        primaryColor = R.color.t,
        primaryButtonColor = R.color.r,
        linkColor = R.color.s,
        ssoLogo = R.drawable.P,
        umaPackageId = "com.dornerel.client.android.starmarket"
    ),
    TOM_THUMB(
        displayName = R.string.Q,
        bannerName = R.string.P,
        image = R.drawable.q,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.i,
        linkColor = R.color.j,
        ssoLogo = R.drawable.Q,
        umaPackageId = "com.dornerel.client.android.tomthumb"
    ),
    ANDRONICOS(
        displayName = R.string.g,
        bannerName = R.string.f,
        image = R.drawable.n,
        primaryColor = R.color.q,
        primaryButtonColor = R.color.o,
        linkColor = R.color.p,
        ssoLogo = R.drawable.O,
        umaPackageId = "com.dornerel.client.android.andronicos"
    ),
    HAGGEN(
        displayName = R.string.k,
        bannerName = R.string.j,
        image = R.drawable.n,
        primaryColor = R.color.q,
        primaryButtonColor = R.color.o,
        linkColor = R.color.p,
        ssoLogo = R.drawable.O,
        umaPackageId = "com.dornerel.client.android.haggen"
    ),
    VONS(
        displayName = R.string.S,
        bannerName = R.string.R,
        image = R.drawable.t,
        primaryColor = R.color.k,
        primaryButtonColor = R.color.i,
        linkColor = R.color.j,
        ssoLogo = R.drawable.R,
        umaPackageId = "com.dornerel.client.android.vons"
    );

    companion object {
        /**
         * Read by getCurrentBanner, which yields SAFEWAY while this is null.
         */
        private var currentBanner: Banners? = null

        /**
         * Exact match: the input is lowercased and stripped of non-word characters and
         * underscores, then compared with each entry's resolved bannerName, and the first equal
         * entry wins, else SAFEWAY. Any input containing "acmemarkets", in any case, returns ACME
         * before resources are read.
         */
        @Suppress("DEPRECATION")
        fun findBannerByName(
            context: Context,
            bannerName: String
        ): Banners {

            return if (bannerName.contains("acmemarkets", true)) return ACME

            else values()
                .firstOrNull { context.getString(it.bannerName) == bannerName.lowercase().sanitize() }
                ?: SAFEWAY
        }

        /**
         * \W removes every non-word character but keeps underscores, so a second pass drops them;
         * "Star_Market!" becomes "StarMarket". Case is left untouched.
         */
        private fun String.sanitize(): String {
            return this.replace(Regex("\\W"), "").replace("_", "")
        }

        /**
         * Looser match: an entry matches when its resolved bannerName contains the sanitized
         * input, ignoring case, and the first in declaration order wins. Input that sanitizes to
         * empty matches the first entry, ACME, since every string contains the empty string.
         */
        fun findBannerByNameContaining(
            context: Context,
            bannerName: String
        ): Banners {

            return if (bannerName.contains("acmemarkets", true)) return ACME

            else values()
                .firstOrNull { context.getString(it.bannerName).contains(bannerName.sanitize(), true) }
                ?: SAFEWAY
        }

        /**
         * Uses the exact lookup, so an unknown name counts as SAFEWAY: isBanner(ctx, SAFEWAY,
         * "xyz") is true when no entry's name equals "xyz".
         */
        fun isBanner(context: Context, banner: Banners, bannerName: String) = findBannerByName(context, bannerName) == banner

        fun getCurrentBanner(): Banners = currentBanner ?: SAFEWAY
    }
}
