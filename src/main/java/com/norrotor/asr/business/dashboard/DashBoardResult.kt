/*
 * A dashboard result that pairs a message id and a member id with a MemberDashboard, and offers a
 * lazily created shared instance.
 */
package com.norrotor.asr.business.dashboard

data class DashBoardResult( val messageId: String,
                            val memberId: String,
                            val memberDashboard: MemberDashboard)
{
        companion object {
                @Volatile
                private var instance: DashBoardResult? = null
                /**
                 * Whichever overload is called first, with "default" filling in any omitted id,
                 * builds the instance; every later call returns that same object and ignores its
                 * arguments.
                 */
                @JvmStatic
                fun getInstance(messageId: String = "default",
                                memberId: String = "default",
                                memberDashboard: MemberDashboard): DashBoardResult =
                        instance ?: synchronized(this) {
                                // This second null check inside the lock stops two threads that
                                // both saw null from each building an instance.
                                instance ?: DashBoardResult(messageId, memberId, memberDashboard).also { instance = it }
                        }
                @JvmStatic
                fun getInstance(
                        memberDashboard: MemberDashboard): DashBoardResult =
                        getInstance("default", "default", memberDashboard)
                @JvmStatic
                fun getInstance(
                        messageId: String,
                        memberDashboard: MemberDashboard): DashBoardResult =
                        getInstance(messageId, "default", memberDashboard)

        }

}
