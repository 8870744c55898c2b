/*
 * Wraps ExpenseModel in a chainable builder for an Epoxy list row with title, subtitle and value
 * text, a dot color and a click callback. Each content setter calls onMutation, writes through the
 * parent's setter and returns this, so a controller can configure a row in one chain. addTo
 * records the model's state, and handlePreBind and handlePostBind check that state again around
 * binding, so Epoxy's validation reports changes made after the model was added. Four optional
 * listeners live in fields and are called alongside the parent's unbind and visibility callbacks.
 * equals and hashCode define when Epoxy's diff treats two rows as the same content.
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
import kotlin.jvm.functions.Function0;

public  class ExpenseModel_ extends ExpenseModel implements GeneratedModel<ExpenseModel.Holder>, ExpenseModelBuilder {
  /**
   * Each listener field stays null until its setter runs, and null means no callback; reset sets
   * all four back to null.
   */
  private OnModelBoundListener<ExpenseModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExpenseModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExpenseModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ExpenseModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after super.addTo, and the state it records is what both
    // bind-time checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public void handlePreBind(final EpoxyViewHolder holder, ExpenseModel.Holder object,
      final int position) {
    // Runs before the row is bound: if any field that feeds equals or hashCode changed since
    // addTo, the check fails with this message, because the row would no longer match what the
    // diff saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void handlePostBind(final ExpenseModel.Holder object,
      final int position) {
    // The bound listener runs before the second check, so a listener that changes this model's
    // fields while binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ExpenseModel_ onBind(
      OnModelBoundListener<ExpenseModel_, ExpenseModel.Holder> listener) {
    // onMutation comes before the assignment so that Epoxy can reject the change if the model was
    // already added; a listener counts as state because equals compares whether each one is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent's unbind runs first, so the listener receives the holder only after the parent
    // has handled it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public ExpenseModel_ onUnbind(
      OnModelUnboundListener<ExpenseModel_, ExpenseModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The order here is the reverse of unbind: the listener sees the visibility state before the
    // parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ExpenseModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpenseModel_, ExpenseModel.Holder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ExpenseModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpenseModel_, Holder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ExpenseModel_ titleText(String titleText) {
    // Each setter has a same-named getter with no arguments that reads through the parent. Null is
    // accepted, and equals compares the text null-safely.
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public ExpenseModel_ subtitleText(String subtitleText) {
    onMutation();
    super.setSubtitleText(subtitleText);
    return this;
  }

  public String subtitleText() {
    return super.getSubtitleText();
  }

  @Override
  public ExpenseModel_ valueText(String valueText) {
    onMutation();
    super.setValueText(valueText);
    return this;
  }

  public String valueText() {
    return super.getValueText();
  }

  @Override
  public ExpenseModel_ dotColor(int dotColor) {
    onMutation();
    // dotColor is a plain int compared directly in equals; reset puts it back to 0.
    super.setDotColor(dotColor);
    return this;
  }

  public int dotColor() {
    return super.getDotColor();
  }

  @Override
  public ExpenseModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public ExpenseModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpenseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExpenseModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExpenseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExpenseModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ExpenseModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ExpenseModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ExpenseModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ExpenseModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpenseModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpenseModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Epoxy calls this for each new holder; nothing is shared between the holders made here.
    return new Holder();
  }

  @Override
  public ExpenseModel_ reset() {
    // reset writes through the parent's setters rather than the chainable ones. Strings, listeners
    // and onClick become null and dotColor becomes 0, and super.reset then clears what EpoxyModel
    // keeps.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitleText(null);
    super.setSubtitleText(null);
    super.setValueText(null);
    super.setDotColor(0);
    super.setOnClick(null);
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without reaching super.equals.
    if (!(other instanceof ExpenseModel_)) {
      return false;
    }
    if (!super.equals(other)) {
      return false;
    }
    ExpenseModel_ that = (ExpenseModel_) other;
    // Listeners are compared only by whether they are set, so new listener instances built on each
    // pass don't make otherwise identical models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null titles match, but a null title and a non-null title do not.
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (getSubtitleText() != null ? !getSubtitleText().equals(that.getSubtitleText()) : that.getSubtitleText() != null) {
      return false;
    }
    if (getValueText() != null ? !getValueText().equals(that.getValueText()) : that.getValueText() != null) {
      return false;
    }
    if (getDotColor() != that.getDotColor()) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 1 or 0 to match equals. Example: with super.hashCode() = 7 and only the
    // bound listener set, the four steps give 218, 6758, 209498, 6494438. Later steps may
    // overflow, which is harmless because only agreement with equals matters.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getSubtitleText() != null ? getSubtitleText().hashCode() : 0);
    result = 31 * result + (getValueText() != null ? getValueText().hashCode() : 0);
    result = 31 * result + getDotColor();
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and onClick are left out of the text, and the parent's toString is appended
    // after the closing brace.
    return "ExpenseModel_{"
        + "titleText=" + getTitleText()
        + ", subtitleText=" + getSubtitleText()
        + ", valueText=" + getValueText()
        + ", dotColor=" + getDotColor()
        + "}"
        + super.toString();
  }
}
