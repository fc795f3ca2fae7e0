/*
 * Maps a card type string to the accepted card number lengths and leading-digit prefixes. cardType
 * is compared against CreditCardType constants. An unmatched type gets the broad 12..19 length
 * range and a single String placeholder as its prefix list.
 */
package com.norrotor.asr.configs.utils

import com.norrotor.asr.configs.app.CreditCardType

class CreditCard(private val cardType: String) {

    /**
     * Ranges are expanded to lists so a length can be tested by membership, e.g. JCB gives 16, 17,
     * 18, 19.
     */
    fun getTotalDigits(): List<Int> = when (cardType) {
        CreditCardType.Visa -> listOf(13, 16, 19)
        CreditCardType.MasterCard -> listOf(16)
        CreditCardType.AmericanExpress -> listOf(15)
        CreditCardType.Discover -> listOf(16, 19)
        CreditCardType.DinnersClub -> (14..19).toList()
        CreditCardType.CarteBlanche -> listOf(14)
        CreditCardType.JCB -> (16..19).toList()
        CreditCardType.Maestro -> (12..19).toList()
        CreditCardType.UnionPay -> (16..19).toList()
        else -> (12..19).toList()
    }

    /**
     * Prefixes differ in digit count: MasterCard mixes two-digit 51..55 with four-digit
     * 2221..2720, so a match has to compare each entry with that many leading digits. The else
     * branch returns a String element, which is why the type is List<Any>.
     */
    fun getPreFixLst(): List<Any> = when (cardType) {
        CreditCardType.Visa -> listOf(4)
        CreditCardType.MasterCard -> (51..55).toList() + (2221..2720).toList()
        CreditCardType.AmericanExpress -> listOf(34, 37)
        // The six-digit range 622126..622925 expands to 800 entries, and the list is rebuilt on
        // each call for Discover.
        CreditCardType.Discover -> listOf(6011, 65) + (644..649).toList() + (622126..622925).toList()
        CreditCardType.DinnersClub -> (300..305).toList() + listOf(36, 38, 39)
        CreditCardType.CarteBlanche -> (300..305).toList()
        CreditCardType.JCB -> (3528..3589).toList()
        CreditCardType.Maestro -> listOf(50) + (56..69).toList()
        CreditCardType.UnionPay -> listOf(62)
        else -> listOf("")
    }
}
