/*
 * Base activity that sets its layout and toolbar from overridable hooks and offers helpers for
 * toasts and a blocking progress dialog. Subclasses override getLayoutResId, usesDefaultToolbar
 * and showUpNavigation, which onCreate reads after the platform onCreate. The most recently shown
 * progress dialog is kept in a field so that onDestroy can dismiss it.
 */
package com.obvedex.legacy.expenses;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class BaseUiActivity extends AppCompatActivity
{
    protected Toolbar mActivityTitleBar;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The default of 0 means no layout: no content view is set and initToolbar is skipped,
        // leaving both to the subclass.
        if (getLayoutResId() != 0)
        {
            setContentView(getLayoutResId());
            initToolbar();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dismissed before the platform teardown so the dialog does not outlive the activity's
        // window.
        dismissProgressDialog();
        super.onDestroy();
    }

    public void initToolbar()
    {
        if (usesDefaultToolbar())
        {
            // The layout set in onCreate must contain a Toolbar with the ID xui_toolbar_main.
            mActivityTitleBar = findViewById(R.id.xui_toolbar_main);
            setSupportActionBar(mActivityTitleBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showUpNavigation());
        }
    }

    public void showToast(final int stringId)
    {
        showToast(stringId, Toast.LENGTH_SHORT);
    }

    public void showToast(final int stringId, final int duration)
    {
        showToast(getString(stringId), duration);
    }

    public void showToast(final String text)
    {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(final String text, final int duration)
    {
        Toast.makeText(this, text, duration).show();

    }

    public void showProgressDialog(final boolean isCancellable)
    {
        showProgressDialog(R.string.loading, isCancellable);
    }

    public void showProgressDialog(final int messageId, final boolean isCancellable)
    {
        showProgressDialog(0, messageId, isCancellable);
    }

    public void showProgressDialog(final int titleId, final int messageId, final boolean isCancellable)
    {
        // A zero ID stands for no text; for example, showProgressDialog(true) passes title 0 and
        // R.string.loading, giving a dialog with no title and the loading message.
        final String title = (titleId != 0) ? getString(titleId) : null;
        final String message = (messageId != 0) ? getString(messageId) : null;
        // Shows an indeterminate dialog; isCancellable decides whether the back key can cancel it.
        mProgressDialog = ProgressDialog.show(this, title, message, true, isCancellable);
    }

    public void dismissProgressDialog()
    {
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }
    }

    public Toolbar getActivityToolbar()
    {
        return mActivityTitleBar;
    }

    public int getLayoutResId()
    {
        return 0;
    }

    public boolean showUpNavigation()
    {
        return true;
    }

    public boolean usesDefaultToolbar()
    {
        return true;
    }
}
