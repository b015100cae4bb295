package app.ui.listbase

import app.data.repository.model.ChannelEntry

/** What a channel row reports: a tap on the channel and a change of its favourite mark. */
interface ChannelEventListener {
    fun onChannelClick(channelItem: ChannelEntry)

    /**
     * fav is the check box's new state.
     */
    fun setFavorite(ch: ChannelEntry, fav: Boolean)
}
