/*
 * Plays a stream in ExoPlayer and offers the current playlist's channels in a side drawer.
 * Injection runs once, from the context-available listener, through a component that
 * generatedComponent() creates lazily. ComponentActivity fires that listener inside
 * super.onCreate, so dataSourceFactory is set before play() reads it. onCreate builds the player
 * and the drawer, starts observing PlayerViewModel's menu items and plays the intent's url. Each
 * drawer click calls play() again. A playback error shows a text over the player, the next play()
 * hides it, and onDestroy releases the player.
 */
package com.solrovex.m3uplayeriptv.ui.player

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.media.MediaSourceCreator
import app.player.MenuItemsObserver
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.solrovex.m3uplayeriptv.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Plays one channel url (extras "videoUrl" and "videoTitle") with a drawer menu of the current
 * playlist's channels; picking a channel plays it.
 */
class PlayerActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /** Set by the dependency graph when the activity is injected. */
    lateinit var dataSourceFactory: DataSource.Factory

    /** The channel menu, filled by MenuItemsObserver. */
    var menuAdapter: Drawer? = null

    /**
     * Null before onCreate and after onDestroy; play() reaches it through ?. so a call at those
     * times does nothing.
     */
    var player: SimpleExoPlayer? = null

    private val viewModel by viewModels<PlayerViewModel>()

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    /**
     * Keeps injection to a single call even if the context-available listener fires more than
     * once.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PlayerActivityInjector).injectPlayerActivity(this)
            }
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the outer test skips the lock once the manager exists, the
        // inner test stops two threads from both creating one, and @Volatile makes the assignment
        // visible across threads.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so viewModels() can build PlayerViewModel, whose constructor takes
     * a PlayerRepository that the plain default factory cannot supply.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        val toolbar = findViewById<Toolbar>(R.id.player_toolbar)
        setSupportActionBar(toolbar)

        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        // Errors are only shown, not retried; the player stays idle until another play() call.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: ExoPlaybackException) {
                showError(error)
            }
        })
        findViewById<PlayerView>(R.id.player_view).player = exoPlayer
        player = exoPlayer

        menuAdapter = DrawerBuilder()
            .withActivity(this)
            .withToolbar(toolbar)
            .withOnDrawerItemClickListener { _, _, drawerItem ->
                val item = drawerItem as PrimaryDrawerItem
                // Drawer items carry the channel url in their description and its title in their
                // name; a missing description plays the empty url. Returning false lets the drawer
                // go on with its own click handling.
                play(item.description?.text?.toString() ?: "", item.name?.text?.toString())
                false
            }
            .build()

        val videoUrl = intent.getStringExtra("videoUrl")
        // The playing url also goes to the view model so its menu item can be marked selected.
        viewModel.getMenuItems(intent.action, videoUrl).observe(this, MenuItemsObserver(this))
        // A missing videoUrl extra still calls play(), with the empty string as url.
        play(videoUrl ?: "", intent.getStringExtra("videoTitle"))
    }

    /** Hands the player a source for the url and starts it, titled with the channel's title. */
    fun play(url: String, title: String?) {
        supportActionBar?.title = title
        // Hides any error left from the previous url.
        findViewById<TextView>(R.id.player_error).visibility = View.GONE
        val userAgent = Util.getUserAgent(this, getString(R.string.app_name))
        player?.apply {
            // setMediaSource replaces whatever was playing; prepare() must follow before anything
            // loads, and playWhenReady starts playback once enough is buffered.
            setMediaSource(MediaSourceCreator.createMediaSource(url, userAgent, dataSourceFactory))
            prepare()
            playWhenReady = true
        }
    }

    private fun showError(error: ExoPlaybackException) {
        val errorView = findViewById<TextView>(R.id.player_error)
        // Prefers the wrapped cause's message, falling back to the exception's own.
        errorView.text = getString(R.string.player_error_text, error.cause?.message ?: error.message)
        errorView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Frees the player's resources; nulling it turns later play() calls into no-ops.
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object
}
