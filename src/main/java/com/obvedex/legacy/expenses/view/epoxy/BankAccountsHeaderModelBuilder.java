/*
 * Declares the chainable setters a caller uses to configure the bank-accounts header item in an
 * Epoxy list. They cover the layout, title, selected count, only-selected flag and check callback,
 * plus Epoxy's bind, unbind and visibility listeners, ids and span size. Every method returns the
 * builder, so the calls can be chained before the model is added to a controller.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BankAccountsHeaderModelBuilder {
  BankAccountsHeaderModelBuilder layout(int res);

  BankAccountsHeaderModelBuilder titleText(String value);

  BankAccountsHeaderModelBuilder selectedCount(int value);

  BankAccountsHeaderModelBuilder showOnlySelected(boolean value);

  /**
   * The callback takes a Boolean and returns Unit, so a Kotlin lambda can be passed directly.
   */
  BankAccountsHeaderModelBuilder onCheck(
      Function1<? super Boolean, Unit> value);

  BankAccountsHeaderModelBuilder onBind(
      OnModelBoundListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener);

  BankAccountsHeaderModelBuilder onUnbind(
      OnModelUnboundListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener);

  BankAccountsHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener
      );

  BankAccountsHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BankAccountsHeaderModel_, BankAccountsHeaderModel.Holder> listener);

  BankAccountsHeaderModelBuilder id(long id);

  BankAccountsHeaderModelBuilder id(long id1, long id2);

  BankAccountsHeaderModelBuilder id(CharSequence id);

  BankAccountsHeaderModelBuilder id(CharSequence id1, long id2);

  /**
   * Builds the model id from one or more text parts; the first part is required, the rest are
   * optional varargs.
   */
  BankAccountsHeaderModelBuilder id(CharSequence id1, CharSequence... idN);

  BankAccountsHeaderModelBuilder id(Number... ids);

  BankAccountsHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
