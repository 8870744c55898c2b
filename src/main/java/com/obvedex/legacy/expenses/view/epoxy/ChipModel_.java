/*
 * Wraps ChipModel as a chainable list model: each setter calls onMutation, stores the value in the
 * parent's fields and returns this typed as ChipModel_, so calls chain without casts. Four
 * optional listeners are held here and fired from the bind, unbind and visibility hooks, which the
 * list framework calls as the row's view is attached, scrolled and released. After addTo,
 * handlePreBind and handlePostBind check that the model has not changed. equals and hashCode
 * define what counts as a change for those checks and for diffing, so any new field must be added
 * to both.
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

public class ChipModel_ extends ChipModel implements GeneratedModel<ChipModel.Holder>, ChipModelBuilder {
  /**
   * Each listener is optional and null means its event is skipped; equality looks only at whether
   * each one is set, not at which instance it is.
   */
  private OnModelBoundListener<ChipModel_, ChipModel.Holder> boundListener;

  private OnModelUnboundListener<ChipModel_, ChipModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<ChipModel_, ChipModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ChipModel_, ChipModel.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent add runs first, then addWithDebugValidation, which the checks in the two bind
    // hooks below rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ChipModel.Holder object, final int position) {
    // Runs before binding and fails with this message and position if the model's state differs
    // from what it was when added.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChipModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during the bind is caught by it.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener which will be called when this model is bound to a view.
   */
  @Override
  public ChipModel_ onBind(OnModelBoundListener<ChipModel_, ChipModel.Holder> listener) {
    // onMutation comes before the assignment so the base model can flag a change made after the
    // model was added to a controller; every setter here follows this order.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  /**
   * Register a listener which will be called when this model is unbound from a view.
   */
  @Override
  public ChipModel_ onUnbind(OnModelUnboundListener<ChipModel_, ChipModel.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void unbind(ChipModel.Holder object) {
    // The parent unbind runs first, and only then is the unbound listener told, with the same
    // holder.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when the visibility state of the view bound to this
   * model changes.
   */
  @Override
  public ChipModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChipModel_, ChipModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChipModel.Holder object) {
    // The listener hears the new state before the parent handles it; onVisibilityChanged below
    // uses the same order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility of the view bound to this model
   * changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  @Override
  public ChipModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ChipModel_, ChipModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChipModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Set a value for the text
   *
   * @param text a {@link String} value
   */
  @Override
  public ChipModel_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * This no-argument overload only reads the value back; the one-argument form sets it and returns
   * the builder.
   */
  public String text() {
    return super.getText();
  }

  /**
   * Set a value for the selected
   *
   * @param selected a boolean value
   */
  @Override
  public ChipModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  /**
   * Set a value for the onClick
   *
   * @param onClick a {@code Function0<Unit>} value
   */
  @Override
  public ChipModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  /**
   * The id overloads delegate to the base id methods and only narrow the return type to
   * ChipModel_; none of them calls onMutation here.
   */
  @Override
  public ChipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChipModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChipModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ChipModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ChipModel_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public ChipModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  /**
   * Specify the layout resource to be inflated, used to create a view for an element.
   */
  @Override
  public ChipModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChipModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChipModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChipModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChipModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChipModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new holder.
    return new ChipModel.Holder();
  }

  @Override
  public ChipModel_ reset() {
    // Listeners are cleared first so a reused model keeps no callbacks from its last use.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    // Chip fields go back to their defaults before the base reset: text to null, onClick to a
    // no-op, selected to false.
    super.setText(null);
    super.setSelected(false);
    super.setOnClick(() -> Unit.INSTANCE);
    // The base reset runs last, after the chip fields are back at their defaults.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChipModel_)) return false;
    if (!super.equals(o)) return false;
    ChipModel_ that = (ChipModel_) o;
    // Listeners count only as set or not set: two models holding different non-null bound
    // listeners are equal here.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Text is compared by value with a null-aware check, so a null text equals only another null
    // text.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
    if (getSelected() != that.getSelected()) return false;
    // onClick also counts only as set or not, so replacing one click lambda with another leaves
    // the models equal and that change alone is not seen as a difference.
    if ((getOnClick() == null) != (that.getOnClick() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields as equals, each as 31 * result plus its part. Example with base
    // hash 1, no listeners, null text, selected true and onClick set: the four listener steps and
    // the text step give 31^5 = 28629151, selected gives 887503682, and onClick gives 27512614143,
    // which wraps in int arithmetic to 1742810367.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only text and selected are printed, followed by the parent's own string; listeners and
    // onClick are left out.
    return "ChipModel_{" +
        "text=" + getText() +
        ", selected=" + getSelected() +
        "}" + super.toString();
  }
}
