// Stand-in for the SmoothBottomBar library, which no registry here serves: a plain bar with one
// title per menu item; a tap navigates to that item's destination, and the shown one is marked.
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setupWithNavController(menu: Menu, navController: NavController) {
        removeAllViews()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val tab = TextView(context)
            tab.text = item.title
            tab.gravity = Gravity.CENTER
            tab.setTextColor(Color.WHITE)
            tab.setPadding(0, 32, 0, 32)
            tab.setOnClickListener { NavigationUI.onNavDestinationSelected(item, navController) }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            for (i in 0 until childCount) {
                val tab = getChildAt(i)
                tab.isSelected = menu.getItem(i).itemId == destination.id
                tab.setBackgroundColor(if (tab.isSelected) Color.rgb(26, 35, 126) else Color.TRANSPARENT)
            }
        }
    }
}
