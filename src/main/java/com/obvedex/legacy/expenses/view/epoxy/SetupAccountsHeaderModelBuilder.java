/*
 * Declares the chainable builder calls for the accounts setup header model: ids, layout, four
 * lifecycle listeners, the header's title, selected count and show-only-selected flag, the onCheck
 * callback and span size; SetupAccountsHeaderModel_ implements each call by returning itself.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SetupAccountsHeaderModelBuilder {
    SetupAccountsHeaderModelBuilder id(long id);

    SetupAccountsHeaderModelBuilder id(long id1, long id2);

    SetupAccountsHeaderModelBuilder id(CharSequence key);

    SetupAccountsHeaderModelBuilder id(CharSequence key1, long id2);

    SetupAccountsHeaderModelBuilder id(CharSequence key1, CharSequence... keys);

    SetupAccountsHeaderModelBuilder id(Number... ids);

    SetupAccountsHeaderModelBuilder layout(int layoutRes);

    /**
     * Listeners are typed to the concrete SetupAccountsHeaderModel_ and its Holder, so a listener
     * gets the concrete model without casting.
     */
    SetupAccountsHeaderModelBuilder onBind(
        OnModelBoundListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener);

    SetupAccountsHeaderModelBuilder onUnbind(
        OnModelUnboundListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener);

    SetupAccountsHeaderModelBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener);

    SetupAccountsHeaderModelBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener);

    SetupAccountsHeaderModelBuilder titleText(String titleText);

    SetupAccountsHeaderModelBuilder selectedCount(int count);

    SetupAccountsHeaderModelBuilder showOnlySelected(boolean showOnly);

    /**
     * Takes a Boolean and returns Kotlin's Unit, so a Java lambda passed here must return
     * Unit.INSTANCE, as reset in SetupAccountsHeaderModel_ does.
     */
    SetupAccountsHeaderModelBuilder onCheck(Function1<? super Boolean, Unit> onCheck);

    SetupAccountsHeaderModelBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
