/*
 * Holds JavaScript that, when run in a web page, hides page chrome by CSS class. It defines
 * disableElement, which sets an element's display to none and its height to 0px. It then walks the
 * listed class strings and applies that function to every match from
 * document.getElementsByClassName.
 */
package com.norrotor.asr.helpers

object RWDJsHelper {
    /**
     * An entry containing a space, such as "alert alert-info", matches only elements that carry
     * all of those classes. Hiding another class means adding one more quoted, comma-separated
     * string to the array.
     */
    var FAQ_Benifit_TnC: String = "function disableElement(e){e.style.display=\"none\",e.style.height=\"0px\"}" +
            "Array.prototype.forEach.call([" +
            "\"icon material-icons\"," +
            "\"alert alert-info\"," +
            "\"sortby__item__label filter-label\"," +
            "\"sortby__item sortby__filter visible-mobile-only w-50\"," +
            "\"why-book-here-link\"," +
            "\"navbar\"," +
            "\"dft-common-carousel-banner-redesign\"," +
            "\"brand-logo-modify-search\"," +
            "\"dft-common-home-why-book-here-ascott\"," +
            "\"dft-common-star-rewards-ascott\"," +
            "\"dft-common-home-overview-extended-stay-ascott\"," +
            "\"dft-homepage-the-crest-colection\"," +
            "\"dft-homepage-lifestyle-ascott\"," +
            "\"dft-common-social-network-r\"," +
            "\"dft-common-home-page-about-us\"," +
            "\"dft-common-general-announcement\"," +
            "\"footer\"," +
            "\"tab-navbar\"," +
            "\"container-banner\"," +
            "\"dft-ascott-cookie\"," +
            "\"dft-utility-bar\"," +
            "\"dft-common-mb-join-asr section\"," +
            "\"dft-common-mb-join-asr section\"," +
            "\"dft-common-listing-filter-member-benefit section\"," +
            "\"introduction\"" +
            "]," +
            "function(e){Array.prototype.forEach.call(document.getElementsByClassName(e),function(e){disableElement(e)})});"
}
