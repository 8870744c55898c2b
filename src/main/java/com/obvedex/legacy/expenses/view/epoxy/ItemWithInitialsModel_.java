/*
 * Wraps ItemWithInitialsModel as a chainable Epoxy model that holds a title, subtitle, initials,
 * background and foreground colours, a click callback and four optional bind, unbind and
 * visibility listeners. Each attribute setter calls onMutation and stores the value through the
 * base model's setter, and a matching no-argument method reads it back. addTo records the model's
 * state, and the pre- and post-bind hooks check that the state has not changed since. reset
 * returns the attributes to null, zero or a no-op click and clears the listeners. equals and
 * hashCode compare the texts and colours by value and the callbacks only by presence.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import android.view.ViewParent;

import androidx.annotation.Nullable;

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
 * Epoxy model for {@link ItemWithInitialsModel} with builder methods and bind, unbind and visibility listeners.
 */
public class ItemWithInitialsModel_
    extends ItemWithInitialsModel
    implements GeneratedModel<ItemWithInitialsModel.Holder>,
    ItemWithInitialsModelBuilder {
  /**
   * Called from handlePostBind with the model, holder and position; null skips that call.
   */
  private OnModelBoundListener<ItemWithInitialsModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Runs once super.unbind has returned; null skips it.
   */
  private OnModelUnboundListener<ItemWithInitialsModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the visibility state ahead of the base model's handler.
   */
  private OnModelVisibilityStateChangedListener<ItemWithInitialsModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible percentages and the visible top and bottom ahead of the base model's handler.
   */
  private OnModelVisibilityChangedListener<ItemWithInitialsModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * After adding, debug validation records the model's state so that later changes can be detected
   * at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the recorded state is the one the controller holds when the bind
    // checks later compare against it.
    addWithDebugValidation(controller);
  }

  /**
   * The check gets only position; the viewHolder and holder arguments are ignored.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder,
      final int position) {
    // Fails if a setter ran after addTo; a model must not change once added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // Because the listener runs first, any setter it calls on this model, such as titleText, makes
    // the following check report a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemWithInitialsModel_ onBind(
      OnModelBoundListener<ItemWithInitialsModel_, Holder> listener) {
    // Every setter calls onMutation first so Epoxy can reject changes to a model already added to
    // a controller.
    onMutation();
    // A null listener is stored as given and simply skipped in handlePostBind.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind completes before the listener sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemWithInitialsModel_ onUnbind(
      OnModelUnboundListener<ItemWithInitialsModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // The listener hears about the state change before super does.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemWithInitialsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemWithInitialsModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model and holder go first, followed by the four values in this method's own order.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, holder);
  }

  @Override
  public ItemWithInitialsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemWithInitialsModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like the other attribute setters, it calls onMutation before writing through the base setter.
   * A null title is accepted here and later compares equal only to another null.
   */
  @Override
  public ItemWithInitialsModel_ titleText(String titleText) {
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  /**
   * The no-argument getters only read the value and do not call onMutation.
   */
  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public ItemWithInitialsModel_ subtitleText(String subtitleText) {
    onMutation();
    super.setSubtitleText(subtitleText);
    return this;
  }

  public String subtitleText() {
    return super.getSubtitleText();
  }

  @Override
  public ItemWithInitialsModel_ initials(String initials) {
    onMutation();
    super.setInitials(initials);
    return this;
  }

  public String initials() {
    return super.getInitials();
  }

  /**
   * Colours are stored as raw ints with no range check, and 0 is also the value reset writes.
   */
  @Override
  public ItemWithInitialsModel_ bgColor(int bgColor) {
    onMutation();
    super.setBgColor(bgColor);
    return this;
  }

  public int bgColor() {
    return super.getBgColor();
  }

  @Override
  public ItemWithInitialsModel_ fgColor(int fgColor) {
    onMutation();
    super.setFgColor(fgColor);
    return this;
  }

  public int fgColor() {
    return super.getFgColor();
  }

  /**
   * Accepts a Kotlin no-argument function. Passing null is not rejected here, and equals would
   * then treat the handler as absent.
   */
  @Override
  public ItemWithInitialsModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  /**
   * Returns whatever was last stored, which after reset is the no-op function rather than null.
   */
  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  /**
   * The id, layout, span-size and show/hide overrides below only forward to the base model and
   * return this, which keeps the ItemWithInitialsModel_ type through a chain.
   */
  @Override
  public ItemWithInitialsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemWithInitialsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemWithInitialsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // Ignores parent and builds a new Holder on every call.
    return new Holder();
  }

  @Override
  public ItemWithInitialsModel_ reset() {
    // The listener fields are cleared before the attributes are reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Texts go back to null and both colours to 0. These writes go through the base setters
    // directly, so they skip onMutation in this class.
    super.setTitleText(null);
    super.setSubtitleText(null);
    super.setInitials(null);
    super.setBgColor(0);
    super.setFgColor(0);
    // The click handler becomes a function that does nothing and returns Unit.INSTANCE, so a reset
    // model still counts as having a handler in equals and hashCode.
    super.setOnClick(() -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  /**
   * Listeners and click handlers count only by presence, not identity, so replacing one lambda with
   * another keeps models equal and on its own does not cause a rebind. Other attributes are compared
   * by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemWithInitialsModel_)) {
      return false;
    }
    // The base model's comparison has to pass before any field here is examined.
    if (!super.equals(o)) {
      return false;
    }
    ItemWithInitialsModel_ that = (ItemWithInitialsModel_) o;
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
    // These text checks are null-safe: two nulls match, a null against a value does not, and
    // otherwise String.equals compares content, so two separate "Ann" instances match.
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (getSubtitleText() != null ? !getSubtitleText().equals(that.getSubtitleText()) : that.getSubtitleText() != null) {
      return false;
    }
    if (getInitials() != null ? !getInitials().equals(that.getInitials()) : that.getInitials() != null) {
      return false;
    }
    // Colours compare as plain ints.
    if (getBgColor() != that.getBgColor()) {
      return false;
    }
    if (getFgColor() != that.getFgColor()) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals, so equal models hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null text adds 0; otherwise its String hash is added.
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getSubtitleText() != null ? getSubtitleText().hashCode() : 0);
    result = 31 * result + (getInitials() != null ? getInitials().hashCode() : 0);
    // Colours are added as they are. Because fgColor and the click flag follow, a bgColor that
    // differs by 1 shifts the hash by 31 squared, which is 961.
    result = 31 * result + getBgColor();
    result = 31 * result + getFgColor();
    // A reset model adds 1 here, because its click handler is the non-null no-op.
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the five text and colour values; the click handler and the four listeners are left
    // out, and the base model's text follows.
    return "ItemWithInitialsModel_{"
        + "titleText=" + getTitleText()
        + ", subtitleText=" + getSubtitleText()
        + ", initials=" + getInitials()
        + ", bgColor=" + getBgColor()
        + ", fgColor=" + getFgColor()
        + "}" + super.toString();
  }
}
