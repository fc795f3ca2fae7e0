/*
 * Lazily created, process-wide holder for the most recently saved DashBoardResult, which stays an
 * empty placeholder until the first save.
 */
package com.norrotor.asr.business.dashboard

class DashBoardResultSingleton private constructor() {
    private var dashBoardResult = DashBoardResult("", "", MemberDashboard("", listOf(), listOf(), listOf(), PurchasePointsDetails(10,false)))
    fun saveResult(resultDashboard: DashBoardResult?) {
        // A null argument is ignored, so the previous result stays in place.
        if ( resultDashboard!= null) {
            resultDashboard.memberDashboard.updateLanguage()
            dashBoardResult = resultDashboard
        }
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with the getResult function below.
     */
    val result: DashBoardResult @JvmName("result") get() = getResult()

    fun getResult(): DashBoardResult {

        return dashBoardResult
    }

    companion object {
        // Volatile: writes to this field are immediately made visible to other threads.
        @Volatile
        private var INSTANCE: DashBoardResultSingleton? = null

        fun getInstance() =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: DashBoardResultSingleton().also { INSTANCE = it }
            }
    }
}
