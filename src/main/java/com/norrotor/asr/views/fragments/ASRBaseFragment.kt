package com.norrotor.asr.views.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.views.activities.trackScreenName

/**
 * Base of the app's fragments: keeps the analytics screen name (sent when the fragment is created
 * and on demand) and routes a view model's API errors to the error dialogs.
 */
open class ASRBaseFragment : Fragment() {

    @set:JvmName("assignScreenName")
    var screenName: String? = null

    fun setScreenName(name: String?) {
        screenName = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendDataToAnalyticsScreen()
    }

    open fun sendDataToAnalyticsScreen() {
        context?.let { trackScreenName(it, screenName ?: this::class.simpleName) }
    }

    fun setErrorObserver(viewModel: BaseViewModel) {
        viewModel.getApiErrorResponse().observe(
            observerOwner(),
            ASRBaseFragmentObserver(ASRBaseFragmentErrorObserver(viewModel, this))
        )
    }

    /** Delivers the first value of [liveData] to [onChanged], then stops observing. */
    fun <T> observeOnce(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        liveData.observe(observerOwner(), object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                onChanged(value)
            }
        })
    }

    /** A Serializable argument of the given class; throws when it is missing. */
    fun <T> getSerializable(key: String, clazz: Class<T>): T {
        @Suppress("DEPRECATION") val value = arguments?.getSerializable(key)
        return clazz.cast(value) ?: throw IllegalStateException("Missing argument $key")
    }

    private fun observerOwner(): LifecycleOwner = if (view != null) viewLifecycleOwner else this
}
