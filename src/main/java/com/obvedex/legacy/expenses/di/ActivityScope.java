/*
 * Declares a Dagger scope annotation, kept at runtime, which ExpensesUiComponent uses to scope its
 * bindings.
 */
package com.obvedex.legacy.expenses.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
