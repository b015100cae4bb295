/*
 * Paged RecyclerView adapter for the file list, one row per MenuDrawerItem showing title, channel
 * count and insert date. Each bind sets the row's texts and visibilities and installs three click
 * listeners. The use action hands the file to the FileActionListener, while edit and delete call
 * the activity with the row's current layout position. FileDiffCallback tells the paging differ
 * which rows are the same file and whether they changed, and notifyChanged asks the paging source
 * to reload.
 */
package app.obvonix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;

import app.data.repository.model.MenuDrawerItem;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class FileListAdapter extends PagingDataAdapter<MenuDrawerItem, FileListAdapter.FileViewHolder> {
    public final ObvoNixActivity activity;
    public final FileActionListener listener;
    public final LayoutInflater inflater;

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // used for the layout params.
        View view = this.inflater.inflate(R.layout.iptv_file_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026em_layout, parent, false)");
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder fileViewHolder, int position) {
        FileViewHolder holder = fileViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem returns null for a position whose data is not loaded. Such a row is left as it
        // was, with its old texts and listeners.
        final MenuDrawerItem menuDrawerItem = getItem(position);
        if (menuDrawerItem != null) {
            Intrinsics.checkNotNullParameter(menuDrawerItem, "file");

            // Views are looked up on every bind instead of being cached in the holder.
            TextView fileChannelsCount = holder.view.findViewById(R.id.file_channels_count);
            TextView fileTitle = holder.view.findViewById(R.id.file_title);
            TextView fileDate = holder.view.findViewById(R.id.file_date);
            TextView useList = holder.view.findViewById(R.id.useList);
            TextView currentList = holder.view.findViewById(R.id.currentList);

            Intrinsics.checkNotNullExpressionValue(fileTitle, "fileTitle");
            fileTitle.setText(menuDrawerItem.ipTvFile.title);

            Intrinsics.checkNotNullExpressionValue(fileChannelsCount, "fileChannelsCount");
            fileChannelsCount.setText(String.valueOf(menuDrawerItem.count));

            Intrinsics.checkNotNullExpressionValue(fileDate, "fileDate");
            fileDate.setText(menuDrawerItem.ipTvFile.insertedOn);
            // The current file hides its use action, and any other file hides the current marker.
            // A reused row shows again what it had hidden.
            if (menuDrawerItem.ipTvFile.current) {
                Intrinsics.checkNotNullExpressionValue(useList, "useList");
                useList.setVisibility(View.GONE);
                currentList.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                currentList.setVisibility(View.GONE);
                useList.setVisibility(View.VISIBLE);
            }

            // holder.itemView and holder.view are the same view, so useListTV is the same TextView
            // as useList above.
            final TextView useListTV = holder.itemView.findViewById(R.id.useList);
            final TextView editList = holder.itemView.findViewById(R.id.editList);
            final TextView deleteListTV = holder.itemView.findViewById(R.id.deleteList);

            final FileListAdapter fileListAdapter = this;
            // Listeners are replaced on each bind, so a reused row acts on the item bound last.
            // Each listener captures this bind's menuDrawerItem.
            useListTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param1View) {
                    fileListAdapter.listener.onFileAction(menuDrawerItem.ipTvFile);
                }
            });
            editList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param1View) {
                    // The id comes from the bound item, but the position is read at click time. It
                    // therefore matches the row's place in the latest layout even after earlier
                    // rows move.
                    fileListAdapter.activity.editTheList(menuDrawerItem.ipTvFile.id, fileViewHolder.getLayoutPosition());
                }
            });
            deleteListTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View param1View) {
                    // Only the position is passed, not the file id.
                    fileListAdapter.activity.deleteFileListByIndex(fileViewHolder.getLayoutPosition());
                }
            });

            // Preloaded files lose the delete action. As above, a reused row shows it again.
            if (menuDrawerItem.ipTvFile.preload) {
                Intrinsics.checkNotNullExpressionValue(deleteListTV, "deleteList");
                deleteListTV.setVisibility(View.GONE);
            } else {
                deleteListTV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads the list from the store.
     */
    public void notifyChanged() {
        refresh();
    }

    public FileListAdapter(ObvoNixActivity activity, FileActionListener fileActionListener) {
        // Diffs run on the main thread: a newer list then cannot cancel one that is half presented.
        super(FileDiffCallback.INSTANCE, (CoroutineContext) Dispatchers.getMain(), Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(activity, "parent");
        Intrinsics.checkNotNullParameter(fileActionListener, "listener");
        this.activity = activity;
        this.listener = fileActionListener;
        // Rows are inflated with the activity's base context rather than the parent view's
        // context.
        this.inflater = LayoutInflater.from(activity.getBaseContext());
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public FileViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }
    }

    public static final class FileDiffCallback extends DiffUtil.ItemCallback<MenuDrawerItem> {
        /**
         * Stateless, so one shared instance serves every adapter.
         */
        public static final FileDiffCallback INSTANCE = new FileDiffCallback();

        @Override
        public boolean areContentsTheSame(MenuDrawerItem oldItem, MenuDrawerItem newItem) {
            MenuDrawerItem menuDrawerItem = oldItem;
            MenuDrawerItem menuDrawerItem2 = newItem;
            Intrinsics.checkNotNullParameter(menuDrawerItem, "oldItem");
            Intrinsics.checkNotNullParameter(menuDrawerItem2, "newItem");
            // Contents are compared with equals on the whole item, null-safely. A difference makes
            // the differ rebind that row.
            return Intrinsics.areEqual(menuDrawerItem, menuDrawerItem2);
        }

        @Override
        public boolean areItemsTheSame(MenuDrawerItem oldItem, MenuDrawerItem newItem) {
            MenuDrawerItem oldfile = oldItem;
            MenuDrawerItem newfile = newItem;
            Intrinsics.checkNotNullParameter(oldfile, "oldItem");
            Intrinsics.checkNotNullParameter(newfile, "newItem");
            // Rows are the same item when their file ids match. A changed title or count then
            // rebinds the existing row instead of removing and inserting it.
            return oldfile.ipTvFile.id == newfile.ipTvFile.id;
        }
    }
}
