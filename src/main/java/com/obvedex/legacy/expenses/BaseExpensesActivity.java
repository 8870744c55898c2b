/*
 * Base activity that injects its dependencies through a Dagger UI component built on the
 * application's component, and does so before the base class's onCreate runs.
 */
package com.obvedex.legacy.expenses;

import android.os.Bundle;

import com.obvedex.legacy.expenses.di.DaggerExpensesUiComponent;
import com.obvedex.legacy.expenses.di.ExpensesComponent;
import com.obvedex.legacy.expenses.di.ExpensesUiComponent;
import com.obvedex.legacy.expenses.di.ExpensesUiModule;

public abstract class BaseExpensesActivity extends BaseUiActivity
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // Make sure we inject dependencies before creating the Activity
        onInjectDependencies();

        // Because injection runs first, injected fields are already set when
        // BaseUiActivity.onCreate sets the layout and toolbar.
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the activity name.
     */
    public abstract String getActivityName();

    protected void onInjectDependencies()
    {
        initUiComponent().inject(this);
    }

    protected ExpensesComponent getAppComponent()
    {
        // Assumes the application object is a LegacyExpensesApp; any other Application class makes
        // this cast throw ClassCastException.
        return ((LegacyExpensesApp) getApplication()).getComponent();
    }

    protected ExpensesUiComponent initUiComponent()
    {
        // A new UI component is built on each call, so each activity instance gets its own.
        return DaggerExpensesUiComponent.builder()
                .expensesComponent(getAppComponent())
                .expensesUiModule(new ExpensesUiModule())
                .build();
    }
}
