/*
 * Wraps a dashboard string together with a mutable integer id, which starts at zero.
 */
package com.norrotor.asr.business.dashboard

class DashboardDB(var dashboardInfo: String) {
    var id = 0

}
