package com.pelverel.marathi_newspapers.databinding

import android.view.LayoutInflater
import android.view.View
import com.pelverel.marathi_newspapers.R
import me.ibrahimsn.lib.SmoothBottomBar

/** View binding for activity_main, written by hand in place of the generated class. */
class ActivityMainBinding private constructor(val root: View, val bottomBar: SmoothBottomBar) {

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false)
            return ActivityMainBinding(root, root.findViewById(R.id.bottomBar))
        }
    }
}
