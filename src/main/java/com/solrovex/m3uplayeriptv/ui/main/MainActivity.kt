/*
 * Hosts the app's main screen: a side drawer of app actions plus items supplied through the view
 * model, a two-tab pager with a bottom navigation bar, a banner ad, and an exit prompt on back
 * press. onCreate must run first, since the drawer, the pager adapter and the two-way link between
 * pager and bottom bar are all made there. Choosing a drawer item either starts an outside action
 * or shows the loading spinner and passes the item's identifier to MainViewModel. Two observers
 * then react to the view model's title and files.
 */
package com.solrovex.m3uplayeriptv.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.solrovex.m3uplayeriptv.R
import com.solrovex.m3uplayeriptv.ui.aboutUs.AboutUsActivity
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity
import com.luseen.spacenavigation.SpaceItem
import com.luseen.spacenavigation.SpaceNavigationView
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import app.ads.AdManager
import app.ui.main.work.BaseMainActivity
import app.ui.main.work.ContextHolder
import app.ui.main.work.DrawerMenuObserver
import app.ui.main.work.MainNavigationListener
import app.ui.main.work.MainPagerAdapter
import app.ui.main.work.SpaceNavigationListener
import app.ui.main.work.ToolbarTitleObserver

/**
 * Registers itself as the drawer's click listener, so every drawer tap, sticky items included,
 * goes through onItemClick.
 */
class MainActivity : BaseMainActivity(), Drawer.OnDrawerItemClickListener {

    /**
     * Scoped to this activity by viewModels, so it outlives configuration changes while the drawer
     * and pager are rebuilt in each onCreate.
     */
    val mainViewModel by viewModels<MainViewModel>()

    override fun getLayoutId() = R.layout.activity_main

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Holds this activity as its context and, from onCreate until onDestroy, the built Drawer in
     * its baseActivity field.
     */
    lateinit var drawerMenu: ContextHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle Toolbar
        val mainToolbar = findViewById<Toolbar>(R.id.mainToolbar)
        // The banner container. The same id is looked up again in onDestroy to empty it.
        val adLayout = findViewById<RelativeLayout>(R.id.adView)
        setSupportActionBar(mainToolbar)
        // isInitialized lives on the shared AdManager object, not on this activity. The first
        // MainActivity to be created runs this block, and later ones, such as after rotation, skip
        // it while the flag stays true. The flag is set before the calls so that it is raised even
        // if they fail.
        if (!AdManager.isInitialized) {
            AdManager.isInitialized = true
            if (AdManager.interstitialEnabled) {
                // interstitialCount is set to 5 only when interstitials are enabled. Otherwise it
                // keeps whatever value AdManager already holds.
                AdManager.interstitialCount = 5
            }
            AdManager.onPageNavigated(this, applicationContext)
        }
        drawerMenu = ContextHolder()
        drawerMenu.context = this
        // withSavedInstance restores the drawer's selection after recreation. Each sticky item
        // carries a tag that onItemClick matches to pick its action. Being unselectable, these
        // items never stay highlighted.
        val builder = DrawerBuilder(this)
            .withToolbar(mainToolbar)
            .withSavedInstance(savedInstanceState)
            .withAccountHeader(
                AccountHeaderBuilder()
                    .withActivity(this)
                    .addProfiles(
                        ProfileDrawerItem()
                            .withName(R.string.app_name)
                            .withIcon(R.mipmap.ic_launcher_round)
                            .withSetSelected(true)
                    )
                    .withSelectionListEnabledForSingleProfile(false)
                    .build()
            )
            .withActionBarDrawerToggleAnimated(true)
            .withOnDrawerItemClickListener(this)
            .addStickyDrawerItems(
                PrimaryDrawerItem()
                    .withName(R.string.share_title)
                    .withSelectable(false)
                    .withTag("share_app")
                    .withIcon(R.drawable.ic_action_share_menu)
                ,
                PrimaryDrawerItem()
                    .withName(R.string.rate_app)
                    .withSelectable(false)
                    .withTag("rate_app")
                    .withIcon(R.drawable.ic_action_rate_menu)
                ,
                PrimaryDrawerItem()
                    .withName(R.string.more_apps)
                    .withTag("more_apps")
                    .withSelectable(false)
                    .withIcon(R.drawable.ic_action_more_apps)
                ,
                PrimaryDrawerItem()
                    .withName(R.string.about_title)
                    .withTag("contact_us")
                    .withSelectable(false)
                    .withIcon(R.drawable.ic_action_info_menu)
            )
        // The drawer is stored in the holder only after build(), so the holder has no drawer until
        // this point.
        drawerMenu.baseActivity = builder.build()
        // Starts with the pager and bottom bar shown and the spinner hidden.
        setLoadingState(isLoading = false)

        val mainPager: ViewPager = findViewById(R.id.main_pager)
        val mainNavigationView: SpaceNavigationView = findViewById(R.id.spaceNavigation)
        pagerAdapter = MainPagerAdapter(supportFragmentManager)
        mainPager.adapter = pagerAdapter
        // Sets the off-screen limit to the page count, so every page's fragment stays alive
        // instead of being torn down when swiped away. For example, with 2 pages the neighbour of
        // either page is always kept.
        mainPager.offscreenPageLimit = pagerAdapter.count

        val homeText = getString(R.string.main_nav_home_title)
        // Items are added in pager order, home first at index 0 and favourites at index 1, so the
        // positions in the bar and the pager match.
        mainNavigationView.addSpaceItem(SpaceItem(homeText, R.drawable.ic_home_black_24dp))

        val favText = getString(R.string.main_nav_favourites_title)
        mainNavigationView.addSpaceItem(SpaceItem(favText, R.drawable.ic_favorite_black_24dp))

        // These two listeners link the bar and the pager in both directions: a tap moves the
        // pager, and a swipe updates the bar.
        mainNavigationView.setSpaceOnClickListener(MainNavigationListener(this, mainPager))
        mainPager.addOnPageChangeListener(SpaceNavigationListener(mainNavigationView))
        mainViewModel.toolbarTitle.observe(this, ToolbarTitleObserver(this))
        // Observers are bound to this activity's lifecycle and stop receiving updates once it is
        // destroyed.
        mainViewModel.files.observe(this, DrawerMenuObserver(this))
        AdManager.showBanner(this, adLayout)
    }

    /**
     * Empties the banner container and drops the drawer reference from the holder before the
     * activity is torn down.
     */
    override fun onDestroy() {
        findViewById<RelativeLayout>(R.id.adView).removeAllViews()
        drawerMenu.baseActivity = null
        super.onDestroy()
    }

    /**
     * super is never called, so back never closes the activity by itself. Leaving needs the Exit
     * button, which calls finishAndRemoveTask.
     */
    override fun onBackPressed() {
        val confirmLayout = findViewById<RelativeLayout>(R.id.confirmExitLayout)
        confirmLayout.visibility = View.VISIBLE
        val btnExit = findViewById<Button>(R.id.btnExit)
        // Listeners are reassigned on every back press. Each assignment replaces the previous one
        // rather than stacking.
        btnExit.setOnClickListener {
            finishAndRemoveTask()
        }
        val btnCancel = findViewById<Button>(R.id.btnCancelExit)
        btnCancel.setOnClickListener {
            // INVISIBLE hides the prompt but keeps its space in the layout.
            confirmLayout.visibility = View.INVISIBLE
        }
        // Every back press with native ads on takes one ad from the head of the queue, or null if
        // the queue is empty. It then calls loadNativeAd on the AdManager instance whether or not
        // an ad was taken.
        if (AdManager.nativeEnabled) {
            val extras = AdManager.nativeAds.poll()
            AdManager.instance.loadNativeAd()
            val inflater = layoutInflater
            // A fresh ad view is inflated on each press, even when no ad is available and it will
            // be dropped.
            val adView = inflater.inflate(R.layout.exit_native_ad, null) as NativeAdView
            val frameExitNativeAd = findViewById<FrameLayout>(R.id.frame_exit_native_ad)
            var hasAd = true
            // With no queued ad, hasAd is false and the exit frame is hidden, not cleared. A
            // previously added ad view stays inside it.
            if (extras == null) {
                hasAd = false
            } else {
                // The asset views are registered with the NativeAdView first, so that the casts
                // and visibility changes below act on the same views the ad will track.
                adView.mediaView = adView.findViewById(R.id.ad_media) as MediaView
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.priceView = adView.findViewById(R.id.ad_price)
                adView.starRatingView = adView.findViewById(R.id.ad_stars)
                adView.storeView = adView.findViewById(R.id.ad_store)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
                (adView.headlineView as TextView).text = extras.headline
                // A missing text asset is hidden with INVISIBLE, which keeps the layout's spacing.
                // The icon below uses GONE instead, which collapses its space.
                if (extras.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = extras.body
                }
                if (extras.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = extras.callToAction
                }
                if (extras.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        extras.icon?.drawable
                    )
                    adView.iconView?.visibility = View.VISIBLE
                }
                if (extras.price == null) {
                    adView.priceView?.visibility = View.INVISIBLE
                } else {
                    adView.priceView?.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = extras.price
                }
                if (extras.store == null) {
                    adView.storeView?.visibility = View.INVISIBLE
                } else {
                    adView.storeView?.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = extras.store
                }
                if (extras.starRating == null) {
                    adView.starRatingView?.visibility = View.INVISIBLE
                } else {
                    (adView.starRatingView as RatingBar).rating = extras.starRating?.toFloat()!!
                    adView.starRatingView?.visibility = View.VISIBLE
                }
                if (extras.advertiser == null) {
                    adView.advertiserView?.visibility = View.INVISIBLE
                } else {
                    (adView.advertiserView as TextView).text = extras.advertiser
                    adView.advertiserView?.visibility = View.VISIBLE
                }
                // The ad is attached only after every asset view is filled.
                adView.setNativeAd(extras)
            }
            if (hasAd) {
                // Old content is cleared first, so the frame never holds more than one ad view.
                frameExitNativeAd.removeAllViews()
                frameExitNativeAd.addView(adView)
                frameExitNativeAd.visibility = View.VISIBLE
            } else {
                frameExitNativeAd.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Returns false on every path.
     */
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
        // Tagged items trigger fixed actions. An item with no tag, or a tag not matched below, is
        // treated as a file entry.
        val identifier = drawerItem.tag
        if (identifier != null) {
            // An item tagged add_file opens ObvoNixActivity. That tag is not among the sticky
            // items built in onCreate.
            if (identifier == "add_file") {
                startActivity(Intent(this, ObvoNixActivity::class.java))
                return false
            } else if (identifier == "share_app") {
                try {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    val playStoreAppUrl = "https://play.google.com/store/apps/details?id=com.solrovex.m3uplayeriptv"
                    // The description and the store link are joined with no separator, so any
                    // spacing has to come from the string resource itself.
                    val shareMessage = "${getString(R.string.share_app_description)}$playStoreAppUrl"
                    share.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(
                        Intent.createChooser(
                            share,
                            getString(R.string.share_app_choose_title)
                        )
                    )
                } catch (exc: Exception) {
                    // Any failure while building or launching the share chooser is only logged,
                    // and the drawer click still completes.
                    exc.printStackTrace()
                }
                return false
            } else if (identifier == "contact_us") {
                startActivity(Intent(this, AboutUsActivity::class.java))
                return false
            } else if (identifier == "more_apps") {
                val moreAppsUrl = "https://apps.example/more"
                // ACTION_VIEW needs an app that can open the link. If none exists, startActivity
                // throws ActivityNotFoundException, which becomes a toast below.
                val moreAppsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsUrl))
                try {
                    startActivity(moreAppsIntent)
                } catch (exc: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.error_more_apps_title, Toast.LENGTH_LONG).show()
                    exc.printStackTrace()
                }
                return false
            } else if (identifier == "rate_app") {
                // Same handling as more_apps, but with its own error message.
                val rateAppUrl = "https://play.google.com/store/apps/details?id=com.solrovex.m3uplayeriptv"
                val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse(rateAppUrl))
                try {
                    startActivity(rateIntent)
                } catch (exc: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.error_rate_app_title, Toast.LENGTH_LONG).show()
                    exc.printStackTrace()
                }
                return false
            }
        }
        // Enable loading
        setLoadingState(isLoading = true)

        // The drawer identifier is a Long and toInt keeps only its low 32 bits. For example, an
        // identifier of 3 becomes setCurrentMainFile(3). This method only turns loading on, so the
        // content stays hidden behind the spinner until setLoadingState(false) is called again.
        mainViewModel.setCurrentMainFile(drawerItem.identifier.toInt())
        return false
    }

    /**
     * Switches between the content, meaning the pager and bottom bar, and the spinner. Exactly one
     * of the two is visible at a time.
     */
    fun setLoadingState(isLoading: Boolean) {
        val pager = findViewById<ViewPager>(R.id.main_pager)
        val progress = findViewById<ProgressBar>(R.id.main_progress)
        val spaceNavigation = findViewById<SpaceNavigationView>(R.id.spaceNavigation)
        // GONE rather than INVISIBLE, so the hidden views give up their layout space.
        pager.visibility = if (isLoading) View.GONE else View.VISIBLE
        progress.visibility = if (!isLoading) View.GONE else View.VISIBLE
        spaceNavigation.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
