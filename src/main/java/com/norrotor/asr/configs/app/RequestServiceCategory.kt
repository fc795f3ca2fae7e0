/*
 * Holds the fixed strings for a service request flow as compile-time constants in a companion
 * object, reached as RequestServiceCategory.Name without an instance. The strings fall into three
 * groups: readable labels, item names and short uppercase codes. Because const val values are
 * copied into each caller at compile time, renaming a constant is harmless. Changing its text
 * changes what every caller shows, sends or compares.
 */
package com.norrotor.asr.configs.app

class RequestServiceCategory {
	companion object {

		/**
		 * Screen and button labels follow. Each value is the exact text, including case and
		 * trailing punctuation such as the colon in Preferred_currency.
		 */
		const val Request_Service = "Request Service"
		const val Service_Date = "Service Date"


		const val Select_Dates = "Select Dates"
		const val Select_Date = "Select Date"
		const val Request_Received = "Request received"
		const val Summary_of_charges = "summary of charges"
		const val Payment_Collected = "Payment will be collected upon checkout."
		const val Subjected_to_availability = "Subjected to room space and bed availability."
		const val Anything_we_need_know = "Anything we need to know?"
		const val Notes = "Notes"
		const val Confirmation = "Confirmation"
		const val Status = "Status"
		const val Next = "Next"
		const val Submit = "Submit"
		const val OK = "OK"
		const val Resolved = "Resolved"
		const val In_Progress = "In Progress"
		const val Preferred_currency = "Preferred currency:"

		/**
		 * These are the names of requestable items. The value, not the constant name, is the text,
		 * so Extra_Pillows holds the singular Extra Pillow.
		 */
		const val Light_Cleaning = "Light Cleaning"
		const val Full_Cleaning = "Full Cleaning"
		/**
		 * LaundryChargesTitle and AmountDueTitle hold their own names as values rather than
		 * readable wording.
		 */
		const val LaundryChargesTitle = "LaundryChargesTitle"
		const val AmountDueTitle = "AmountDueTitle"
		const val Extra_Blankets = "Extra Blankets"
		const val Soap = "Soap"
		const val Shampoo = "Shampoo"
		const val Conditioner = "Conditioner"
		const val Body_Lotion = "Body Lotion"
		const val Shower_Gel = "Shower Gel"
		const val Shower_cap = "Shower Cap"
		const val Comb = "Comb"
		const val Face_Towel = "Face Towel"
		const val Hand_Towel = "Hand Towel"
		const val Bath_Towel = "Bath Towel"
		const val Kitchen_Towel = "Kitchen Towel"
		const val Sanitary_Bag = "Sanitary Bag"
		const val Dental_Kit = "Dental Kit"
		const val Cotton_bud = "Cotton Bud"
		const val Bath_Mat = "Bath Mat"
		const val Bath_Robe = "Bath Robe"
		const val Razor_Kit = "Razor Kit"
		const val Sewing_Kit = "Sewing Kit"
		const val Extra_Pillows = "Extra Pillow"
		const val Coffee = "Coffee"
		const val Tea = "Tea"
		const val Green_Tea = "Green Tea"
		const val Chinese_Tea = "Chinese Tea"
		const val Sugar = "Sugar"
		const val Creamer = "Creamer"
		const val Power_Bar_Extension = "Power Bar Extension Cords"
		const val Travel_Adaptor = "Travel Adaptor"
		const val Handphone_Charging_Cable = "Handphone Charging Cable"
		const val Iron_Board = "Iron & Ironing Board"
		const val Rice_Cooker = "Rice Cooker"
		const val Bedroom_Slippers = "Bedroom Slippers"
		const val Clothes_rack = "Clothes Rack"
		const val Baby_Cot = "Baby Cot"
		const val Baby_Chair = "Baby Chair"
		const val Bottle_Steriliser = "Bottle Steriliser"
		const val Baby_Cutlery = "Baby Cutlery"

		const val NoDataMessage = "NoDataMessage"
		/**
		 * Short uppercase codes follow, one per request category, unlike the readable labels
		 * around them. Comparisons against these match only the exact spelling and case.
		 */
		const val LaundryPickup = "LPKUP"
		const val ExtraBed = "EXBED"
		const val AdditionalCleaning = "ADDCLEAN"
		const val BedroomItems = "BEDITEMS"
		const val Towels = "TOWELS"
		const val BathroomAminities = "BAMENITIES"
		const val BeverageItems = "BEVITEMS"
		const val ElectricalAppliances = "ELEC"
		const val BabyItems = "BITEMS"
		const val Others = "OTHERS"
		const val RequestSuccessMessage = "RequestSuccessMessage"
		const val RequiredFieldMessage = "RequiredFieldMessage"
		/**
		 * The value is CleaningMessage, not FullCleaningMessage, so matching must use the value,
		 * not the name.
		 */
		const val FullCleaningMessage = "CleaningMessage"
		const val LightCleaningMessage = "LightCleaningMessage"
		const val RequestDuplicateError = "RequestDuplicateError"
		const val OthersAvilabilityMessage = "OthersAvilabilityMessage"
		const val OthersPlaceHolder = "OthersPlaceHolder"
	}

}
