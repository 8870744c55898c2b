/*
 * Wraps the single-line row model, whose only own property is a title, with chainable setters,
 * optional lifecycle and visibility listeners, and value-based equality for Epoxy's diffing.
 * Setters call onMutation before writing through the base setter. addTo captures the model's
 * state, and both bind hooks check that it has not changed. When no layout is set, the row falls
 * back to a platform one-line list item.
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

/**
 * Generated file. Do not modify! 
 */
public class SingleLineItemModel_ extends SingleLineItemModel implements GeneratedModel<SingleLineItemModel.Holder>, SingleLineItemModelBuilder {
  /**
   * Each listener stays null until it is registered. A null field skips its callback and counts as
   * absent in equals and hashCode.
   */
  private OnModelBoundListener<SingleLineItemModel_, SingleLineItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SingleLineItemModel_, SingleLineItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SingleLineItemModel_, SingleLineItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SingleLineItemModel_, SingleLineItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SingleLineItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy's debug validation remember the state at add time, after the base add has tied
    // the model to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SingleLineItemModel.Holder object,
      final int position) {
    // Fails if the title or a listener was set after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SingleLineItemModel.Holder object, int position) {
    // Runs the listener before the post-bind check, so a listener that mutates this model is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public SingleLineItemModel_ onBind(
      OnModelBoundListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener) {
    // onMutation comes before the write, so Epoxy can flag a model that is changed after it was
    // added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleLineItemModel.Holder holder) {
    // The unbound listener is called only after the base unbind has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public SingleLineItemModel_ onUnbind(
      OnModelUnboundListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SingleLineItemModel.Holder object) {
    // The listener is told first, with the model ahead of the state, and then the base model
    // handles the change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public SingleLineItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleLineItemModel.Holder object) {
    // The listener is called first and the base model's handling follows with the same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model changes.
   */
  @Override
  public SingleLineItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleLineItemModel_ title(String title) {
    // A null title is stored as given and later compares equal only to another null title.
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * A read with no mutation check, so it can be used at any time.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public SingleLineItemModel_ id(long id) {
    // The id overloads delegate and return this class so that chaining continues. They skip
    // onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public SingleLineItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleLineItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleLineItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleLineItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SingleLineItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleLineItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SingleLineItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SingleLineItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleLineItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleLineItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SingleLineItemModel.Holder createNewHolder(ViewParent parent) {
    // Builds a fresh holder per view and ignores the parent.
    return new SingleLineItemModel.Holder();
  }

  @Override
  public SingleLineItemModel_ reset() {
    // Clears all four listeners and the title before the base reset, so a reused instance keeps no
    // callbacks or text from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleLineItemModel_)) return false;
    // Base fields are compared first, and this class's fields only if those match.
    if (!super.equals(o)) return false;
    SingleLineItemModel_ that = (SingleLineItemModel_) o;
    // Listeners match on presence alone, so two models with different non-null listeners are still
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe value comparison of the title.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The title is the last term added without a further multiply. For example, a title of "A"
    // (String hashCode 65) instead of null raises the result by exactly 65 when all else is equal.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the title and leaves out the listeners, then appends the base model's string.
    return "SingleLineItemModel_{" +
        "title=" + getTitle() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called. This platform layout is a single TextView with the id
    // text1.
    return android.R.layout.simple_list_item_1;
  }
}
