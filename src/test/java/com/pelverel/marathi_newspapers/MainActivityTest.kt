/*
 * Robolectric tests of the main screen, each starting from the activity that the launcher intent
 * opens, checking the bottom-bar tabs and navigation, the action bar title and up arrow, the
 * banner ad, the quit dialog on back, the newspaper links that open in the app's WebView, and the
 * share and rate menu items. Helpers drive the UI, then idle the main looper so posted navigation
 * and dialog work finishes before assertions read state.
 */
package com.pelverel.marathi_newspapers

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var activity: MainActivity
    /**
     * Tab titles in bar order, so index i here matches bar child i and its fragment class.
     */
    private val titles = listOf("National", "Local", "Online", "English")

    @Before
    fun start() {
        // Runs before each test, so every test begins on the start tab with no dialog shown.
        activity = launch() as MainActivity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The bar's children are the tab views, one per menu item in menu order.
     */
    private fun tab(index: Int) = activity.findViewById<ViewGroup>(R.id.bottomBar).getChildAt(index)

    private fun showTab(index: Int) {
        tab(index).performClick()
        idle()
    }

    private fun shown(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment
        // The destination fragment the nav host is showing now; the !! fails the test if none is
        // set.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun title() = activity.supportActionBar!!.title.toString()

    /**
     * Masks one bit of the display options; for example, options 0b0110 with DISPLAY_HOME_AS_UP =
     * 4 give 4 != 0, so the up arrow shows.
     */
    private fun showsUp() = activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    /**
     * Depth-first, in child order, so buttons come back in layout order and leaves that are not
     * buttons add nothing.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The RoboMenu only checks that the options menu inflates with the expected title; the click
     * itself is sent by id through the activity's shadow.
     */
    private fun clickMenu(id: Int, title: String) {
        val menu = RoboMenu(activity)
        assertTrue(activity.onCreateOptionsMenu(menu))
        assertEquals(title, menu.findItem(id).title.toString())
        shadowOf(activity).clickMenuItem(id)
        idle()
    }

    private fun dialog(title: String, message: String): AlertDialog {
        // Only the most recent dialog is checked, so each test must open it just before calling
        // this.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(title, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return dialog
    }

    /**
     * Clicks the given button, lets its handler run, then requires the dialog to be dismissed.
     */
    private fun press(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun startShowsTheStartTabTheBarAndABanner() {
        assertEquals("National", title())
        assertTrue(shown() is NationalNewspapersFragment)
        assertEquals(titles, (0 until 4).map { (tab(it) as TextView).text.toString() })
        assertTrue(tab(0).isSelected)
        val banner = activity.findViewById<AdView>(R.id.adView)
        // The banner and the bottom bar must share one parent, so the ad sits in the activity
        // layout next to the bar.
        assertTrue(banner.parent === activity.findViewById<View>(R.id.bottomBar).parent)
        assertTrue(banner.isLoading)
        assertFalse(showsUp())
    }

    @Test
    fun barItemsSwitchTabs() {
        val tabs = listOf(NationalNewspapersFragment::class, LocalNewspapersFragment::class,
            OnlineNewsFragment::class, EnglishFragment::class)
        // Order 1, 2, 3, 0 makes every step change the destination, including the return to the
        // start tab.
        for (index in listOf(1, 2, 3, 0)) {
            showTab(index)
            assertTrue(tabs[index].isInstance(shown()))
            assertEquals(titles[index], title())
            assertTrue(shown().requireView().findViewById<AdView>(R.id.adView).isLoading)
            // Exactly one tab, the current one, may be marked selected.
            assertEquals(listOf(index), (0 until 4).filter { tab(it).isSelected })
        }
    }

    @Test
    fun upGoesBackToTheStartTab() {
        // Tab 2 is not the start tab, so the action bar shows the up arrow there.
        showTab(2)
        assertTrue(showsUp())
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertTrue(shown() is NationalNewspapersFragment)
        assertEquals("National", title())
        assertFalse(showsUp())
    }

    @Test
    fun backAsksToQuitOnEveryTab() {
        for (index in listOf(1, 2, 3, 0)) {
            showTab(index)
            activity.onBackPressed()
            // Declining must keep the activity open and on the same tab, checked for every tab.
            press(dialog(activity.getString(R.string.app_name), activity.getString(R.string.quitApp)),
                DialogInterface.BUTTON_NEGATIVE)
            assertFalse(activity.isFinishing)
            assertEquals(titles[index], title())
        }
        // The loop ends on tab 0, so this last back press quits from the start tab.
        activity.onBackPressed()
        press(ShadowDialog.getLatestDialog() as AlertDialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun everyPaperButtonOpensItsOwnLink() {
        val links = mutableListOf<String>()
        for (index in 0 until 4) {
            showTab(index)
            for (button in buttons(shown().requireView())) {
                button.performClick()
                // Each read removes the intent from the queue, so every click is matched with the
                // activity it started.
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(WebViewsNews::class.java.name, started.component!!.className)
                links += started.getStringExtra("NewsLink")!!
            }
        }
        assertEquals(55, links.size)
        // Equal list and set sizes mean no two buttons share a link.
        assertEquals(55, links.toSet().size)
    }

    @Test
    fun paperOpensInTheAppsWebView() {
        showTab(3)
        buttons(shown().requireView()).first().performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Feeding the started intent to a new reader activity checks that the link extra reaches
        // the WebView.
        val reader = Robolectric.buildActivity(WebViewsNews::class.java, intent).setup().get()
        val webView = reader.findViewById<WebView>(R.id.webView)
        assertEquals("https://www.theweek.in/", shadowOf(webView).lastLoadedUrl)
        assertNotNull(shadowOf(webView).webViewClient)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun shareSendsTheStoreLink() {
        clickMenu(R.id.shareId, "Share")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/details?id=com.pelverel.marathi_newspapers",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensTheStoreOrCancels() {
        val title = activity.getString(R.string.app_name)
        val message = activity.getString(R.string.rate_app_message)
        clickMenu(R.id.rateId, "Rate")
        press(dialog(title, message), DialogInterface.BUTTON_NEGATIVE)
        // Cancelling must start nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        clickMenu(R.id.rateId, "Rate")
        press(dialog(title, message), DialogInterface.BUTTON_POSITIVE)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=com.pelverel.marathi_newspapers", started.dataString)

        // Without a store app the store's web page opens in a browser.
        shadowOf(activity.application).checkActivities(true)
        // This browser handles only https views, so the market link has no handler while
        // unresolved starts are checked.
        val browser = ComponentName("browser", "browser.Main")
        shadowOf(activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        clickMenu(R.id.rateId, "Rate")
        press(dialog(title, message), DialogInterface.BUTTON_POSITIVE)
        assertEquals("https://play.google.com/store/apps/details?id=com.pelverel.marathi_newspapers",
            shadowOf(activity).nextStartedActivity.dataString)
    }
}
