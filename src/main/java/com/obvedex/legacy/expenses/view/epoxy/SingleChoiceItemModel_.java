/*
 * Adds chainable setters, optional lifecycle and visibility listeners, and value-based equality to
 * the single-choice row model, so Epoxy can diff and bind rows that carry a title, a trailing
 * text, a checked flag and a click handler. Each property setter calls onMutation first, then
 * writes through the base model's setter and returns this. addTo records the model's state when a
 * controller takes it, and the pre-bind and post-bind hooks check that this state has not changed
 * since, which is why hashCode folds in every property. A listener field is null until it is
 * registered, and a callback runs only when its listener is set.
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

/**
 * Generated file. Do not modify! 
 */
public class SingleChoiceItemModel_ extends SingleChoiceItemModel implements GeneratedModel<SingleChoiceItemModel.Holder>, SingleChoiceItemModelBuilder {
  /**
   * Each listener field stays null until its registration method runs. Null means the matching
   * callback is skipped, and equals and hashCode look only at whether the field is set.
   */
  private OnModelBoundListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SingleChoiceItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the model is already tied to the controller. It lets Epoxy's
    // debug validation remember the model's state at add time, which both bind hooks later compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SingleChoiceItemModel.Holder object,
      final int position) {
    // Fails if any setter ran after addTo. The position names the row in the failure.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SingleChoiceItemModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that calls a setter on this
    // model is caught there as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public SingleChoiceItemModel_ onBind(
      OnModelBoundListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener) {
    // onMutation runs before the field changes, so Epoxy can flag a change to a model that is
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleChoiceItemModel.Holder holder) {
    // The base unbind runs first, so the unbound listener is called only after the base model's
    // own unbind work is done.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public SingleChoiceItemModel_ onUnbind(
      OnModelUnboundListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleChoiceItemModel.Holder object) {
    // The listener hears the change before the base model handles it. Note the argument order it
    // receives: the model first and the state last.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public SingleChoiceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleChoiceItemModel.Holder object) {
    // As with the state callback, the listener runs first and the base handling runs after it with
    // the same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model changes.
   */
  @Override
  public SingleChoiceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleChoiceItemModel_ titleText(String titleText) {
    // Follows the same pattern as the other property setters: onMutation, then the base setter,
    // then this for chaining. A null text is passed through unchanged.
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  /**
   * A plain read with no mutation check, so it can be called at any time, even after the model is
   * added.
   */
  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public SingleChoiceItemModel_ trailingText(String trailingText) {
    onMutation();
    super.setTrailingText(trailingText);
    return this;
  }

  public String trailingText() {
    return super.getTrailingText();
  }

  @Override
  public SingleChoiceItemModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public boolean checked() {
    return super.getChecked();
  }

  @Override
  public SingleChoiceItemModel_ onClick(Function0<Unit> onClick) {
    // Replacing the handler counts as a mutation. Yet equals only notes whether a handler exists,
    // so two models that differ only in their non-null lambdas are equal.
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public SingleChoiceItemModel_ id(long id) {
    // The id overloads only delegate and narrow the return type so that chains keep this class.
    // They do not call onMutation themselves.
    super.id(id);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleChoiceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleChoiceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SingleChoiceItemModel.Holder createNewHolder(ViewParent parent) {
    // Creates a new empty holder for each view; the parent is not used.
    return new SingleChoiceItemModel.Holder();
  }

  @Override
  public SingleChoiceItemModel_ reset() {
    // Clears all listeners, sets both texts to null, the handler to a no-op and checked to false, then
    // lets the base model reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitleText(null);
    super.setTrailingText(null);
    super.setChecked(false);
    // The handler becomes a lambda rather than null, so a reset model still counts as having a
    // click handler in equals and hashCode.
    super.setOnClick(() -> Unit.INSTANCE);
    // The base reset runs last, after this class's fields are cleared. The same instance is
    // returned so that setters can be chained after it.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleChoiceItemModel_)) return false;
    // Base equality runs first and covers the fields the base model owns; only then are this
    // class's fields compared.
    if (!super.equals(o)) return false;
    SingleChoiceItemModel_ that = (SingleChoiceItemModel_) o;
    // Listeners are compared only by presence, so a model with a bound listener never equals one
    // without, whatever the listeners do.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Texts use null-safe value equality, so a null text matches only another null.
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) return false;
    if (getTrailingText() != null ? !getTrailingText().equals(that.getTrailingText()) : that.getTrailingText() != null) return false;
    if (getChecked() != that.getChecked()) return false;
    if ((getOnClick() == null) != (that.getOnClick() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the result by 31 and adds one term, wrapping on int overflow. For
    // example, flipping checked from false to true with all else equal moves the final result by
    // exactly 31, because one more multiply by 31 follows that term.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getTrailingText() != null ? getTrailingText().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the three data values and leaves out the listeners and the click handler. The
    // base model's own string is appended after the closing brace.
    return "SingleChoiceItemModel_{" +
        "titleText=" + getTitleText() +
        ", trailingText=" + getTrailingText() +
        ", checked=" + getChecked() +
        "}" + super.toString();
  }
}
