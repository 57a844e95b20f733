/*
 * Exposes brand-mark images to Compose UI through one public getter per mark, grouped into flags,
 * payment marks and other marks. Each getter is a single expression. It passes a fixed resource
 * reference from DesignTokens.drawable to DrawablePainters.load and returns the result typed as
 * Modifier2. The class declares no properties, so the getters share no state and can be called in
 * any order and any number of times. Whatever a call costs or caches is decided inside
 * DrawablePainters.load, not here. Callers usually reach the getters through the companion
 * instance. Because every getter is @Composable, it can only be called from another composable
 * function.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Collection of Icons that can be used as Brand Marks in composables.
 */
public class MarkIcons {

    // region Flags
    @Composable public fun getMarkFlagsCa(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ca)
    /**
     * Every flag getter follows one rule: the suffix after getMarkFlags is lowercased and appended
     * to mark_flags_. For example, getMarkFlagsCh reads DesignTokens.drawable.mark_flags_ch. A new
     * flag needs both a getter and a matching drawable. If a getter names a drawable that
     * DesignTokens.drawable lacks, compilation stops, so the mistake never reaches runtime.
     */
    @Composable public fun getMarkFlagsCh(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ch)
    @Composable public fun getMarkFlagsCl(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_cl)
    @Composable public fun getMarkFlagsCn(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_cn)
    @Composable public fun getMarkFlagsCo(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_co)
    @Composable public fun getMarkFlagsCr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_cr)
    @Composable public fun getMarkFlagsCz(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_cz)
    @Composable public fun getMarkFlagsDe(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_de)
    @Composable public fun getMarkFlagsDk(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_dk)
    @Composable public fun getMarkFlagsEc(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ec)
    @Composable public fun getMarkFlagsEe(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ee)
    @Composable public fun getMarkFlagsEg(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_eg)
    @Composable public fun getMarkFlagsEs(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_es)
    @Composable public fun getMarkFlagsEu(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_eu)
    @Composable public fun getMarkFlagsFi(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_fi)
    @Composable public fun getMarkFlagsFr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_fr)
    @Composable public fun getMarkFlagsGr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_gr)
    @Composable public fun getMarkFlagsGt(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_gt)
    @Composable public fun getMarkFlagsGy(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_gy)
    @Composable public fun getMarkFlagsHk(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_hk)
    @Composable public fun getMarkFlagsHn(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_hn)
    @Composable public fun getMarkFlagsHr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_hr)
    @Composable public fun getMarkFlagsHu(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_hu)
    @Composable public fun getMarkFlagsId(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_id)
    @Composable public fun getMarkFlagsIe(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ie)
    @Composable public fun getMarkFlagsIl(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_il)
    @Composable public fun getMarkFlagsIn(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_in)
    @Composable public fun getMarkFlagsIs(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_is)
    @Composable public fun getMarkFlagsIt(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_it)
    @Composable public fun getMarkFlagsJp(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_jp)
    @Composable public fun getMarkFlagsKr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_kr)
    @Composable public fun getMarkFlagsLt(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_lt)
    @Composable public fun getMarkFlagsLv(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_lv)
    @Composable public fun getMarkFlagsMx(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_mx)
    @Composable public fun getMarkFlagsMy(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_my)
    @Composable public fun getMarkFlagsNi(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ni)
    @Composable public fun getMarkFlagsNl(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_nl)
    @Composable public fun getMarkFlagsNo(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_no)
    @Composable public fun getMarkFlagsNz(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_nz)
    @Composable public fun getMarkFlagsPa(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_pa)
    @Composable public fun getMarkFlagsPe(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_pe)
    @Composable public fun getMarkFlagsPh(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ph)
    @Composable public fun getMarkFlagsPl(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_pl)
    @Composable public fun getMarkFlagsPt(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_pt)
    @Composable public fun getMarkFlagsPy(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_py)
    /**
     * Declaration order in this region has no runtime effect, and the list is not strictly
     * alphabetical: getMarkFlagsAr follows getMarkFlagsPy. Search by name before adding a flag. A
     * second getter with the same name and no parameters would be rejected by the compiler as a
     * conflicting declaration.
     */
    @Composable public fun getMarkFlagsAr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ar)
    @Composable public fun getMarkFlagsRu(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ru)
    @Composable public fun getMarkFlagsAt(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_at)
    @Composable public fun getMarkFlagsSa(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_sa)
    @Composable public fun getMarkFlagsAu(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_au)
    @Composable public fun getMarkFlagsSe(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_se)
    @Composable public fun getMarkFlagsBe(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_be)
    @Composable public fun getMarkFlagsSg(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_sg)
    @Composable public fun getMarkFlagsBo(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_bo)
    @Composable public fun getMarkFlagsSk(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_sk)
    @Composable public fun getMarkFlagsBr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_br)
    @Composable public fun getMarkFlagsSr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_sr)
    @Composable public fun getMarkFlagsBz(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_bz)
    @Composable public fun getMarkFlagsTh(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_th)
    @Composable public fun getMarkFlagsTr(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_tr)
    @Composable public fun getMarkFlagsTw(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_tw)
    @Composable public fun getMarkFlagsUa(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ua)
    /**
     * This is the only flag suffix with three letters. The mapping rule still holds and gives
     * mark_flags_uae, so nothing in this code limits a suffix to two letters.
     */
    @Composable public fun getMarkFlagsUae(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_uae)
    @Composable public fun getMarkFlagsUk(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_uk)
    @Composable public fun getMarkFlagsUs(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_us)
    @Composable public fun getMarkFlagsUy(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_uy)
    @Composable public fun getMarkFlagsVe(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ve)
    @Composable public fun getMarkFlagsVn(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_vn)
    @Composable public fun getMarkFlagsWw(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_ww)
    /**
     * The region markers around the flags are plain comments. They group nothing at compile time,
     * and getters outside them behave the same way.
     */
    @Composable public fun getMarkFlagsZa(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_flags_za)
    // endregion

    @Composable public fun getMarkPaymentUnionPay(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_union_pay)
    /**
     * Payment getters are split into two runs of declarations. This short run comes first, and a
     * longer run follows the plus-circle, premium, rewards and VIP marks. Both runs share the
     * mark_payment_ resource prefix and the getMarkPayment name prefix, which is the reliable way
     * to find all of them.
     */
    @Composable public fun getMarkPaymentVisa(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_visa)
    /**
     * getMarkPlusCircle is the base mark, and the five getters after it add a suffix to the same
     * stem. For example, getMarkPlusCircleOrb maps to mark_plus_circle_orb. Each variant is a
     * separate drawable, and no getter falls back to the base one, so choosing a variant is left
     * to the caller.
     */
    @Composable public fun getMarkPlusCircle(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_plus_circle)
    @Composable public fun getMarkPlusCircleCtx(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_plus_circle_ctx)
    @Composable public fun getMarkPlusCircleEbook(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_plus_circle_ebook)
    @Composable public fun getMarkPlusCircleOrb(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_plus_circle_orb)
    @Composable public fun getMarkPlusCircleTvly(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_plus_circle_tvly)
    @Composable public fun getMarkPlusCircleWotif(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_plus_circle_wotif)
    @Composable public fun getMarkPremiumTvly(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_premium_tvly)
    @Composable public fun getMarkRewardsOrb(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_rewards_orb)
    @Composable public fun getMarkSlack(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_slack)
    @Composable public fun getMarkTripadvisor(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_tripadvisor)
    @Composable public fun getMarkTrivago(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_trivago)
    /**
     * The VIP getters come in a plain form and a circle form for each suffix. For example,
     * getMarkVipBex reads mark_vip_bex and getMarkVipCircleBex reads mark_vip_circle_bex. The word
     * Circle sits right after Vip in both the method name and the resource name, so keep that
     * position when adding a variant.
     */
    @Composable public fun getMarkVipBex(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_vip_bex)
    @Composable public fun getMarkVipCircleBex(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_vip_circle_bex)
    @Composable public fun getMarkVipCircleEbookers(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_vip_circle_ebookers)
    @Composable public fun getMarkVipCircleOrbitz(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_vip_circle_orbitz)
    @Composable public fun getMarkVipEbookers(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_vip_ebookers)
    @Composable public fun getMarkVipOrbitz(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_vip_orbitz)
    @Composable public fun getMarkVirginAu(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_virgin_au)
    @Composable public fun getMarkVrbo(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_vrbo)
    /**
     * This is the second run of payment getters. The first run is at the end of the flags region.
     * Compound words in this run, such as Clicktopay, stay single lowercase words in the resource
     * name because the getter name does not capitalize the inner parts.
     */
    @Composable public fun getMarkPaymentAirplus(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_airplus)
    @Composable public fun getMarkPaymentAlipay(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_alipay)
    @Composable public fun getMarkPaymentAmex(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_amex)
    @Composable public fun getMarkPaymentApplepay(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_applepay)
    @Composable public fun getMarkPaymentChase(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_chase)
    @Composable public fun getMarkPaymentClicktopay(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_clicktopay)
    @Composable public fun getMarkPaymentDinersClubInternational(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_diners_club_international)
    @Composable public fun getMarkPaymentDiscover(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_discover)
    @Composable public fun getMarkPaymentIdeal(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_ideal)
    @Composable public fun getMarkPaymentJapanCreditBureau(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_japan_credit_bureau)
    @Composable public fun getMarkPaymentKlarna(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_klarna)
    @Composable public fun getMarkPaymentMaestro(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_maestro)
    @Composable public fun getMarkPaymentMastercard(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_mastercard)
    @Composable public fun getMarkPaymentMasterpass(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_masterpass)
    @Composable public fun getMarkPaymentPaypal(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_paypal)
    @Composable public fun getMarkPaymentUatp(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_uatp)
    /**
     * Here the mapping rule bends. The digit and the word after it are joined with no underscore
     * in the resource name, mark_payment_7eleven, so a getter name alone does not predict the
     * resource. Check DesignTokens.drawable before adding a getter whose name contains digits.
     */
    @Composable public fun getMarkPayment7Eleven(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_7eleven)
    @Composable public fun getMarkPaymentAffirm(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_payment_affirm)

    /**
     * This last group mixes app, partner, commission, loyalty and map marks. Like the others, each
     * getter rebuilds nothing of its own. It only evaluates its resource reference and hands it to
     * DrawablePainters.load on every call.
     */
    @Composable public fun getMarkAarp(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_aarp)
    @Composable public fun getMarkAarpMemberBenefits(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_aarp_member_benefits)
    @Composable public fun getMarkAddon(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_addon)
    @Composable public fun getMarkAirNewZealand(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_air_new_zealand)
    /**
     * The App getters and the Mod getters further down share six suffixes, and the App set has one
     * more. They read different drawables: getMarkAppCtx reads mark_app_ctx, while getMarkModCtx
     * reads mark_mod_ctx. Swapping one family for the other changes the image shown.
     */
    @Composable public fun getMarkAppCtx(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_app_ctx)
    @Composable public fun getMarkAppEbook(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_app_ebook)
    @Composable public fun getMarkAppExp(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_app_exp)
    @Composable public fun getMarkAppHotwire(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_app_hotwire)
    @Composable public fun getMarkAppOrb(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_app_orb)
    @Composable public fun getMarkAppTvly(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_app_tvly)
    @Composable public fun getMarkAppWotif(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_app_wotif)
    @Composable public fun getMarkApple(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_apple)
    @Composable public fun getMarkAppleMaps(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_apple_maps)
    @Composable public fun getMarkBonusEbook(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_bonus_ebook)
    /**
     * The four commission tier getters are declared in alphabetical order of the tier word (Four,
     * One, Three, Two), not in numeric order. Order has no runtime effect. No getter takes a
     * parameter, so a caller holding a tier number must map it to the matching getter itself; for
     * example, 3 maps to getMarkCommissionTierThree.
     */
    @Composable public fun getMarkCommissionTierFour(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_commission_tier_four)
    @Composable public fun getMarkCommissionTierOne(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_commission_tier_one)
    @Composable public fun getMarkCommissionTierThree(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_commission_tier_three)
    @Composable public fun getMarkCommissionTierTwo(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_commission_tier_two)
    @Composable public fun getMarkFacebook(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_facebook)
    @Composable public fun getMarkGoogle(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_google)
    @Composable public fun getMarkGoogleLogo(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_google_logo)
    @Composable public fun getMarkGoogleMap(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_google_map)
    @Composable public fun getMarkGoogleTranslated(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_google_translated)
    @Composable public fun getMarkHawaiian(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_hawaiian)
    @Composable public fun getMarkHotwireHotrateCircle(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_hotwire_hotrate_circle)
    @Composable public fun getMarkLine(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_line)
    /**
     * getMarkLoyaltyHotels is followed by three tier variants, High, Low and Middle. Each is a
     * distinct drawable; getMarkLoyaltyHotelsMiddleTier, for example, reads
     * mark_loyalty_hotels_middle_tier. Nothing here picks a tier or falls back to the base mark,
     * so the caller must choose the getter.
     */
    @Composable public fun getMarkLoyaltyHotels(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_loyalty_hotels)
    @Composable public fun getMarkLoyaltyHotelsHighTier(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_loyalty_hotels_high_tier)
    @Composable public fun getMarkLoyaltyHotelsLowTier(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_loyalty_hotels_low_tier)
    @Composable public fun getMarkLoyaltyHotelsMiddleTier(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_loyalty_hotels_middle_tier)
    @Composable public fun getMarkLoyaltyTvly(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_loyalty_tvly)
    @Composable public fun getMarkMapbox(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mapbox)
    /**
     * Primary, Reverse and Secondary are three separate drawables under the mark_mip_ stem. No
     * shared parameter or lookup ties them together, so each getter must be kept in step with its
     * own resource by hand.
     */
    @Composable public fun getMarkMipPrimary(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mip_primary)
    @Composable public fun getMarkMipReverse(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mip_reverse)
    @Composable public fun getMarkMipSecondary(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mip_secondary)
    @Composable public fun getMarkModCtx(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mod_ctx)
    @Composable public fun getMarkModEbook(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mod_ebook)
    @Composable public fun getMarkModExp(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mod_exp)
    @Composable public fun getMarkModOrb(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mod_orb)
    @Composable public fun getMarkModTvly(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mod_tvly)
    @Composable public fun getMarkModWotif(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_mod_wotif)
    @Composable public fun getMarkNaver(): Modifier2 = DrawablePainters.load(DesignTokens.drawable.mark_naver)

    /**
     * The companion holds one shared instance, created when the companion is initialized.
     * MarkIcons has no state, so this instance and any instance made with the public constructor
     * return the same results.
     */
    public companion object {
        // @JvmField makes instance a public static field on MarkIcons for Java callers, who write
        // MarkIcons.instance instead of going through Companion and a getter. Being a val, it
        // cannot be reassigned from either language.
        @JvmField
        public val instance: MarkIcons = MarkIcons()
    }
}
