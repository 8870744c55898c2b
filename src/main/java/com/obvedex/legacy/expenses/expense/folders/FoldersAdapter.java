/*
 * Shows folders as checkable rows, with an optional extra first row for a pending folder name that
 * does not exist yet. While mSelectedNewFolderName is non-empty, position 0 is that extra row and
 * each real folder sits one position later, so view types, item count, binding and clicks all
 * account for the offset. The two setSelected methods are exclusive, each clearing the other
 * selection. A click hands the listener a Folder: an existing one from mFolders, or for the extra
 * row a new Folder carrying only the pending name.
 */
package com.obvedex.legacy.expenses.expense.folders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.databinding.ListItemCheckableTextBinding;
import com.obvedex.legacy.expenses.model.expense.Folder;
import com.obvedex.legacy.expenses.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FoldersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FolderClickListener {
        void onFolderClick(Folder folder);
    }

    /**
     * Both types inflate the same row layout; the type only picks the holder, and so the binding
     * and click behaviour.
     */
    private static final int ITEM_TYPE_FOLDER_NEW = 0;
    private static final int ITEM_TYPE_FOLDER = 1;

    private final LayoutInflater mInflater;
    /**
     * Never null: setFolders copies into this list instead of replacing it, and a null argument
     * leaves it empty.
     */
    private List<Folder> mFolders = new ArrayList<>();
    private FolderClickListener mFolderClickListener;
    /**
     * Id of the checked existing folder; an empty string while a new folder is selected instead.
     */
    private String mSelectedId;
    private String mSelectedNewFolderName;

    public FoldersAdapter(Context context, FolderClickListener clickListener) {
        mFolderClickListener = clickListener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            case ITEM_TYPE_FOLDER_NEW:
                v = mInflater.inflate(R.layout.list_item_checkable_text, parent, false);
                vh = new NewFolderViewHolder(v);
                break;
            default:
                v = mInflater.inflate(R.layout.list_item_checkable_text, parent, false);
                vh = new FolderViewHolder(v);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case ITEM_TYPE_FOLDER_NEW:
                NewFolderViewHolder newFolderViewHolder = (NewFolderViewHolder) holder;
                newFolderViewHolder.bindFolder();
                break;
            default:
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                // Example: with the extra row and three folders, adapter positions 1 to 3 map to
                // mFolders indexes 0 to 2.
                int folderPosition = position;
                // Account for extra adapter item for new folder when it exists
                if (hasNewFolder()) {
                    folderPosition--;
                }
                folderViewHolder.bindFolder(mFolders.get(folderPosition));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // If there is a new folder, the first entry is always the new folder
        if (hasNewFolder() && position == 0) {
            return ITEM_TYPE_FOLDER_NEW;
        } else {
            return ITEM_TYPE_FOLDER;
        }
    }

    @Override
    public int getItemCount() {
        // Example: three folders plus a pending name give four rows; an empty list with a pending
        // name gives one row.
        int itemCount = mFolders.size();

        // Account for extra item for new folder when it exists
        if (hasNewFolder()) {
            itemCount++;
        }

        return itemCount;
    }

    private boolean hasNewFolder() {
        // Null and empty both count as no pending folder, so the empty string from
        // setSelectedExistingFolder removes the extra row.
        return !TextUtils.isEmpty(mSelectedNewFolderName);
    }

    public void setFolders(List<Folder> folders) {
        mFolders.clear();
        if (folders != null) {
            mFolders.addAll(folders);
        }

        // A full refresh rebinds every visible row, so check marks follow the current selection.
        this.notifyDataSetChanged();
    }

    public void setSelectedExistingFolder(String folderId) {
        mSelectedId = folderId;
        mSelectedNewFolderName = "";
        this.notifyDataSetChanged();
    }

    public void setSelectedNewFolder(String folderName) {
        // Clearing mSelectedId unchecks every existing folder; if folderName is empty too, nothing
        // is checked and no extra row appears.
        mSelectedId = "";
        mSelectedNewFolderName = folderName;
        this.notifyDataSetChanged();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        ListItemCheckableTextBinding binding;

        public FolderViewHolder(View itemView) {
            super(itemView);
            binding = ListItemCheckableTextBinding.bind(itemView);
            binding.subtitle.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(v -> {
                if (mFolderClickListener != null) {
                    // The position is read at click time, so the offset follows the current
                    // hasNewFolder state; e.g. with the extra row, layout position 2 reports
                    // mFolders.get(1).
                    int position = getLayoutPosition();

                    // Account for extra adapter item for new folder when it exists
                    if (hasNewFolder()) {
                        position--;
                    }
                    mFolderClickListener.onFolderClick(mFolders.get(position));
                }
            });
        }

        public void bindFolder(Folder folder) {
            binding.title.setText(folder.getName());
            // Checked only when mSelectedId is non-empty and equal to the folder's id; INVISIBLE
            // keeps the icon's space in the row.
            boolean checked = !TextUtils.isEmpty(mSelectedId) && mSelectedId.equals(folder.getId());
            binding.icon.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public class NewFolderViewHolder extends RecyclerView.ViewHolder {
        ListItemCheckableTextBinding binding;

        public NewFolderViewHolder(View itemView) {
            super(itemView);
            binding = ListItemCheckableTextBinding.bind(itemView);
            binding.subtitle.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(v -> {
                if (mFolderClickListener != null) {
                    // Only the name is set on this Folder; no id is given here.
                    Folder newFolder = new Folder();
                    newFolder.setName(mSelectedNewFolderName);
                    mFolderClickListener.onFolderClick(newFolder);
                }
            });
        }

        public void bindFolder() {
            binding.title.setText(mSelectedNewFolderName);
            // The extra row exists only while it is the selection, so it is always drawn checked.
            binding.icon.setVisibility(View.VISIBLE);
        }
    }
}
