/*
 * Lists card brand and wallet names as display strings. Default ("Others") and Invalid stand
 * beside the named brands for cards that are not one of them.
 */
package com.norrotor.asr.configs.app

class CreditCardType
{
    companion object {

        const val Default = "Others"
        const val Visa = "Visa"
        const val MasterCard = "MasterCard"
        const val AmericanExpress = "American Express"
        const val Discover = "Discover"
        const val DinnersClub = "Diners Club"
        const val JCB = "JCB"
        const val Maestro = "Maestro"
        const val UnionPay = "Union Pay"
        const val Invalid = "Invalid"
        const val CarteBlanche= "Carte Blanche"
        const val Alipay= "Alipay"
        const val WeChatPay= "Wechat Pay"
        /**
         * A bracketed time-pattern label, not a card brand.
         */
        const val HHMMA= "(hh:mma)"
    }
}
