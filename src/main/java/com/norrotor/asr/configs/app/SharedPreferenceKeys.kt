/*
 * Collects the key strings used to store and read app settings, login data and consent flags. They
 * are compile-time constants reached through the companion object without an instance.
 */
package com.norrotor.asr.configs.app

class SharedPreferenceKeys {
	companion object {

		const val APP_CONFIG = "app_config"
		const val LYF_TOKEN = "LYF_TOKEN"
		/**
		 * The stored key text begins with LIFE, not LYF as the constant names do.
		 */
		const val LYF_LOGIN_DATA = "LIFE_LOGIN_DATA"
		const val LYF_LOGIN_TOKEN_EXPIRED = "IS_LIFE_LOGIN_TOKEN_EXPIRED"
		const val UPDATE_USER_NAME = "UPDATE_USER_NAME"
		const val FORCE_UPDATE = "forceUpdate"
		const val USER_NAME = "user_name"
		const val PASSWORD = "password"
		const val GalleryPermissionKey = "galleryPermission"
		const val CameraPermissionKey = "cameraPermission"
		const val MARKET_CONSENT = "Market_consent"
		const val ACCEPT_TERM_COND = "accept_terms_condition"
		const val COMPANY_EMAIL = "company_email"
		const val TNC_CONFIG = "Tnc_config"
		const val AndroidTncFlag = "AndroidTnC"
		const val SP_KEY_SCREEN_NAME = "CurrentScreenName"

	}
}
