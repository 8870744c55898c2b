/*
 * Adds to SetupAccountsHeaderModel the chainable setters, lifecycle hooks and value semantics that
 * an Epoxy controller uses for the header. Four header fields live in the base class and are
 * reached only through its getters and setters: title text, selected count, show-only-selected
 * flag and the onCheck callback. Beside them sit four optional lifecycle listeners held here. Each
 * field and listener setter here calls onMutation before changing anything, and the bind hooks
 * check the model was not changed after addTo. equals and hashCode compare the header values, so a
 * changed title, count or flag makes a different model.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SetupAccountsHeaderModel_ extends SetupAccountsHeaderModel implements GeneratedModel<SetupAccountsHeaderModel.Holder>, SetupAccountsHeaderModelBuilder {
  private OnModelBoundListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> boundListener;
  private OnModelUnboundListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addTo runs first, and only then is the model recorded for the validation done in the bind
    // hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SetupAccountsHeaderModel.Holder object,
      final int position) {
    // Fails with this message if the model was changed after addTo put it in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SetupAccountsHeaderModel.Holder object, int position) {
    // The check after the listener catches any change made during binding, including one made by
    // the listener.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SetupAccountsHeaderModel_ onBind(
      OnModelBoundListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener) {
    // Setting null removes the listener; onMutation comes first, as with the field setters.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(SetupAccountsHeaderModel.Holder holder) {
    // The base class's unbind work finishes before the listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public SetupAccountsHeaderModel_ onUnbind(
      OnModelUnboundListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SetupAccountsHeaderModel.Holder object) {
    // The listener hears of the change before the base class handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SetupAccountsHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SetupAccountsHeaderModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SetupAccountsHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SetupAccountsHeaderModel_, SetupAccountsHeaderModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ titleText(String titleText) {
    // onMutation runs before the base field is written so Epoxy can reject a change to a model
    // already added; each of the four field setters keeps this order.
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  /**
   * The no-argument overloads are plain getters for the values the chained setters stored.
   */
  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public SetupAccountsHeaderModel_ selectedCount(int selectedCount) {
    onMutation();
    super.setSelectedCount(selectedCount);
    return this;
  }

  public int selectedCount() {
    return super.getSelectedCount();
  }

  @Override
  public SetupAccountsHeaderModel_ showOnlySelected(boolean showOnlySelected) {
    onMutation();
    super.setShowOnlySelected(showOnlySelected);
    return this;
  }

  public boolean showOnlySelected() {
    return super.getShowOnlySelected();
  }

  @Override
  public SetupAccountsHeaderModel_ onCheck(Function1<? super Boolean, Unit> onCheck) {
    onMutation();
    // The lambda is stored in the base class; equals and hashCode later look only at whether it is
    // null, not at which function it is.
    super.setOnCheck(onCheck);
    return this;
  }

  public Function1<? super Boolean, Unit> onCheck() {
    return super.getOnCheck();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads only forward to the base and return
   * this with the concrete type for chaining.
   */
  @Override
  public SetupAccountsHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SetupAccountsHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SetupAccountsHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new SetupAccountsHeaderModel.Holder();
  }

  @Override
  public SetupAccountsHeaderModel_ reset() {
    // Listeners are dropped first, then the header fields are reset, and super.reset runs last.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // Fields return to their defaults: null title, count 0, showOnlySelected false and a
    // callback that does nothing.
    super.setTitleText(null);
    super.setSelectedCount(0);
    super.setShowOnlySelected(false);
    super.setOnCheck(checked -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetupAccountsHeaderModel_)) return false;
    if (super.equals(o)) {
      SetupAccountsHeaderModel_ that = (SetupAccountsHeaderModel_) o;
      if ((boundListener == null) != (that.boundListener == null)) {
        return false;
      }
      if ((unboundListener == null) != (that.unboundListener == null)) {
        return false;
      }
      if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
        return false;
      }
      if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
        return false;
      }
      // The title is compared by value with a null check: two null titles match, while a null and
      // a non-null title do not.
      if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
        return false;
      }
      if (getSelectedCount() != that.getSelectedCount()) {
        return false;
      }
      if (getShowOnlySelected() != that.getShowOnlySelected()) {
        return false;
      }
      // As with the listeners, only the presence of the callback counts, so rebuilding the model
      // with a new lambda each time keeps it equal.
      if ((getOnCheck() == null) != (that.getOnCheck() == null)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // A null title adds 0, the count adds its raw value, and the flag and callback add 1 or 0,
    // with int overflow wrapping. With base hash h, no listeners, null title, count 3, flag false
    // and a callback set, the result is 31^8·h + 31·93 + 1 = 31^8·h + 2884.
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + getSelectedCount();
    result = 31 * result + (getShowOnlySelected() ? 1 : 0);
    result = 31 * result + (getOnCheck() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three plain header fields; the callback and the listeners are left out.
    return "SetupAccountsHeaderModel_{"
        + "titleText=" + getTitleText()
        + ", selectedCount=" + getSelectedCount()
        + ", showOnlySelected=" + getShowOnlySelected()
        + "}"
        + super.toString();
  }
}
