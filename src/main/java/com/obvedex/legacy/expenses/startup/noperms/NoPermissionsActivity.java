/*
 * Gives a screen with two buttons and the toolbar home item, and hands every tap to an injected
 * presenter. The presenter answers through the View methods here, which either open an email
 * chooser or finish the activity with a result code for the caller. Injection must run first in
 * onCreate, the listeners are wired next, and the presenter is started last; on destroy the
 * presenter is released before the activity is torn down.
 */
package com.obvedex.legacy.expenses.startup.noperms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.model.email.EmailWrapper;
import com.obvedex.legacy.expenses.utils.AppUtils;

import javax.inject.Inject;

public class NoPermissionsActivity extends BaseExpensesActivity implements NoPermissionsContract.View {
    
    @Inject NoPermissionsContract.Presenter mPresenter;

    @Override
    public String getActivityName() {
        return NoPermissionsActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter stays null until this call, so it has to run before the listeners below can
        // fire and before mPresenter.onCreate.
        initUiComponent().inject(this);

        findViewById(R.id.btn_request_permissions).setOnClickListener(view ->
                mPresenter.onRequestPermissionsClick());
        findViewById(R.id.btn_logout).setOnClickListener(view -> mPresenter.onLogoutClick());

        // Called after the listeners are set, so the presenter can begin loading the title once
        // the screen is fully wired.
        mPresenter.onCreate(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_request_permissions;
    }

    @Override
    public void onDestroy() {
        // Stopping the presenter first ends its pending organisation load, so it no longer calls
        // back into this activity once it is destroyed.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow goes through the presenter, which closes the screen with
        // RESULT_CANCELED just as Back does.
        if (id == android.R.id.home) {
            mPresenter.onHomeClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRequestPermissionsEmailIntent(EmailWrapper emailData) {
        Intent i = emailData.getRequestPermissionIntent();

        // If no installed app can handle the email intent, no chooser opens and the tap does
        // nothing.
        if (AppUtils.isIntentReceiverAvailable(this, i)) {
            startActivity(Intent.createChooser(i, emailData.getEmailPickerTitle()));
        }
    }

    @Override
    public void cancelWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void closeWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void cancelAndClose() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
