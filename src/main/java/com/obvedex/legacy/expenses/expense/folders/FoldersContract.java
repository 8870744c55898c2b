/*
 * Declares the two halves of the folder-picking screen. View renders the folder list, its loading
 * and empty states, the create-folder button and dialog, and closes the screen with a result or a
 * cancel. Presenter receives lifecycle and user events and tells the View what to show.
 */
package com.obvedex.legacy.expenses.expense.folders;

import com.obvedex.legacy.expenses.model.expense.Folder;

import java.util.List;

public class FoldersContract {

  public interface View {
    void initSwipeToRefresh();
    void initFoldersList(String selectedFolderId,
                         String selectedFolderName,
                         boolean isNameOnlySelection,
                         FoldersAdapter.FolderClickListener listener);
    void setEmptyView(int messageResourceId, int iconResourceId);
    void setLoadingText(int resourceId);
    void showFolders(List<Folder> folders);
    void showCreateFolderFab();
    void hideCreateFolderFab();
    void showCreateFolderDialog();
    void showProgressBar();
    void hideProgressBar();
    void hideRefreshProgress();
    void showToast(int resourceId);
    /**
     * folderId may be null with only a name given, as when a folder that does not exist yet is
     * chosen.
     */
    void closeWithResult(String folderId, String folderName);
    void cancelAndClose();
  }

  public interface Presenter {

    void onCreate(View view, String userId, String selectedFolderId, String selectedFolderName);
    void onDestroy();
    void onHomeClick();
    void onSwipeToRefresh();
    void onCreateFolderClick();
    void onCreateFolderConfirm(String newFolderName);
    void onFolderClick(Folder folder);

  }
}
