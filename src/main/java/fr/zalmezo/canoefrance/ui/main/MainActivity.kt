/*
 * Hosts a navigation drawer that swaps the river list, favorites and settings screens in one
 * container, each screen identified by a fragment tag. A drawer selection goes through showScreen,
 * which reuses a fragment already registered under that tag or creates one, sets the toolbar title
 * and replaces the container content. The current tag is kept in a field and written to the
 * instance state, so a recreated activity shows the same screen again. At creation it also builds
 * the MainComponent handed out by get(), attaches a rate fragment added without a container, and
 * subscribes to notifications when the Play Services check reports them enabled.
 */
package fr.zalmezo.canoefrance.ui.main

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import app.common.LocationActivity
import component.MainComponent
import component.MainComponentBuilder
import app.databinding.ActivityMainBinding
import fr.zalmezo.canoefrance.CanoeFranceApplication
import fr.zalmezo.canoefrance.R
import fr.zalmezo.canoefrance.ui.main.favoritelist.FavoriteTripListFragment
import fr.zalmezo.canoefrance.ui.main.riverlist.RiverListFragment
import app.inject.ActivityModule
import app.inject.Supplier
import app.notify.NotificationSubscriber
import rate.RateFragment
import settings.SettingsFragment

class MainActivity : LocationActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    Supplier<MainComponent> {

    companion object {
        private const val FAVORITES_FRAGMENT_TAG = "FAVORITES"
        private const val SAVED_CURRENT = ""
        private const val RIVERS_LIST_FRAGMENT_TAG = "RIVERS_LIST"
        private const val SETTINGS_FRAGMENT_TAG = "SETTINGS"
        private const val RATE_DIALOG_TAG = "RATE"
    }

    private lateinit var binding: ActivityMainBinding
    private var component: MainComponent? = null

    private var currentTag: String? = null
    private var rateFragment: RateFragment? = null

    /**
     * The fragment manager is searched first, so a fragment restored after recreation is reused
     * rather than duplicated; a new instance is built only on a miss, and a tag matching none of
     * the three cases returns null.
     */
    private fun findOrCreateFragment(tag: String?): Fragment? {
        // Find existing fragment
        var fragment = supportFragmentManager.findFragmentByTag(tag)

        if (fragment == null) {
            // Create corresponding fragment
            when (tag) {
                FAVORITES_FRAGMENT_TAG     -> fragment = FavoriteTripListFragment.newInstance()
                RIVERS_LIST_FRAGMENT_TAG   -> fragment = RiverListFragment.newInstance()
                SETTINGS_FRAGMENT_TAG      -> fragment = SettingsFragment.newInstance()
            }
        }
        return fragment
    }

    /**
     * Registering the toggle as a drawer listener keeps the toolbar's drawer indicator in step
     * with the drawer as it slides, and syncState aligns the indicator with the drawer's current
     * open or closed state.
     */
    private fun setupDrawer() {
        // Setup drawer
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.appBar.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        binding.drawerLayout.addDrawerListener(toggle)

        toggle.syncState()

        binding.navView.setNavigationItemSelectedListener(this)

        // Disable icon tinting to show original icons colors
        binding.navView.itemIconTintList = null
    }

    /**
     * The resulting component combines the application's component with an ActivityModule bound to
     * this activity, and it is the value get() returns.
     */
    private fun setupComponent() {
        val compApp = application as CanoeFranceApplication
        val appComponent = compApp.getAppComponent()

        component = MainComponentBuilder.builder()
            .appComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    /**
     * The tag is recorded before anything else so onSaveInstanceState restores this screen. The
     * fragment must be non-null, meaning the tag has to be one of the three known tags, or the !!
     * throws. The isAdded check skips the replace transaction when the fragment is already in the
     * container, for example when the current drawer item is selected again.
     */
    private fun showScreen(tag: String?) {
        currentTag = tag// store current tag

        // Get or create the fragment
        val fragment = findOrCreateFragment(tag)

        // set the title
        when (tag) {
            FAVORITES_FRAGMENT_TAG     -> binding.appBar.toolbarTitle.text =
                getString(R.string.title_favorites)
            RIVERS_LIST_FRAGMENT_TAG   -> binding.appBar.toolbarTitle.text =
                getString(R.string.title_river_list)
            SETTINGS_FRAGMENT_TAG      -> binding.appBar.toolbarTitle.text =
                getString(R.string.title_settings)
        }

        // don't show the fragment again if it's already there...
        if (!fragment!!.isAdded) {
            // and show the new one
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit()
        }

        // Redraw the toolbar menu items for the new fragment
        invalidateOptionsMenu()
    }

    /**
     * Each recognised item id maps to one screen tag. Any other id shows nothing new, but the
     * drawer still closes and true is returned, so the item is still marked as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_rivers   -> {
                // show river list
                showScreen(RIVERS_LIST_FRAGMENT_TAG)
            }
            R.id.menu_favorites -> {
                // show favorites list
                showScreen(FAVORITES_FRAGMENT_TAG)
            }
            R.id.menu_settings -> {
                // show settings
                showScreen(SETTINGS_FRAGMENT_TAG)
            }
        }

        // close drawer
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        return true
    }

    /**
     * Back presses are handled in order: a closed drawer is opened, an open rate prompt is
     * dismissed, and only otherwise does the default back behaviour run.
     */
    override fun onBackPressed() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
            return
        }
        if (rateFragment!!.isPromptShown()) {
            rateFragment!!.dismissPrompt()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The component is built before any screen is shown, so get() already has a value when
        // fragments are attached.
        setupComponent()

        setSupportActionBar(binding.appBar.toolbar)

        val ab = supportActionBar!!
        ab.setDisplayShowTitleEnabled(false)

        setupDrawer()

        // On a first start, the default screen is shown through the same path as a drawer tap on
        // the first menu item, and the rate fragment is added once under its tag. On recreation,
        // the fragment manager has already restored the fragments, so only the saved tag and the
        // rate fragment are looked up, and showScreen reuses the restored fragment.
        if (savedInstanceState == null) {
            // show default screen

            val firstMenuItem = binding.navView.menu.getItem(0)

            onNavigationItemSelected(firstMenuItem)

            // create rate fragment
            rateFragment = supportFragmentManager.findFragmentByTag(RATE_DIALOG_TAG) as RateFragment?
            if (rateFragment == null) {
                // create rate fragment
                rateFragment = RateFragment.newInstance()
                val transition = supportFragmentManager.beginTransaction()
                transition.add(rateFragment!!, RATE_DIALOG_TAG).commit()
            }
        } else {
            // restore current tag
            currentTag = savedInstanceState.getString(SAVED_CURRENT)
            // restore rate fragment
            rateFragment = supportFragmentManager.findFragmentByTag(RATE_DIALOG_TAG) as RateFragment?

            showScreen(currentTag)
        }

        subscribeToNotifications()
    }

    /**
     * The value stored here is what onCreate reads back under the same key to choose the screen
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // save current tag
        outState.putString(SAVED_CURRENT, currentTag)
    }

    /**
     * This satisfies the Supplier contract, and the value is non-null only after setupComponent
     * has run in onCreate.
     */
    override fun get(): MainComponent {
        return component!!
    }

    /**
     * The Play Services check emits whether notifications are enabled: true triggers a
     * subscription sync, false does nothing, and an error is only logged.
     */
    private fun subscribeToNotifications() {
        checkPlayServices()
            .subscribe(
                { enabled -> onNotificationsChanged(this, enabled) }, { e ->
                    onNotificationError(
                        e
                    )
                }
            )
    }

    private fun onNotificationsChanged(
        activity: MainActivity,
        enabled: Boolean
    ) {
        if (enabled) {
            // subscribe to notifications
            NotificationSubscriber.syncSubscription(activity)
        }
    }

    private fun onNotificationError(e: Throwable) {
        timber.log.Timber.e(e, "Error subcribing to notifications")
    }
}
