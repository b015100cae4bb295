/*
 * Binds PagingData pages of channels to recycled rows. Every position reports the single viewType
 * field as its type. Each bind loads the logo through Glide, restores the favourite check box from
 * the entry, and connects the tap and the check change to the ChannelEventListener.
 */
package app.ui.listbase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.model.ChannelEntry
import com.bumptech.glide.Glide
import com.solrovex.m3uplayeriptv.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Paged channel rows: viewType 0 shows grid cells, 1 list rows. A tap opens the channel, the
 * check box sets its favourite mark.
 */
class ChannelAdapter(private val listener: ChannelEventListener) :
    // Diffs run on the main thread: a newer list then cannot cancel one that is half presented.
    PagingDataAdapter<ChannelEntry, ChannelAdapter.ChannelViewHolder>(DIFF, Dispatchers.Main as CoroutineContext, Dispatchers.Main) {

    /**
     * getItemViewType reads this for each position, so a change only reaches rows bound after it;
     * rows already on screen keep their old layout.
     */
    @JvmField
    var viewType = 0

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        // Any value other than 0, not only 1, selects the list layout.
        val layout = if (viewType == 0) R.layout.channel_grid_item else R.layout.channel_list_item
        return ChannelViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // A position with no loaded item leaves the holder as it was last bound, with its old text
        // and listeners.
        val channel = getItem(position) ?: return
        holder.name.text = channel.title
        // The same drawable serves as placeholder and error image, so a missing or failed logo
        // looks the same as one still loading.
        Glide.with(holder.logo).load(channel.tvgLogo)
            .placeholder(R.drawable.ic_channel_placeholder)
            .error(R.drawable.ic_channel_placeholder)
            .into(holder.logo)
        // The old listener is detached first; otherwise setting isChecked on a recycled holder
        // would report the previous row's channel to setFavorite.
        holder.favorite.setOnCheckedChangeListener(null)
        holder.favorite.isChecked = channel.favorite
        holder.favorite.setOnCheckedChangeListener { _, checked -> listener.setFavorite(channel, checked) }
        holder.itemView.setOnClickListener { listener.onChannelClick(channel) }
    }

    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.channel_name)
        val logo: ImageView = view.findViewById(R.id.channel_logo)
        val favorite: CheckBox = view.findViewById(R.id.channel_favorite)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ChannelEntry>() {
            // Same row when ids match; the contents check uses ChannelEntry.equals, so a change in
            // any field, the favourite mark included, rebinds the row.
            override fun areItemsTheSame(oldItem: ChannelEntry, newItem: ChannelEntry) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChannelEntry, newItem: ChannelEntry) = oldItem == newItem
        }
    }
}
