package com.norrotor.asr.configs.utils

class CreditCardLuhnAlgo {
    companion object {
        /**
         * Whitespace is stripped first. Any other non-digit, or a length of 1 or less, fails. The
         * check passes only if the Luhn total is divisible by 10 and the length and prefix fit
         * cardType.
         */
        fun isValid(numberRound: String,cardType: String): Boolean {
            val number = removeWhitespace(numberRound)
            if(number.length<=1) return false
            var formatString = ""
            for (i in number.indices) {
                if(!number[i].isDigit())
                    return false

                // Every second digit counting from the rightmost one is doubled, and the rightmost
                // digit never is. The length's parity decides whether even or odd indexes are
                // doubled; for length 4, indexes 0 and 2 are doubled.
                if((number.length%2) ==0){
                    if (i % 2 == 0) {
                        // Compute total while storing string value
                        formatString += doubleNumber(number[i])
                    }
                }else{
                    if (i % 2 != 0) {
                        // Compute total while storing string value
                        formatString += doubleNumber(number[i])
                    }
                }
            }
            var total = 0
            var j = 0
            // formatString is consumed in the same order it was built, so both loops must select
            // identical indexes.
            for (i in number.indices) {

                if((number.length%2) ==0){
                    if (i % 2 == 0) {
                        // Add string value to total.
                        total += formatString[j] - '0'
                        j++
                    } else {
                        // Add value of digit to total.
                        total += number[i] - '0'
                    }
                }else{
                    if (i % 2 != 0) {
                        // Add string value to total.
                        total += formatString[j] - '0'
                        j++
                    } else {
                        // Add value of digit to total.
                        total += number[i] - '0'
                    }
                }
            }
            if ((total % 10 == 0) && (isSupportedCard(number,cardType))) {
                return true
            }
            return false
        }

        private fun removeWhitespace(value: String): String {
            return value.filterNot { it.isWhitespace() }
        }
        //Should the credit card number be of particular length and starts with particular value
        private fun isSupportedCard(creditcardno: String,cardType: String): Boolean {
            val cardRules = CreditCard(cardType)
            //To check if length of card number is as per the card type is correct
            if(!cardRules.getTotalDigits().any { it == creditcardno.length }) {
                return false
            }

            //To check for the validity of first digit of the card number
            //getting the mulit options of prefix from list
            cardRules.getPreFixLst().forEach {
                //if the entered prefix matches with the user entered card number then it returns true
                if(creditcardno.startsWith(it.toString())) {
                    return true
                }
            }

            return false
        }
        private fun doubleNumber(c: Char): Char {
            // Example: '7' gives 14, then 14 - 9 = 5. The result is always a single digit, one
            // character per doubled digit.
            val i = (c - '0') * 2
            val value = if (i > 9) i - 9 else i
            return ('0'.plus(value))
        }
    }
}
