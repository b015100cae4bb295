/*
 * Home screen fragment that pages channels from a fragment-scoped view model, builds a group tag
 * bar from the selected item, and offers a rewarded-ad upgrade banner. setUpContent does all the
 * wiring: it feeds channel LiveData into the adapter, picks a screen state from the item count,
 * and rebuilds the tags on each selection. The "full" long in the "data" preferences links the
 * parts: onClosed extends it, and updateUpgradeText counts it down.
 */
package app.home.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ads.AdManager
import app.ads.CloseListener
import app.ads.ConsentFormCallback
import app.core.ContextProvider
import app.tags.TagListAdapter
import app.util.gone
import app.util.visible
import com.google.android.material.textview.MaterialTextView
import com.solrovex.m3uplayeriptv.R
import com.solrovex.m3uplayeriptv.common.TagsView
import com.solrovex.m3uplayeriptv.ui.main.homefragment.HomeViewModel
import java.sql.Timestamp

class BaseHomeFragment : HiltFragmentBase(), CloseListener {
    /**
     * Scoped to this fragment, so the paging and selection state live only as long as the fragment
     * does.
     */
    private val homeViewModel by viewModels<HomeViewModel>()

    override fun getChannelFilter(): HomeViewModel {
        return homeViewModel
    }

    override fun setUpContent() {
        super.setUpContent()
        val clUpgrade = view?.findViewById<ConstraintLayout>(R.id.cl_upgrade)
        // With rewarded ads on, the text is refreshed and an ad is preloaded so a tap can show it
        // at once; otherwise the upgrade area is hidden.
        if (AdManager.rewardedEnabled) {
            updateUpgradeText()
            val adManager = AdManager.instance
            activity?.let { adManager.loadRewardedAd(it) }
        } else {
            clUpgrade?.isGone = true
        }
        // A tap with no ad loaded only starts loading, so a second tap is needed; a loaded ad is
        // shown with a callback holding this fragment as CloseListener.
        clUpgrade?.setOnClickListener {
            activity?.let { activity ->
                val adManager = AdManager.instance
                val rewardedAd = AdManager.rewardedAd
                if (rewardedAd == null) {
                    adManager.loadRewardedAd(activity)
                } else {
                    rewardedAd.show(
                        activity,
                        ConsentFormCallback(
                            this,
                            activity
                        )
                    )
                }
            }

        }
        homeViewModel.getChannels().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                getAdapter().submitData(lifecycle, it)
            }
        })
        // Runs on every load-state change and chooses the state from the adapter's current item
        // count, not from loadState.
        getAdapter().addLoadStateListener { loadState ->
            if (getAdapter().itemCount > 0) {
                showEmptyState()
            } else {
                showErrorState(
                    getString(R.string.no_files_home_text),
                    R.drawable.ic_baseline_tv_off_24
                )
            }
        }
        homeViewModel.selected.observe(viewLifecycleOwner, Observer {
            // Old tags are cleared first so a new selection never keeps the previous groups.
            val tagsView = view?.findViewById<TagsView>(R.id.tags_view) as TagsView
            tagsView.gone()
            tagsView.adapter?.tags?.clear()
            tagsView.adapter?.notifyDataSetChanged()
            if (it != null) {
                if (it.groups.isNullOrEmpty()) {
                    tagsView.gone()
                    tagsView.adapter?.tags?.clear()
                    tagsView.adapter?.notifyDataSetChanged()
                } else {
                    tagsView.setAdapter(
                        TagListAdapter(
                            layoutId = R.layout.tag_item_layout,
                            textViewId = R.id.tag_text_view,
                            onTagSelected = ViewModelTagSetter(this) as (String, Int) -> Unit
                        )
                    )
                    val tags: MutableList<String> = arrayListOf()
                    // Drops null and blank groups, and filterNotNull narrows the type, so [null,
                    // "", "News"] becomes the tags All, News.
                    val goodGroups = it.groups!!.filter { !it.isNullOrBlank() }
                        .filterNotNull()

                    if (goodGroups.isNotEmpty()) {
                        tags.add(0, "All")
                        tags.addAll(goodGroups)
                        tagsView.setTags(tags)
                        tagsView.visible()
                    }

                }
            }
        })
    }

    /**
     * While the stored expiry is still ahead, this re-posts itself on the main looper every ten
     * seconds so the text keeps counting down.
     */
    fun updateUpgradeText() {
        val sharedPreferences =
            ContextProvider.get().getSharedPreferences("data", Context.MODE_PRIVATE)
        val full = sharedPreferences.getLong("full", 0)
        val fullUntil = Timestamp(full)
        val currentTimeMillis = System.currentTimeMillis()
        val now = Timestamp(currentTimeMillis)
        if (fullUntil.after(now)) {
            val h = Handler(Looper.getMainLooper())
            h.postDelayed(object : Runnable {
                override fun run() {
                    updateUpgradeText()
                }
            }, 10000)
        }
        // A past expiry clamps to zero, and 2,700,000 ms left gives 2,700,000 / 1000 / 60 = 45.
        var holidays = full - currentTimeMillis
        if (holidays < 0) {
            holidays = 0
        }
        val hours = holidays / 1000 / 60
        view?.findViewById<MaterialTextView>(R.id.tv_upgrade)?.let {
            it.text = resources.getString(R.string.upgrade_main_text, hours, 45)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val title: String
        get() = getString(R.string.main_nav_home_title)

    /**
     * A lapsed or missing expiry restarts from now, while a running one is extended, so 10 minutes
     * left becomes 55.
     */
    override fun onClosed() {
        val sharedPreferences =
            ContextProvider.get().getSharedPreferences("data", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        var full = sharedPreferences.getLong("full", 0)
        if (full < now) full = now
        // 45 minutes in milliseconds
        full += 2700000

        val editor = sharedPreferences.edit()
        editor.putLong("full", full)
        // apply updates the in-memory preferences at once, so the next updateUpgradeText call
        // reads the new expiry.
        editor.apply()

        updateUpgradeText()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(retainState)
        // Inflated unattached because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_with_tags, container, false)
    }


}
