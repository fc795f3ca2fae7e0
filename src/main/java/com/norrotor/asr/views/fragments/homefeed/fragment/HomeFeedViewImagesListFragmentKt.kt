package com.norrotor.asr.views.fragments.homefeed.fragment
