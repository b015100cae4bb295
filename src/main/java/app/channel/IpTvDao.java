/*
 * Declares the data operations for files and their channel entries, with no implementation here.
 * Lists meant for paging come back as PagingSource objects keyed by Integer, and two observable
 * views come back as LiveData. Every other operation takes a Kotlin Continuation and returns
 * Object, following the suspend-function convention. Under that convention the call returns either
 * its result or the coroutine suspension marker.
 */
package app.channel;

import androidx.lifecycle.LiveData;

import app.data.repository.PlaylistSelection;
import app.data.repository.model.ChannelEntry;
import app.data.repository.model.FileRecord;
import app.data.repository.model.MenuDrawerItem;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IpTvDao {
    PagingSource<Integer, ChannelEntry> pagingFilesByGroup(String filter);

    PagingSource<Integer, ChannelEntry> pagingPlaylists(String filter);

    PagingSource<Integer, ChannelEntry> pagingFavorites(String filter);

    PagingSource<Integer, ChannelEntry> pagingRecent(String filter);

    /**
     * Unlike the other paging methods, this one yields MenuDrawerItem values, each holding an
     * optional FileRecord and a count.
     */
    PagingSource<Integer, MenuDrawerItem> pagingCountsByGroup(String groupID);

    PagingSource<Integer, ChannelEntry> pagingChannelsByGroup(String id);

    /**
     * LiveData notifies its observers when the value it holds changes, so callers get the counts
     * without polling.
     */
    LiveData<List<MenuDrawerItem>> observeChannelCounts();

    PagingSource<Integer, ChannelEntry> pagingSearch(String query);

    /**
     * The result type of each Continuation-taking method is that Continuation's type argument. For
     * example, insertChannel completes with a Long, insertChannels with a List of Long, and
     * deleteChannels with Unit.
     */
    Object getFilesByType(int localticketId, Continuation<? super List<ChannelEntry>> continuation);

    Object insertChannel(ChannelEntry channel, Continuation<? super Long> continuation);

    Object updateChannel(ChannelEntry channelEntry, Continuation<? super Unit> continuation);

    Object insertChannels(List<ChannelEntry> list, Continuation<? super List<Long>> continuation);

    Object deleteChannels(int fileId, Continuation<? super Unit> continuation);

    Object updateGroup(int id, String fileId, Continuation<? super Unit> continuation);

    Object setCurrentFile(int id, Continuation<? super Unit> continuation);

    Object findFileByPath(String name, Continuation<? super FileRecord> continuation);

    Object insertFile(FileRecord iptvFile, Continuation<? super Long> continuation);

    Object getAllFiles(Continuation<? super List<FileRecord>> continuation);

    Object deleteFile(int fileId, Continuation<? super Unit> continuation);

    Object deleteAllFiles(Continuation<? super Unit> continuation);

    Object countChannels(String groupId, Continuation<? super Integer> continuation);

    Object deleteChannel(int itemId, Continuation<? super Unit> continuation);

    Object getAllChannels(Continuation<? super List<ChannelEntry>> continuation);

    Object insertEntry(String name, String value, String extra, int number, Continuation<? super Unit> continuation);

    LiveData<PlaylistSelection> observeSelection();

}
