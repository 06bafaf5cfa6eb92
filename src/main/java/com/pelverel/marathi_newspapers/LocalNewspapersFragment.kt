/*
 * Builds this screen's view by inflating its layout and starting a banner ad load; it keeps no
 * state of its own.
 */
package com.pelverel.marathi_newspapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class LocalNewspapersFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_local_newspapers, container, false)

        // The layout must hold an AdView with id adView: a missing view fails the non-null type
        // and throws, and a view of another type fails the cast.
        val mAdView: AdView = view.findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        return view


    }
}
