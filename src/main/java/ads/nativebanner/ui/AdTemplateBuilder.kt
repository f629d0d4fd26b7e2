/*
 * Implements a two-mode function object chosen by kind. Kind 0 is a view factory: from a Context
 * it builds a NativeBannerView and styles every template part from the f0_2 colors and a2_2
 * typography. It then hands the view to the setter and returns it. Any other kind fills a lazy
 * list scope with one item per search engine entry and returns Unit. first, second and callback
 * are cast per kind, so callers must pass the matching types.
 */
package ads.nativebanner.ui

import C0.F_2
import C0.u_2

import android.content.Context

import app.search.SearchEngineKey
import app.search.list.EngineItemContent

import com.startapp.sdk.internal.B_2
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.RatingAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance

import f0.a2_2
import f0.f0_2
import f0.h0

import k1.n_2

internal class AdTemplateBuilder(
    private val first: Any?,
    private val second: Any?,
    private val callback: Function1<*, *>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = arg as Context
                val colors = first as f0_2
                val typography = second as a2_2
                val bannerViewSetter = callback as (NativeBannerView) -> Unit

                val bannerView = NativeBannerView(context)

                // All colors come from two inputs, colors.c() and colors.a(), and go through F_2.x
                // before reaching a builder. bodyColor and borderColor both derive from secondary
                // through u_2.b, with 0.8 and 0.6.
                val background = colors.c()
                val primary = F_2.x(background)
                val secondary = h0.a(colors, colors.a())
                val bodyColor = F_2.x(u_2.b(secondary, 0.8f))
                val borderColor = F_2.x(u_2.b(secondary, 0.6f))

                // This one appearance is shared by the review count, domain, age, sponsored and
                // warning texts. It uses borderColor as text color, so those texts match the
                // banner border.
                val textAppearance = TextAppearance.Builder()
                    .setTextSize(n_2.c(typography.l.a.b))
                    .setTextColor(borderColor)
                    .build()

                // The call-to-action border, normal and pressed colors are all primary, so
                // pressing does not change its color. Both rating star colors are also primary, so
                // empty and filled stars look alike. The button text color comes from h0.a(colors,
                // background).
                val appearance = NativeTemplateAppearance.Builder()
                    .withBannerAppearance(
                        BannerAppearance.Builder()
                            .setBackgroundColor(F_2.x(colors.e()))
                            .setBorderColor(borderColor)
                            .build(),
                    )
                    .withTitleAppearance(
                        TextAppearance.Builder()
                            .setTextColor(F_2.x(secondary))
                            .setTextSize(n_2.c(typography.g.a.b))
                            .setFontStyle(1)
                            .build(),
                    )
                    .withBodyAppearance(
                        TextAppearance.Builder()
                            .setTextColor(bodyColor)
                            .setTextSize(n_2.c(typography.j.a.b))
                            .build(),
                    )
                    .withCallToActionAppearance(
                        ButtonAppearance.Builder()
                            .setBorderColor(primary)
                            .setNormalColor(primary)
                            .setPressedColor(primary)
                            .setTextAppearance(
                                TextAppearance.Builder()
                                    .setTextColor(F_2.x(h0.a(colors, background)))
                                    .build(),
                            )
                            .build(),
                    )
                    .withRatingAppearance(
                        RatingAppearance.Builder()
                            .setBackgroundStarColor(primary)
                            .setProgressStarColor(primary)
                            .build(),
                    )
                    .withReviewCountAppearance(textAppearance)
                    .withDomainAppearance(textAppearance)
                    .withAgeAppearance(textAppearance)
                    .withSponsoredAppearance(textAppearance)
                    .withWarningAppearance(textAppearance)
                    .build()

                // Styling happens before the setter runs, so the caller always receives an already
                // styled view.
                bannerView.applyAppearance(appearance)

                // Hands the view to the owner before returning it to the caller, so the owner can
                // later set an ad on the same instance.
                bannerViewSetter(bannerView)

                bannerView
            }

            else -> {
                // One list item per search engine entry
                val lazyListScope = arg as Y.g_2
                val engines = first as C9.a_2
                val selectedEngineKey = second as SearchEngineKey
                val onEngineChange = callback as (Any?) -> Unit
                // size is read through the C9.a_2 type, while the same object is cast to C9.b_2
                // for the item lambdas.
                val size = engines.size
                val entriesList = engines as C9.b_2
                // The item count is size, and both B_2 and EngineItemContent are built over the
                // same entriesList, so index i refers to the same entry in each.
                Q3.d_2.j(
                    lazyListScope,
                    size,
                    B_2(6, entriesList),
                    s0.a_2(622223670, EngineItemContent(entriesList, selectedEngineKey, onEngineChange), true),
                    4,
                )
                Unit
            }
        }
    }
}
