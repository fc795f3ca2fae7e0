/*
 * Maps room defect categories to short upper-case codes such as "AC", "TELE" and "WM". Others
 * covers any defect not listed.
 */
package com.norrotor.asr.configs.app

class ReportDefectCategory{
    companion object {

        const val AirConditioning = "AC"
        const val Bathroom = "BATHROOM"
        const val Furniture = "FURNITURE"
        const val HairDryer = "HAIRDRYER"
        const val Internet = "INTERNET"
        const val Light = "LIGHT"
        const val Microwave_Oven = "MICROWAVE"
        const val Others = "OTHERS"
        const val Safebox = "SAFEBOX"
        const val Television = "TELE"
        const val WashingMachine = "WM"
    }
}
