/*
 * Drives the folder-picking screen. onCreate stores the view, the user and the current selection,
 * closes at once if the user id is empty, and otherwise sets up the view and loads that user's
 * folders. Loading runs getUserFolders on an IO thread and handles the result on the main thread,
 * filling mFolders, which the duplicate-name check later reads when a new name is confirmed. A
 * folder click or a confirmed new name closes the view with an id and name. onDestroy drops
 * pending loads and the view, and load callbacks skip view updates once the view is null.
 */
package com.obvedex.legacy.expenses.expense.folders;

import com.obvedex.error.retrofit.RetrofitException;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.model.expense.Folder;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FoldersPresenter implements FoldersContract.Presenter, FoldersAdapter.FolderClickListener {

  private final DataManager mDataManager;
  private final PermissionsManager mPermissionsManager;
  private FoldersContract.View mView;
  private String mUserId;
  private String mSelectedFolderId;
  private String mSelectedFolderName;
  /**
   * Folders from the latest successful load; empty while a load is running or after it fails.
   */
  private final List<Folder> mFolders = new ArrayList<>();
  /**
   * Holds the load subscriptions so onDestroy can cancel them together; clear() leaves the
   * container usable for later loads.
   */
  private final CompositeDisposable mDisposable = new CompositeDisposable();

  @Inject
  public FoldersPresenter(DataManager dataManager, PermissionsManager permissionsManager) {
    mDataManager = dataManager;
    mPermissionsManager = permissionsManager;
  }

  @Override
  public void onCreate(FoldersContract.View view, String userId, String selectedFolderId, String selectedFolderName) {
    mView = view;
    mUserId = userId;
    mSelectedFolderId = selectedFolderId;
    mSelectedFolderName = selectedFolderName;
    // With no user id nothing can be loaded, so the screen is cancelled before any view setup or
    // load.
    if (TextUtils.isEmpty(userId)) {
      mView.cancelAndClose();
      return;
    }

    // Runs after mUserId is stored, because the permission check compares it with the logged-in
    // user.
    refreshCreateFolderFab();

    mView.setLoadingText(R.string.folders_loading);
    mView.initSwipeToRefresh();

    // Example: id null and name "Travel" gives true; id "f1" with any name gives false; both empty
    // gives false.
    boolean isNameOnlySelection = TextUtils.isEmpty(mSelectedFolderId) && !TextUtils.isEmpty(mSelectedFolderName);
    mView.initFoldersList(mSelectedFolderId, mSelectedFolderName, isNameOnlySelection, this);
    mView.setEmptyView(R.string.folders_empty_text, R.drawable.ic_label_tinted);

    loadFolders();
  }

  @Override
  public void onDestroy() {
    mDisposable.clear();
    mView = null;
  }

  @Override
  public void onHomeClick() {
    mView.cancelAndClose();
  }

  @Override
  public void onSwipeToRefresh() {
    loadFolders();
  }

  private void loadFolders() {
    // Cleared first so a duplicate-name check made while the load is running sees no stale
    // folders.
    mFolders.clear();

    mDisposable.add(mDataManager.getUserFolders(mUserId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            folders -> {
              // Cleared again so that overlapping refreshes hold only this result instead of two
              // lists appended together.
              mFolders.clear();
              if (folders != null && !folders.isEmpty()) {
                mFolders.addAll(folders);
              }

              // The list is still stored without a view; only the view updates are skipped.
              if (mView == null) {
                return;
              }

              hideProgressIndicators();
              mView.setEmptyView(R.string.folders_empty_text, R.drawable.ic_label_tinted);
              mView.showFolders(mFolders);
            }, throwable -> {
              if (mView == null) {
                return;
              }
              hideProgressIndicators();
              // A RetrofitException is shown as a request-processing error; any other throwable is
              // shown as a connection or server problem.
              int emptyText = R.string.error_connection_server_problem;
              if (throwable instanceof RetrofitException) {
                emptyText = R.string.error_processing_request;
              }
              mView.setEmptyView(emptyText, R.drawable.ic_label_tinted);
              // Passing null shows the error empty view, and mFolders stays empty from the clear
              // at the start of the load.
              mView.showFolders(null);
            })
    );
  }

  private void refreshCreateFolderFab() {
    if (canShowCreateFolderOption()) {
      mView.showCreateFolderFab();
    } else {
      mView.hideCreateFolderFab();
    }
  }

  /**
   * Creating is allowed only when both ids are known. The own-folder permission applies when the
   * screen's user is the logged-in user; otherwise the others-folder permission applies.
   */
  private boolean canShowCreateFolderOption() {
    String loggedInUserId = mDataManager.getCurrentUserId();
    if (TextUtils.isEmpty(loggedInUserId) || TextUtils.isEmpty(mUserId)) {
      return false;
    }

    if (loggedInUserId.equals(mUserId)) {
      return mPermissionsManager.getExpensesFoldersPermissions().canCreateOwn();
    } else {
      return mPermissionsManager.getExpensesFoldersPermissions().canCreateOthers();
    }
  }

  @Override
  public void onCreateFolderClick() {
    mView.showCreateFolderDialog();
  }

  @Override
  public void onCreateFolderConfirm(String newFolderName) {
    if (TextUtils.isEmpty(newFolderName)) {
      return;
    }

    // Matching is exact and case-sensitive, so "travel" is accepted when "Travel" already exists.
    if (isExistingFolder(newFolderName)) {
      mView.showToast(R.string.folder_exists);
      return;
    }

    // A new folder has no id yet; only its name is passed back.
    mView.closeWithResult(null, newFolderName);
  }

  private boolean isExistingFolder(String folderNameToCheck) {
    if (TextUtils.isEmpty(folderNameToCheck)) {
      return false;
    }

    for (Folder existingFolder : mFolders) {
      if (folderNameToCheck.equals(existingFolder.getName())) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void onFolderClick(Folder folder) {
    mView.closeWithResult(folder.getId(), folder.getName());
  }

  /**
   * Hides both the swipe spinner and the progress bar, since either may be showing for the load.
   */
  private void hideProgressIndicators() {
    mView.hideRefreshProgress();
    mView.hideProgressBar();
  }

}
