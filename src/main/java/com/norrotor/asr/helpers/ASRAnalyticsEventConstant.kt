/*
 * Holds the string constants used for analytics. The strings with an "app." prefix name
 * context-data fields, and the capitalised phrases are action labels. AdobeAnalyticsHelper writes
 * several of these keys into the maps it sends to Adobe, including the page-info, visitor and
 * CTA-location keys. Each value is a const val, so it is inlined where it is used, and changing a
 * value changes what is reported.
 */
package com.norrotor.asr.helpers

object ASRAnalyticsEventConstant {
    const val eventsError = "app.events.error"
    /**
     * The numbered event strings end in a colon, so any text concatenated onto them follows
     * directly after it.
     */
    const val events = "&&events"
    const val events4 = "event4:"
    const val events6 = "event6:"
    const val events8 = "event8:"
    const val events10 = "event10:"
    const val search = "search"
    const val registration = "registration"
    const val declaration = "declaration"
    const val purchase = "purchase"
    const val payment = "payment"


    /**
     * Label values are matched exactly as written, including the lower-case signUp and the long
     * "Go Green" phrases. The uneven spacing in these declarations has no effect on the values.
     */
    const val  booknow  =  "Book now"
    const val  checkin  =  "Check in"
    const val  checkout  =  "Check out"
    const val  joinnow = "Join now"
    const val  learnmore = "Learn more"
    const val  mobileKey = "Mobile Key"
    const val  emailInvoice = "Email Invoice"
    const val  redeem = "Redeem"
    const val  viewBill = "View Bill"
    const val  signIn = "Sign In"
    const val  signUp = "sign up"
    const val  createAccount = "Create Account"
    const val  continueasGuest = "Continue as Guest"
    const val  emergencyHelp = "Emergency Help"
    const val  requestService = "Request Service"
    const val  enquiryLyfGuard = "Enquiry Lyf Guard"
    const val  reportDefect =  "Report Defect"
    const val  editGuestDetails = "Edit Guest Details"
    const val  logout = "Log Out"
    const val  deactivateAccount = "Deactivate my account"
    const val  socialWall = "Social Wall"
    const val  updateNewVersion       =     "Update New Version"
    const val  noThanks =    "Go Green with Ascott - No, thanks"
    const val  sure =    "Go Green with Ascott - Sure!"


    /**
     * These are event keys under app.events for the form lifecycle and preference changes.
     * formStart and formError are declared further down with the other keys.
     */
    const val eventsformLoad = "app.events.formLoad"
    const val eventsformSubmit = "app.events.formSubmit"
    const val eventspreferencesChanged = "app.events.preferencesChanged"



    /**
     * AdobeAnalyticsHelper.configureContextData fills the language, version and timeparting keys,
     * ecid and the three visitor keys on every tracked screen. The remaining keys in this block
     * are not used by the helpers shown here.
     */
    const val pageInfolanguage = "app.pageInfo.language"
    const val pageInfotimeparting    =    "app.pageInfo.timeparting"
    const val pageInfoversion = "app.pageInfo.version"
    const val appvisitoruserType = "app.visitor.userType"
    const val appvisitormemberType = "app.visitor.memberType"
    const val appvisitormemberId = "app.visitor.memberId"
    const val appvisitorecid = "app.visitor.ecid"
    const val apperrortype = "app.error.type"
    const val apperrorcode = "app.error.code"
    const val apperroractivity = "app.error.activity"
    const val eventsformError = "app.events.formError"
    const val formpurchasedpoints    =    "app.purchasedPoints"
    const val apppageinfopagetype = "app.pageInfo.pageType"
    const val formtype = "app.form.formType"
    const val formmarketingconsent = "app.form.marketingConsent"
    const val  promoid = "app.promo.id"
    const val promoname = "app.promo.name"
    const val  promoposition = "app.promo.position"
    const val  promodesc = "app.promo.desc"
    const val  promotype = "app.promo.type"
    const val  preferencestype = "app.preferences.type"
    const val preferencesdetails = "app.preferences.details"
    const val  formerrorfield = "app.form.formErrorFields"
    const val  formname = "app.form.formName"
    /**
     * AdobeAnalyticsHelper.trackCustomEvent sets ctalocation from the screen id. ctaname and
     * ctaclickthrough share the same genericCTAClickthrough root.
     */
    const val  ctalocation = "app.events.genericCTAClickthrough.ctaLocation"
    const val  ctaname = "app.events.genericCTAClickthrough.ctaName"
    const val ctaclickthrough = "app.events.genericCTAClickthrough"
    const val eventsformStart = "app.events.formStart"
    const val  propertyname             =        "app.property.name"
    const val  propertyroomtype              =      "app.property.roomType"
    const val  propertycity              =        "app.property.city"
    const val  propertystate              =      "app.property.state"
    const val  propertycountry            =        "app.property.country"
    const val  propertybrand             =        "app.property.brand"
    const val  propertyid                 =        "app.property.id"
    const val  propertycurrency           =        "app.property.currency"
    const val  serviceused                =        "app.events.serviceUsed"
    const val  servicetype                =      "app.service.type"
    const val  servicecategory           =      "app.service.category"
    const val  servicedetails1            =        "app.service.details1"
    const val  servicedetails2            =        "app.service.details2"
    /**
     * Unlike most constants here, this value is a bare word with no "app." prefix.
     */
    const val  event = "Event"

}
