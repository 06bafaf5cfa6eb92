/*
 * Runs the app's main screen. onCreate inflates the view binding, links the navigation host to the
 * action bar and the bottom bar, and loads a banner ad; it must run before anything reads binding
 * or navController. The overflow menu offers sharing a store link and a rating dialog, and the
 * back key becomes a quit confirmation. Each newspaper method opens WebViewsNews with one site
 * address under the "NewsLink" extra, so these methods only pick a link and never load pages
 * themselves.
 */
package com.pelverel.marathi_newspapers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.pelverel.marathi_newspapers.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read again by setupSmoothBottomMenu; being lateinit, any read before
     * onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var reviewManager: ReviewManager
    /**
     * Taken from the navigation host with id main_fragment in onCreate; setupSmoothBottomMenu and
     * onSupportNavigateUp both read it, so they depend on onCreate having run.
     */
    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first so its root can become the content view and its bottomBar
        // is ready for setupSmoothBottomMenu.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looking up the controller by view id only works once setContentView has attached the
        // layout; called earlier, the view is not found and the call throws.
        navController = findNavController(R.id.main_fragment)

        // The action bar now takes its title from the current destination and shows an Up arrow
        // away from the start destination; Up presses reach onSupportNavigateUp.
        setupActionBarWithNavController(navController)

        // Must follow the navController assignment, because the bottom bar is wired to that
        // controller.
        setupSmoothBottomMenu()

        reviewManager = ReviewManagerFactory.create(this)

        // Loads the banner that sits in the activity layout, apart from the banners each fragment
        // loads in its own layout.
        AdsLoad()

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.another_menu, menu)
        // Returning true makes the inflated items show in the action bar or overflow.
        return true;
    }

    private fun AdsLoad() {
        // The activity layout must contain an AdView with id adView; a missing view fails the
        // non-null type and throws here.
        val mAdView: AdView = findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()

        mAdView.loadAd(adRequest)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {



        // A when with no else: ids other than share and rate do nothing here. The handled items
        // are not consumed either, since super runs for every item and its result is returned.
        when (item.itemId) {
            R.id.shareId -> ShareButton()
            R.id.rateId -> RateAlert()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * super is never called, so the back key neither pops the navigation back stack nor closes the
     * activity directly; from any destination it only opens this quit dialog.
     */
    override fun onBackPressed() {

        val applicationName = getString(R.string.app_name)

        val builder = AlertDialog.Builder(this)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setTitle(applicationName)
        builder.setMessage(getString(R.string.quitApp))

        // Add action buttons
        builder.setPositiveButton("Yes") { di, i -> finish() }
        // A null listener keeps the default, which just dismisses the dialog; only the Yes button
        // calls finish() and ends the activity.
        builder.setNegativeButton("No", null)

        builder.show()
    }

    fun ShareButton() {

        val applicationName = getString(R.string.app_name)

        // ACTION_SEND with a text/plain type lets any app that accepts shared text receive the
        // subject and body below.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The link is built from the runtime packageName, so it follows whatever application id is
        // installed; if that id is com.pelverel.marathi_newspapers, the text ends in
        // ?id=com.pelverel.marathi_newspapers.
        val shareBody = "https://play.google.com/store/apps/details?id=$packageName"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, applicationName)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // Wrapping in createChooser shows the app picker each time, even when the user has set a
        // default share target.
        startActivity(Intent.createChooser(shareIntent, "Share via"))

    }

    /**
     * Opens a dialog whose positive button sends the user to this app's store listing; Cancel just
     * closes it.
     */
    fun RateAlert() {

        val applicationName = getString(R.string.app_name)


        val builder = AlertDialog.Builder(this)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setTitle(applicationName)
        builder.setMessage(getString(R.string.rate_app_message))

        // Add action buttons
        builder.setPositiveButton("Rate It") { di, i ->
            val intent = Intent(Intent.ACTION_VIEW)
            // The market scheme needs an installed app that handles it; if none exists,
            // the store's web page opens instead.
            intent.data = Uri.parse("market://details?id=$packageName")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
        // A null listener here only dismisses the dialog, so nothing is opened.
        builder.setNegativeButton("Cancel", null)

        builder.show()

    }



    /**
     * Turns the menu_bottom resource into a Menu object for the bottom bar; the PopupMenu is never
     * shown and has no anchor view.
     */
    private fun setupSmoothBottomMenu() {
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.menu_bottom)
        val menu = popupMenu.menu
        // The bottom bar receives both the item menu and the same navController the action bar
        // uses, so the two stay on one back stack.
        binding.bottomBar.setupWithNavController(menu, navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when the controller has nowhere to go up to, and only then does
        // the activity's default Up handling run.
        return  navController.navigateUp() || super.onSupportNavigateUp()
    }


    // English Newspapers

    fun week(View: View) {
        // Every newspaper method below follows this pattern: an explicit intent to WebViewsNews
        // carrying one address, started on top of this activity. The View parameter gives it the
        // public (View) form that layout onClick handlers need, and it is never read.
        val intent = Intent(this, WebViewsNews::class.java)
        // "NewsLink" is a plain string key that the receiving activity must read under the same
        // spelling; a mismatch on either side compiles but leaves the extra missing.
        intent.putExtra("NewsLink", "https://www.theweek.in/")
        startActivity(intent)
    }

    fun rashtradeepika(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.rashtradeepika.com/")
        startActivity(intent)
    }

    fun tribuneindia(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.tribuneindia.com/")
        startActivity(intent)
    }

    fun telegraphindia(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.telegraphindia.com/")
        startActivity(intent)
    }

    fun dailyindia(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.dailyindia.com/")
        startActivity(intent)
    }

    fun dailypioneer(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.dailypioneer.com/")
        startActivity(intent)
    }

    fun deccanherald(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deccanherald.com/")
        startActivity(intent)
    }

    fun asianage(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.asianage.com/")
        startActivity(intent)
    }

    fun dnaindia(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.dnaindia.com/")
        startActivity(intent)
    }

    fun starofmysore(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://starofmysore.com/")
        startActivity(intent)
    }

    fun bangaloremirror(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://bangaloremirror.indiatimes.com/")
        startActivity(intent)
    }

    fun deccanchronicle(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deccanchronicle.com/")
        startActivity(intent)
    }

    fun thehansindia(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thehansindia.com/")
        startActivity(intent)
    }

    fun newindianexpress(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.newindianexpress.com/")
        startActivity(intent)
    }

    fun outlookindia(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.outlookindia.com/")
        startActivity(intent)
    }

    fun reuters(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.reuters.com/?edition-redirect=in")
        startActivity(intent)
    }

    fun thestatesman(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thestatesman.com/")
        startActivity(intent)
    }

    fun tehelka(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://tehelka.com/")
        startActivity(intent)
    }

    fun thehindu(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thehindu.com/")
        startActivity(intent)
    }

    fun thejasnews(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thejasnews.com/")
        startActivity(intent)
    }

    fun timesofindia(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://timesofindia.indiatimes.com/ ")
        startActivity(intent)
    }

    fun news18(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://kannada.news18.com/")
        startActivity(intent)
    }

    fun indiatimes(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.indiatimes.com/")
        startActivity(intent)
    }

    fun indiatoday(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.indiatoday.in/")
        startActivity(intent)
    }

    // Marathi Newspapers

    fun beedreporter(View: View) {
        // The Marathi group uses the same WebViewsNews intent and "NewsLink" key as the English
        // group, so a change to how links are passed must be made in both groups.
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://beedreporter.com/")
        startActivity(intent)
    }

    fun bhaskar(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://divyamarathi.bhaskar.com/")
        startActivity(intent)
    }

    fun dainikaikya(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.dainikaikya.com/")
        startActivity(intent)
    }

    fun dainikekmat(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://dainikekmat.com/")
        startActivity(intent)
    }

    fun elokasha(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://elokasha.com/")
        startActivity(intent)
    }

    fun epunyanagari(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.epunyanagari.com/")
        startActivity(intent)
    }

    fun esakal(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.esakal.com/")
        startActivity(intent)
    }

    fun esanchar(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.esanchar.co.in/")
        startActivity(intent)
    }

    fun hindustantimes(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.hindustantimes.com/")
        startActivity(intent)
    }

    fun lokmat(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.lokmat.com/")
        startActivity(intent)
    }

    fun lokprashna(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.lokprashna.com/")
        startActivity(intent)
    }

    fun loksatta(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.loksatta.com/")
        startActivity(intent)
    }

    fun maayboli(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.maayboli.com/")
        startActivity(intent)
    }

    fun maharashtratimes(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://maharashtratimes.com/")
        startActivity(intent)
    }

    fun marathwadaneta(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://marathwadaneta.com/")
        startActivity(intent)
    }

    fun navshakti(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.navshakti.co.in/")
        startActivity(intent)
    }

    fun parshvabhoomi(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://eparshwabhoomi.com/")
        startActivity(intent)
    }

    fun prahaar(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://prahaar.in/")
        startActivity(intent)
    }

    fun pudhari(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://newspaper.pudhari.co.in/")
        startActivity(intent)
    }

    fun saamana(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.saamana.com/")
        startActivity(intent)
    }

    fun saptahiksakal(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.saptahiksakal.com/")
        startActivity(intent)
    }

    fun tarunbharat(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://tarunbharat.com/")
        startActivity(intent)
    }

    fun deshonnati(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deshonnati.com/")
        startActivity(intent)
    }

    fun deshdoot(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.deshdoot.com/")
        startActivity(intent)
    }

    fun agrowon(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.agrowon.com/")
        startActivity(intent)
    }

    fun thebridgechronicle(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.thebridgechronicle.com/")
        startActivity(intent)
    }

    fun zunjarneta(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "https://www.zunjarneta.com/")
        startActivity(intent)
    }

    fun dainikgomantak(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://epaper.dainikgomantak.com/")
        startActivity(intent)
    }

    fun dainikmurder(View: View) {
        val intent = Intent(this, WebViewsNews::class.java)
        intent.putExtra("NewsLink", "http://www.dainikmurder.net/")
        startActivity(intent)
    }

    fun shivner(View: View) {
        // Same result as the other methods: putExtra returns the same Intent, so the chained call
        // adds the extra before startActivity runs.
        startActivity(
            Intent(this, WebViewsNews::class.java)
                .putExtra("NewsLink", "http://www.shivner.com/")
        )
    }

    fun tt(View: View) {
        startActivity(
            Intent(this, WebViewsNews::class.java)
                .putExtra("NewsLink", "")
        )
    }

}
