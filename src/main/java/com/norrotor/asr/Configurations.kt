/*
 * Declares the app's fixed choice sets as enums nested in one class, which has no state or methods
 * of its own. Callers reach them as Configurations.Name without an instance, as the JPush receiver
 * does for NotificationScreen. Most constants carry only a name and an ordinal. Renaming one
 * changes name() and valueOf() lookups, and reordering changes ordinal(). Three enums add an
 * explicit Int value that stays fixed when constants move.
 */
package com.norrotor.asr

/**
 * The nested enums are not inner classes, so they hold no reference to a Configurations object.
 */
class Configurations {

    enum class ReasonType{
        SocialWall,
        HealthDeclaration
    }

    /**
     * None is declared first, so its ordinal is 0. The same holds for PurchaseType,
     * PlannedMessageType, the NativeBooking error and code enums, and EuResident's lowercase none.
     */
    enum class RequestServiceSubType{
        None,
        Quantity,
        Expandable,
        Notes,
        DateAndNotes,
        DateRange
    }

    /**
     * The empty parentheses declare a no-argument primary constructor, so this behaves exactly
     * like the enums written without them.
     */
    enum class VoucherStatus(){
        Expired,
        Redeemed
    }

    enum class PlatformType{
        Android,
        IOS,
        Common
    }

    enum class UserCardType{
        Classic,
        Silver,
        Gold,
        Platinum,
        Diamond
    }

    enum class MemberType{
        All,
        Primary,
        Booker,
        Secondary
    }

    enum class VoucherType{
        Active,
        Past
    }

    enum class PurchasePointType{
        Default,
        Purchased,
        Gifting,
        Maintain,
        Upgrade
    }

    enum class PurchaseType{
        None,
        AsGift,
        ForSelf
    }

    enum class PropertyListSortingOptions{
        PropertyNameAToZ,
        PropertyNameZToA,
        LowestRate,
        HighestRate,
        CityAToZ,
        CityZToA,
        TotalStay,
        PerNight
    }

    enum class PropertyListActionSheetTypes{
        Sorting,
        RateDisplay
    }

    enum class BVSearchCategory{
        Country,
        Property,
        City,
        VoucherName
    }

    enum class NativeBookingCartAction{
        Get,
        Add,
        Delete
    }

    /**
     * Here None is last, so its ordinal is 4 rather than 0, unlike the None-first enums.
     */
    enum class BubbleType{
        RegisterFormBubble,
        PaymentBubble,
        CheckInBubble,
        QRCodeBubble,
        None
    }

    enum class NBJourney{
        BookSearch,
        BookOfferDetails,
        Vouchers,
        DiscoverPopularDestinations,
        DiscoverStaycation,
        DiscoverAppExclusive,
        BookAppExclusive,
        BookStaycation,
        BookPopularDestinations
    }

    enum class GuestAction{
        Add,
        Remove
    }

    enum class NativeBookingJourneyType{
        Normal,
        BookingFromManageReservation,
        BookingFromOffers,
        BookingFromVouchers
    }

    enum class NativeBookingSearchDestination{
        CountryDestaination,
        CityDestination,
        PropertyDestination
    }

    enum class NativeBookingErrorScreen{
        None,
        ActionSheetError,
        CodeSectionError,
        SearchCriteriaCalendarError,
        GuestAndRoomsError,
        DestinationError,
        GuestError,
        RoomError
    }

    enum class NativeBookingCodeType{
        None,
        Corporate,
        Promotion,
        TravelAgent,
        Staff,
        Voucher
    }

    enum class NativeBookingMakePaymentErrorType{
        None,
        VoucherError,
        RoomError,
        CardError,
        ReservationFailed,
        ModifiedFailed,
        PrepaidModifiedFailed,
        RDPPaymentFailed,
        ReservePointFailed,
        InvalidVoucherStatus,
        ODXError
    }

    enum class NativeBookingRoomErrorType{
        None,
        RoomNoLongerAvailable,
        RoomRateUpdated
    }

    enum class PaymentType{
        Regular,
        Checkout
    }

    /**
     * The constants are lowercase, so name() yields "none", "yes" and "no", and a case-sensitive
     * valueOf needs exactly that spelling.
     */
    enum class EuResident{
        none,
        yes,
        no
    }

    /**
     * None is last again, giving it ordinal 6.
     */
    enum class NavigationScreen{
        RegisterScreen,
        PaymentScreen,
        BubbleScreen,
        QRCodeScreen,
        NativeBookingSearchListScreen,
        NextScreen,
        None
    }

    enum class NativeBookingRoomPaymentType{
        Guaranteed,
        Prepaid,
        CCOptional,
        FullRedeemed
    }

    /**
     * This enum shares the names Guaranteed and Prepaid with NativeBookingRoomPaymentType but is a
     * separate type. Values move between the two only by name, never by identity.
     */
    enum class NativeBookingRatePlanPaymentType{
        Guaranteed,
        Prepaid
    }

    enum class NativeBookingRoomRatePlanType{
        NP,
        NB,
        NE
    }

    enum class RequestServiceView{
        Services,
        Status
    }

    enum class AddOnsPricingType{
        PerStay,
        PerNight,
        PerPersonPerNight,
        PerPersonPerStay,
        PerPerson
    }

    enum class LoginType{
        GuestLogin,
        RegisteredUser
    }

    /**
     * Lowercase names here too, so name() gives "login", "logout", "mute" and "unmute" as written.
     */
    enum class RegisterDeviceType{
        login,
        logout,
        mute,
        unmute
    }

    enum class RoomPreferenceType{
        BedType,
        RoomLocation,
        SmokingPreference
    }

    enum class PreferenceType{
        Currency,
        Language,
        EmailMemberOffer,
        EmailCorporateOfffer,
        RoomPreference,
        InterestPreference,
        PushNotification,
        EmailMemberAndCorporateOffer
    }

    enum class ReservationSearchType{
        ByName,
        ByReservationNumber
    }

    enum class MediaChoice{
        Camera,
        Photos,
        RemovePhoto
    }

    enum class PropertyListType{
        Grouped,
        Normal
    }

    enum class ServiceProvider{
        APNS,
        FCM,
        Baidu,
        JPUSH
    }

    enum class FilterCategories{
        Brands,
        PropertyType,
        Facilities,
        City,
        RateType,
        RoomType,
        RoomSize
    }

    // User Account
    enum class ReservationType {
        AllReservation,
        Past,
        Cancelled,
        Upcoming,
        Current
    }

    /**
     * Default is declared last, so its ordinal is 13, after the thirteen named categories.
     */
    enum class AccountCategory {
        ASRPoints,
        TierExpiry,
        BuyPoints,
        BuyVouchers,
        AccountActivity,
        Notification,
        Voucher,
        AccountDetail,
        Preference,
        PaymentMethod,
        GeneralFeedback,
        ContactUs,
        FAQs,
        Default
    }

    enum class AccountType {
        Member,
        Representative
    }

    /**
     * Each value currently equals its ordinal (ViewAll 0, Earned 1, Redeemed 2). Only value stays
     * put if the constants are reordered.
     */
    enum class AccountActivitySortCategory(val value : Int){
        ViewAll(0),
        Earned(1),
        Redeemed(2)
    }

    enum class PlannedMessageType{
        None,
        Planned,
        Outage,
        Informational
    }

    enum class AccountActivityVoucherType{
        VoucherPurchase,
        VoucherGifting
    }

    /**
     * The values run from 0 to 13 in declaration order with no gaps. They differ from
     * NotificationScreen for some shared names: RequestService is 2 here but 1 there, and
     * ReportDefect is 3 here but 2 there. Broadcast through GuestSatisfactionSurvey share 4 to 8
     * in both.
     */
    enum class NotificationType(val value : Int){
        CheckOutAlert(0),
        CheckInAlert(1),
        RequestService(2),
        ReportDefect(3),
        Broadcast(4),
        PreArrivalProcess(5),
        PersonalChat(6),
        SocialWall(7),
        GuestSatisfactionSurvey(8),
        /**
         * The receiver detects these two cases by comparing the saved notification's type text
         * with the literal strings "SocialWallDeletePost" and "SocialWallDeleteComment". Renaming
         * these constants therefore does not change that match.
         */
        SocialWallDeletePost(9),
        SocialWallDeleteComment(10),
        SafflokRegistrationFailure(11),
        SafflokIssueKeyFailure(12),
        SafflokKeyExistSdkSuccess(13)
    }

    enum class ResponseStatus(){
        Success,
        Failure
    }

    enum class ParticipatingPropertyType{
        Booking,
        Voucher
    }

    /**
     * There are nine screens, numbered 0 to 8. The receiver has a branch for eight of them.
     * Broadcast (4) has none, so it ends on the general NotificationScreen extra unless its type
     * text is one of the social wall delete strings.
     */
    enum class NotificationScreen(val value : Int){
        UpcomingDetails(0),
        RequestService(1),
        ReportDefect(2),
        CurrentReservation(3),
        Broadcast(4),
        PreArrivalProcess(5),
        PersonalChat(6),
        SocialWall(7),
        GuestSatisfactionSurvey(8)

    }

    // Social Wall
    enum class FeedType(){
        AllPost,
        MyActivity,
        Comment
    }

    enum class RWDPageType {
        DefaultPage,
        TermsNConditionPage,
        FAQPage,
        MemberBenifitPage,
        MakePayment,
        BookingPage,
        ModifyBookingPage,
        VoucherRedeemPage,
        OfferPage,
        BuyPointsFAQ,
        JPATandC
    }


    //----------------------------------------------------
    //----------- MOBILE_KEY States
    //----------------------------------------------------
    enum class MobileKeyState {
        /**
         * The ordinals follow this left-to-right order, from Unlocking at 0 to Synchronise at 7.
         */
        Unlocking, Retry, Request, Load, Unlocked,RequestDisabled,KeyReceived,Synchronise
    }

    enum class MobileKeyVenderType {
        AssaAbloy,
        Saflok
    }
    enum class MobileKeyScenarioType {
        // Saffilok Scenario
        PropertyType,
        CreateEndPoint,
        GetEndPointSuccess,
        GetEndPointFailure,
        InitializationSdk,
        SdkRegistrationSuccess,
        SdkRegistrationFailed,
        IssueKeyRequest,
        IssueKeySuccess,
        IssueKeyFail,
        SdkSynchronisedFailed,
        KeyExistInSDK,
        KeyNotExistInSdk,
        UnlockingStarted,
        LockOpenFailed,
        LockOpenSuccess,
        ShowLoaderScenario,
        TimerCompletedNotOpenTheLock,
        AfterUnlockingSuccess,
        WithoutPermissionUI,
        SocketConnectionFailed,
        GetSigningKeyFailure,
        IssueKeyFailure,
        LoaderPauseScenario
    }

    enum class MobileKeyLogState {
        AppLaunch,  // app open state
        AppClosed,  // app close state
        AppBackground,
        AppForeground,
        AppLogin,
        AppLogout,
        EnteredMobileKeyPage,   // mobile key status loader Screen
        EnteredMobileKeySettingsPage,   // mobile settings text screen
        EnteredKeyListingPage,  // mobile key list Screen
        GetEndPoint,    // get local endpoint
        GetEndPointAPI, // get server endpoint.
        RegisterEndPoint,   // register endpoint with server data
        IssueMobileKey, // Issue key with server data
        ReadyForUnlock, // local data available and get ready for unlock.
        StartUnlocking, //  unlocking process start.
        UnlockingResultReceived,    // Unlocking result received from sdk.
        UnlockSuccess,  // Unlocking success.
        UnlockFailed,   // Unlocking failed.
        UnlockingTimeOut,   // Unlocking time out.
        RemoveMobileKeyAPI,
        RemoveMobileKeyCache,
        ClearAll,
        SynchroniseAll,
        RemovingInvalidKeys,
        MobileKeyStatus
    }

}
