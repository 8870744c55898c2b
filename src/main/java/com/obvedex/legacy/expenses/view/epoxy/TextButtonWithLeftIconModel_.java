/*
 * Concrete Epoxy model for a text button with a left icon. It stores text, description, color,
 * icon resource and a click callback through the parent's setters, and it adds optional bind,
 * unbind and visibility listeners. Each property and listener setter calls onMutation before
 * writing, so Epoxy can catch changes made after the model was added to a controller. addTo starts
 * the debug tracking that handlePreBind and handlePostBind check against. equals and hashCode
 * decide whether Epoxy's diff sees two models as the same content, and they also give the hash
 * those checks compare.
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
public class TextButtonWithLeftIconModel_ extends TextButtonWithLeftIconModel implements GeneratedModel<TextButtonWithLeftIconModel.Holder>, TextButtonWithLeftIconModelBuilder {
  /**
   * Optional callbacks that stay null until set. Only whether each one is set takes part in equals
   * and hashCode, and reset clears all four.
   */
  private OnModelBoundListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  public TextButtonWithLeftIconModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already registered with the controller when debug
    // validation starts tracking it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TextButtonWithLeftIconModel.Holder object, final int position) {
    // Throws if the model's hash differs from the one taken at addTo. Without this check the view
    // would show state the controller's diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TextButtonWithLeftIconModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The user listener runs before the second check. A listener that mutates the model
      // therefore trips it, with the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TextButtonWithLeftIconModel_ onBind(
      OnModelBoundListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> listener) {
    // Setting a listener counts as a mutation because whether it is set affects equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TextButtonWithLeftIconModel.Holder holder) {
    // The parent unbinds the holder first, and the listener then runs with the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TextButtonWithLeftIconModel_ onUnbind(
      OnModelUnboundListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TextButtonWithLeftIconModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener runs first, then the parent's handling; onVisibilityChanged below uses the
      // same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TextButtonWithLeftIconModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextButtonWithLeftIconModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TextButtonWithLeftIconModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ text(String text) {
    // Each property setter follows this pattern: flag the mutation, write through the parent's
    // setter, then return this so the chain keeps the concrete type.
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * The no-argument overloads only read a value back. They sit beside the setters of the same name
   * and do not call onMutation.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public TextButtonWithLeftIconModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public TextButtonWithLeftIconModel_ textColor(int textColor) {
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  public int textColor() {
    return super.getTextColor();
  }

  @Override
  public TextButtonWithLeftIconModel_ drawableRes(int drawableRes) {
    onMutation();
    super.setDrawableRes(drawableRes);
    return this;
  }

  public int drawableRes() {
    return super.getDrawableRes();
  }

  @Override
  public TextButtonWithLeftIconModel_ onClick(Function0<Unit> onClick) {
    // onClick changes equality only when it switches between null and non-null. Two models whose
    // callbacks are different lambdas still compare equal, so a new lambda on its own shows no
    // change to the diff.
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public TextButtonWithLeftIconModel_ id(long id) {
    // The id, layout and visibility overloads only delegate and narrow the return type. Unlike the
    // property setters, they call no onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ id(Number ... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ id(CharSequence key1, CharSequence ... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextButtonWithLeftIconModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TextButtonWithLeftIconModel.Holder createNewHolder(ViewParent parent) {
    // parent is unused; every call returns a new Holder for Epoxy to attach to the inflated view.
    return new TextButtonWithLeftIconModel.Holder();
  }

  @Override
  public TextButtonWithLeftIconModel_ reset() {
    // Sets the listeners and properties to null or 0 before super.reset, so the model can be
    // reused without carrying old values.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setDescription(null);
    super.setTextColor(0);
    super.setDrawableRes(0);
    super.setOnClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run cheapest first: identity, then exact type, then parent fields such as id and
    // layout, then listener presence and the stored properties.
    if (o == this) return true;
    if (!(o instanceof TextButtonWithLeftIconModel_)) return false;
    if (!super.equals(o)) return false;
    TextButtonWithLeftIconModel_ that = (TextButtonWithLeftIconModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe compare for text and description: both null counts as equal, and one null counts
    // as different.
    if ((getText() != null ? !getText().equals(that.getText()) : that.getText() != null)) return false;
    if ((getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)) return false;
    if (getTextColor() != that.getTextColor()) return false;
    if (getDrawableRes() != that.getDrawableRes()) return false;
    if ((getOnClick() == null) != (that.getOnClick() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds each field with the multiplier 31. Listeners and onClick add 1 when set and 0 when
    // null, matching equals. For example, with all listeners null and parent hash h, the result is
    // h·31⁴ before text. If text is "A" (hash 65), the next step gives h·31⁵ + 65. Int overflow
    // simply wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + getTextColor();
    result = 31 * result + getDrawableRes();
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the four data fields and leaves out onClick and the listeners. The parent's own
    // description is appended after the closing brace.
    return "TextButtonWithLeftIconModel_{"
        + "text=" + getText()
        + ", description=" + getDescription()
        + ", textColor=" + getTextColor()
        + ", drawableRes=" + getDrawableRes()
        + "}"
        + super.toString();
  }
}
