/*
 * Builds the display values for an account page from one dashboard result and the profile held by
 * UserInfoSingleTon. A caller passes the result to initializeInitialData, which fills every
 * lateinit field and the tier flags. The private helpers format amounts, test whether the tier
 * expires within six months and pick the points expiring first. Read no lateinit field before that
 * call, or it throws UninitializedPropertyAccessException. The profile is read once, when the view
 * model is built, so later changes to it are not seen.
 */
package com.norrotor.asr.business.account

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.ExpiringPoint
import com.norrotor.asr.business.dashboard.Preference
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class AccountPageDataViewModel : BaseViewModel() {
    lateinit var memberDashboardop: DashBoardResult

    lateinit var nextTierPoints: String
    lateinit var asrPoints: String
    lateinit var spentPoints: String
    lateinit var expiryDate: String
    lateinit var calculatedNeedToSpentPoints: String
    lateinit var spendPointsToUnlockTier: String

    /**
     * The initial value comes from an empty tier code; initializeInitialData does not reassign
     * this field.
     */
    var cardType = Utility.GetCardTypeFromString("")
    lateinit var _tierCode: String
    lateinit var name: String
    lateinit var membershipNumber: String

    /**
     * A fraction from 0.0 to 1.0 after initializeInitialData has run, taken from
     * percentageCompletion clamped to 0 to 100.
     */
    var dashBoredProgress = 0.0
    var earliestExpiringPoint: ExpiringPoint? = null
    var checkCardType = ""
    var isTierExpiring = false
    var canCardExpire = false
    var maintainTierAmount = 0.0
    lateinit var totalSpentFormatterCaption: String
    var spendPointsToUnlockTierNew = ""

    lateinit var tierName: String
    lateinit var membershipStartDate: String

    val userInfo = UserInfoSingleTon.info.profile

    /**
     * Steps run in a fixed order: the currency, the formatted amounts and expiryDate are set
     * before the when blocks, because the format strings there read them.
     */
    fun initializeInitialData(memberDashboardResult: DashBoardResult) {
        memberDashboardop = memberDashboardResult
        name =
            userInfo.firstName + " " + userInfo.lastName
        membershipNumber =
            ASRApplication.applicationContext()
                .getString(R.string.Dashboard_member_account_classic_membership_number) +
                    " " +
                    userInfo.memberId
        val memberDashboard = memberDashboardop.memberDashboard
        // The !! on the next lines throws a NullPointerException when this returns null.
        val memberPOints = Utility.getMemberPOints(memberDashboard.memberPointsandTier)

        var dashBoardPreference: Preference? = null
        // Only the first preference is used. With an empty list the preference stays null, the
        // safe call skips the USD default, and Kotlin string concatenation puts the text null
        // where the currency would go.
        if (memberDashboard.preference.isNotEmpty()) {
            dashBoardPreference = memberDashboard.preference[0]
        }

        dashBoardPreference?.currency =
            ValidationManager.validateString(dashBoardPreference?.currency, "USD")

        val expiringPoints = memberDashboardop.memberDashboard.expiringPoints
        asrPoints = formatPrice(memberPOints!!.points)
        // Puts a space between currency and amount, such as "USD 1,500".
        // calculatedNeedToSpentPoints below joins them with no space, such as "USD1,500".
        nextTierPoints = dashBoardPreference?.currency + " " + formatPrice(memberPOints.nextTierAmount)

        spentPoints = formatPrice(memberPOints.currentSpend)

        expiryDate = DateConversionUtil.convertDate(
            memberPOints.tierExpiryDate, "yyyy-MM-dd HH:mm:ss.SSSXXX",
            AsrConfig.getFormatBasedOnCountry(Utility.getUserPreferenceLanguage())
        ).toString()

        val locale = Utility.getUserPreferenceLanguage()

        // Looks up a date format for the user's language and falls back to the member joining
        // format when the language has no entry.
        var dateFormat = AsrConfig.getAccountDateFormats()[locale]
        if (dateFormat == null) {
            dateFormat = AsrConfig.getAccountMemberJoiningFormat()
        }

        membershipStartDate =
            ASRApplication.applicationContext()
                .getString(R.string.Dashboard_member_account_classic_member_since) +
                    " " +
                    userInfo.joinDate?.let { Utility.getFormattedDate(it, "yyyy-MM-dd", dateFormat) }

        _tierCode = memberPOints.tierCode
        checkCardType = Utility.GetCardTypeFromString(memberPOints.tierCode)
        // Classic and Diamond tiers never expire, so isTierExpiring stays false for them whatever
        // date the tier expiry holds.
        canCardExpire = !(checkCardType == "Classic" || checkCardType == "Diamond")

        earliestExpiringPoint = getEarliestExpiringPoint(expiringPoints)

        totalSpentFormatterCaption =
            ASRApplication.applicationContext()
                .getString(R.string.Dashboard_member_account_classic_total_spent) +
                    " " + "(" + dashBoardPreference?.currency + ")"

        isTierExpiring = if (canCardExpire && checkTierExpiry(memberPOints.tierExpiryDate)) {
            true
        } else {
            false
        }

        maintainTierAmount = memberPOints.maintainTierAmount

        // Platinum shows the amount needed to keep the tier. Every other tier shows the amount
        // needed to reach the next one.
        calculatedNeedToSpentPoints = if (checkCardType == "Platinum") {
            val amount = formatPrice(memberPOints.maintainTierAmount)
            dashBoardPreference?.currency + amount
        } else {
            val amount = formatPrice(memberPOints.spendToNextTier)
            dashBoardPreference?.currency + amount
        }

        // Clamps the value on the shared memberPOints object itself. For example, 140 becomes 100
        // and gives a progress of 1.0, and -5 becomes 0.
        if (memberPOints.percentageCompletion < 0.0) {
            memberPOints.percentageCompletion = 0.0
        }

        if (memberPOints.percentageCompletion >= 100.0) {
            memberPOints.percentageCompletion = 100.0
        }

        dashBoredProgress = memberPOints.percentageCompletion / 100
        tierName = getCardNameFromLanguage(checkCardType)

        // Platinum and Diamond clear nextTierPoints because they show no next-tier amount. The
        // else branch also fills the next tier's name, through GetUpdatedTier, as a third format
        // argument.
        when (checkCardType) {
            "Platinum" -> {
                nextTierPoints = ""
                spendPointsToUnlockTier =
                    String.format(
                        ASRApplication.applicationContext()
                            .getString(R.string.Account_view_spend_currency_to_maintain_platinum_tier),
                        calculatedNeedToSpentPoints,
                        expiryDate
                    )
            }

            "Diamond" -> {
                nextTierPoints = ""
                spendPointsToUnlockTier =
                    ASRApplication.applicationContext()
                        .getString(R.string.Account_view_congrats_on_diamond_tier)
            }

            else -> {
                spendPointsToUnlockTier =
                    String.format(
                        ASRApplication.applicationContext()
                            .getString(R.string.Account_view_spend_currency_to_unlock_tier),
                        calculatedNeedToSpentPoints,
                        expiryDate,
                        Utility.getCardTypeForLanguageSwitch(
                            Utility.GetUpdatedTier(checkCardType),
                            ASRApplication.applicationContext()
                        )
                    )
            }
        }

        // Only the five named tiers set this caption. Any other value of checkCardType leaves it
        // as the empty string it starts with.
        when (checkCardType) {
            "Classic" -> {
                spendPointsToUnlockTierNew =
                    ASRApplication.applicationContext()
                        .getString(R.string.Account_spend_points_to_unlock_silver_tier)
            }

            "Silver" -> {
                spendPointsToUnlockTierNew =
                    String.format(
                        ASRApplication.applicationContext()
                            .getString(R.string.Account_spend_points_to_unlock_gold_tier),
                        calculatedNeedToSpentPoints,
                        expiryDate
                    )
            }

            "Gold" -> {
                spendPointsToUnlockTierNew =
                    String.format(
                        ASRApplication.applicationContext()
                            .getString(R.string.Account_spend_points_to_unlock_platinum_tier),
                        calculatedNeedToSpentPoints,
                        expiryDate
                    )
            }

            "Platinum" -> {
                spendPointsToUnlockTierNew =
                    String.format(
                        ASRApplication.applicationContext()
                            .getString(R.string.Account_view_spend_currency_to_maintain_platinum_tier),
                        calculatedNeedToSpentPoints,
                        expiryDate
                    )
            }

            "Diamond" -> {
                spendPointsToUnlockTierNew =
                    ASRApplication.applicationContext()
                        .getString(R.string.Account_view_congrats_on_diamond_tier)
            }
        }
    }

    private fun getCardNameFromLanguage(cardType: String): String {
        return when (cardType) {
            "Classic" -> {
                "Classic"
            }

            "Silver" -> {
                "Silver"
            }

            "Gold" -> {
                "Gold"
            }

            "Diamond" -> {
                "Diamond"
            }

            "Platinum" -> {
                "Platinum"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Parses the raw tier expiry with an offset pattern and keeps only the date part. It returns
     * true when that date falls before six months from today. For example, an expiry five months
     * ahead gives true and one seven months ahead gives false. A string that does not match the
     * pattern throws DateTimeParseException.
     */
    private fun checkTierExpiry(dateToCheck: String): Boolean {
        val todayPlusSixMonths = LocalDate.now().plusMonths(6)
        val expiringDate: LocalDate =
            LocalDate.parse(dateToCheck, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX"))
        println(expiringDate)
        return expiringDate.isBefore(todayPlusSixMonths)
    }

    /**
     * The pattern has no fraction digits, so DecimalFormat rounds with its default half-even mode
     * and groups by threes using the default locale's symbols. For example, 1234567.5 gives
     * "1,234,568" and 12345.4 gives "12,345".
     */
    private fun formatPrice(amount: Double): String {
        val format = "#,###,###"
        val decimalFormat = DecimalFormat(format)
        return decimalFormat.format(amount)
    }

    /**
     * Returns null for an empty list or when no point falls before the six-month limit.
     */
    private fun getEarliestExpiringPoint(lstExpiryPoint: List<ExpiringPoint>): ExpiringPoint? {
        val todayPlusSixMonths = LocalDate.now().plusMonths(6)
        // Keeps points dated before six months from today, which includes dates already past. It
        // then sorts them by date, earliest first.
        val listDates =
            lstExpiryPoint.filter {
                val date = Utility.GetDateFromString(it.expiringDate)
                date.isBefore(todayPlusSixMonths)
            }.sortedBy { Utility.GetDateFromString(it.expiringDate) }

        //gets first month expiry
        var sum = 0.0
        val expiringPoints =
            if (listDates.isNotEmpty()) {
                // groupBy keeps the order of first appearance, so the first group holds the points
                // of the earliest month in the sorted list. The groups are keyed by month alone,
                // without the year.
                listDates.groupBy { Utility.GetDateFromString(it.expiringDate).month }.entries.let {
                    if (it.isEmpty()) listDates else ArrayList(it.first().value)
                }
            } else listDates
        // running total: the last point ends up holding the sum of all points
        return expiringPoints.map {
            sum += it.points;it.points = sum;it
        }.lastOrNull()
    }
}
