/*
 * Reads the user id, a starting folder id and a pending folder name from the launching intent,
 * binds the views and hands everything to the injected presenter. From then on the presenter
 * drives the screen through the FoldersContract.View callbacks: toggling the progress bar,
 * building and filling the list, setting the empty view and opening the create-folder dialog. The
 * chosen folder goes back to the caller as extras on the launching intent with RESULT_OK, or the
 * screen closes with RESULT_CANCELED and no data. The static start methods launch it for a result
 * under a caller-supplied request code.
 */
package com.obvedex.legacy.expenses.expense.folders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.model.expense.Folder;
import com.obvedex.legacy.expenses.utils.TextUtils;
import com.obvedex.legacy.expenses.view.ViewUtils;
import com.obvedex.pixie.view.EmptySupportingRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists folders and lets the user choose one, returning it as the result.
 */
public class FoldersActivity extends BaseExpensesActivity implements FoldersContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_USER_ID = "user_id";
    public static final String ARG_FOLDER_ID = "folder_id";
    public static final String ARG_FOLDER_NAME = "folder_name";

    /**
     * ARG_ and EXTRA_ keys use the same strings, and closeWithResult writes onto the launching
     * intent itself, so the returned folder_id and folder_name replace the ones that were passed
     * in.
     */
    public static final String EXTRA_FOLDER_ID = "folder_id";
    public static final String EXTRA_FOLDER_NAME = "folder_name";

    /**
     * Filled by initUiComponent().inject in onCreate; the click listener and every presenter call
     * below assume that has already happened.
     */
    @Inject
    FoldersContract.Presenter mPresenter;

    /**
     * These view fields are bound in onCreate and are null before then, so presenter callbacks
     * must not arrive earlier.
     */
    ViewGroup mProgressBar;
    TextView mProgressText;
    EmptySupportingRecyclerView mRecyclerView;
    ViewStub mEmptyViewStub;
    SwipeRefreshLayout mSwipeRefreshLayout;
    FloatingActionButton mCreateFolderFab;

    /**
     * Created only in initFoldersList, so showFolders requires initFoldersList to have run first.
     */
    private FoldersAdapter mAdapter;

    @Override
    public String getActivityName() {
        return FoldersActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes right after super.onCreate so mPresenter is set before the click
        // listener or the presenter's onCreate can use it.
        initUiComponent().inject(this);

        String userId = null;
        String folderId = null;
        String folderName = null;

        // All three values stay null when the activity is started without extras, and each
        // getString falls back to null for an absent key; for example startWithFolderName never
        // sets folder_id.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            userId = arguments.getString(ARG_USER_ID, null);

            // Start at a specific folder ID
            folderId = arguments.getString(ARG_FOLDER_ID, null);

            // Initially select a folder that may not yet exist
            folderName = arguments.getString(ARG_FOLDER_NAME, null);
        }

        mProgressBar = findViewById(R.id.progress_bar_container);
        mProgressText = findViewById(R.id.progress_text);
        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyViewStub = findViewById(R.id.empty_view_stub);
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        mCreateFolderFab = findViewById(R.id.fab_create_folder);
        mCreateFolderFab.setOnClickListener(view -> mPresenter.onCreateFolderClick());

        // Called last so every view field is bound before the presenter starts issuing callbacks
        // such as showProgressBar or initFoldersList.
        mPresenter.onCreate(this, userId, folderId, folderName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_folders;
    }

    @Override
    public void onDestroy() {
        // The presenter is notified before the base class tears the activity down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initFoldersList(String selectedId, String newFolderName, boolean newFolderSelected,
                                FoldersAdapter.FolderClickListener folderClickListener) {
        // The selection is set on the adapter before it is attached, so the first layout already
        // shows the check mark; when newFolderSelected is true, newFolderName is used and
        // selectedId is ignored.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new FoldersAdapter(this, folderClickListener);
        if (newFolderSelected) {
            mAdapter.setSelectedNewFolder(newFolderName);
        } else {
            mAdapter.setSelectedExistingFolder(selectedId);
        }

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initSwipeToRefresh() {
        // The null check lets a layout without swipe_container skip refresh setup; the spinner
        // takes the theme's colorAccent as resolved into a TypedValue.
        if (mSwipeRefreshLayout != null) {
            // Initialize swipe to refresh
            TypedValue accent = ViewUtils.resolveAttribute(this,
                    android.R.attr.colorAccent, true);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setColorSchemeColors(accent.data);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onSwipeToRefresh();
    }

    @Override
    public void hideRefreshProgress() {
        // Has no null check, so it requires swipe_container in the layout, as do showProgressBar
        // and hideProgressBar.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to the presenter, which decides how the screen closes; every
        // other item falls through to the base class.
        if (item.getItemId() == android.R.id.home) {
            mPresenter.onHomeClick();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setLoadingText(@StringRes int resId) {
        mProgressText.setText(resId);
    }

    @Override
    public void showFolders(List<Folder> folders) {
        mAdapter.setFolders(folders);
    }

    @Override
    public void setEmptyView(@StringRes int emptyText, @DrawableRes int emptyImage) {
        // Can be called repeatedly: the first call inflates the stub and later calls reuse the
        // container it produced.
        View emptyView = getEmptyView(R.id.empty_view_stub, emptyText, emptyImage);
        mRecyclerView.setEmptyView(emptyView);
    }

    private View getEmptyView(@IdRes int viewStubId, @StringRes int emptyText,
                              @DrawableRes int emptyImage) {
        View emptyView;
        // An inflated ViewStub replaces itself in the hierarchy, so this lookup finds it only on
        // the first call.
        ViewStub emptyViewStub = findViewById(viewStubId);
        if (emptyViewStub != null) {
            // Inflate the empty view stub if it hasn't been initialized yet.
            emptyView = emptyViewStub.inflate();
        } else {
            // Find the empty view container, as the stub may no longer be present.
            emptyView = findViewById(R.id.xui_list_empty_view_container);
        }
        if (emptyView != null) {
            TextView emptyViewText = emptyView.findViewById(R.id.xui_empty_view_text);
            // getString throws for an id that is not a string resource; a resolved empty string
            // leaves the view's current text in place.
            String emptyTextString = getString(emptyText);
            if (emptyViewText != null && !TextUtils.isEmpty(emptyTextString)) {
                emptyViewText.setText(emptyTextString);
            }
            ImageView emptyViewImage = emptyView.findViewById(R.id.xui_empty_view_image);
            if (emptyViewImage != null) {
                // Zero means no image: the view is hidden with GONE so it takes no space instead
                // of keeping an old drawable.
                if (emptyImage != 0) {
                    emptyViewImage.setImageDrawable(
                            ContextCompat.getDrawable(getBaseContext(), emptyImage));
                    emptyViewImage.setVisibility(View.VISIBLE);
                } else {
                    emptyViewImage.setVisibility(View.GONE);
                }
            }
        }
        return emptyView;
    }

    @Override
    public void showCreateFolderFab() {
        mCreateFolderFab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreateFolderFab() {
        mCreateFolderFab.setVisibility(View.GONE);
    }

    @Override
    public void showCreateFolderDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.folder_create_title)
                .setView(R.layout.dialog_new_label)
                .setPositiveButton(R.string.create, (dialog, whichButton) -> {
                    // The text field lives in the dialog's custom layout, so it is looked up at
                    // click time; the text is passed on as typed, empty included, with no check
                    // here.
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    EditText newLabel = alertDialog.findViewById(R.id.text_field);
                    mPresenter.onCreateFolderConfirm(newLabel.getText().toString());
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showProgressBar() {
        // Progress and list are exclusive: one is VISIBLE while the other is GONE, and
        // hideProgressBar swaps them back.
        mProgressBar.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeWithResult(String folderId, String folderName) {
        // Reusing the launching intent means the caller also gets its own user_id extra back
        // alongside the chosen folder.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_FOLDER_ID, folderId);
        intent.putExtra(EXTRA_FOLDER_NAME, folderName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancelAndClose() {
        // No data intent is set, so the caller receives RESULT_CANCELED with null data.
        setResult(RESULT_CANCELED);
        finish();
    }

    public static void start(Activity activity, String userId, int requestCode) {
        // Passes a null folder id, so onCreate receives a null folderId and a null folderName.
        startWithFolderId(activity, userId, null, requestCode);
    }

    public static void startWithFolderId(Activity activity, String userId, String folderId,
                                         int requestCode) {
        // Only folder_id is put here and only folder_name in startWithFolderName, so each launch
        // gives onCreate at most one of the two.
        Intent intent = new Intent(activity, FoldersActivity.class);
        intent.putExtra(ARG_USER_ID, userId);
        intent.putExtra(ARG_FOLDER_ID, folderId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWithFolderName(Activity activity, String userId, String folderName,
                                         int requestCode) {
        Intent intent = new Intent(activity, FoldersActivity.class);
        intent.putExtra(ARG_USER_ID, userId);
        intent.putExtra(ARG_FOLDER_NAME, folderName);
        activity.startActivityForResult(intent, requestCode);
    }
}
