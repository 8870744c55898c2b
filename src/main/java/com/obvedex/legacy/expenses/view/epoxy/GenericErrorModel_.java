/*
 * Extends GenericErrorModel with chainable setters for its icon, texts and click callback, plus
 * four optional lifecycle listeners, and supplies the value-based equals and hashCode that decide
 * whether a model has changed. Each content and listener setter calls onMutation before writing,
 * so a change is checked against the model's added state. Binding runs handlePreBind, then the
 * bind, then handlePostBind, which fires the bound listener and checks again that nothing changed.
 * reset clears everything so an instance can be filled again.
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
 * Generated file. Do not modify! Edit {@link GenericErrorModel} instead.
 */
public class GenericErrorModel_ extends GenericErrorModel implements GeneratedModel<GenericErrorModel.Holder>, GenericErrorModelBuilder {
  /**
   * Optional hooks set through the builder methods below; each stays null until set and is invoked
   * only when non-null.
   */
  private OnModelBoundListener<GenericErrorModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericErrorModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericErrorModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericErrorModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first and only then runs the extra validation, so later checks
    // compare against the state the model had when it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Runs before the view is bound and fails with this message if any field that feeds equals
    // changed after addTo, for example a titleText call made after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so if it changes the model, the check reports
      // that change as made during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GenericErrorModel_ onBind(OnModelBoundListener<GenericErrorModel_, Holder> listener) {
    // Setting a listener counts as a mutation because whether each listener is present takes part
    // in equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base unbind runs before the unbound listener, while both visibility callbacks below
    // notify their listener before the base method.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericErrorModel_ onUnbind(OnModelUnboundListener<GenericErrorModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel
          .onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericErrorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericErrorModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericErrorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericErrorModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericErrorModel_ icon(int icon) {
    onMutation();
    // Writes through the parent's setter so the parent keeps a single backing value; the
    // no-argument icon() below reads it back without any mutation check.
    super.setIcon(icon);
    return this;
  }

  public int icon() {
    return super.getIcon();
  }

  @Override
  public GenericErrorModel_ titleText(String titleText) {
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public GenericErrorModel_ descriptionText(String descriptionText) {
    onMutation();
    super.setDescriptionText(descriptionText);
    return this;
  }

  public String descriptionText() {
    return super.getDescriptionText();
  }

  @Override
  public GenericErrorModel_ buttonText(String buttonText) {
    onMutation();
    super.setButtonText(buttonText);
    return this;
  }

  public String buttonText() {
    return super.getButtonText();
  }

  @Override
  public GenericErrorModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    // Only whether a click callback is present takes part in equals and hashCode, so swapping one
    // non-null lambda for another leaves the model equal to its earlier version.
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public GenericErrorModel_ id(long id) {
    // These id, layout, span and visibility methods only delegate to the base and narrow the
    // return type so chains stay typed as this class; none of them calls onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public GenericErrorModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericErrorModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public GenericErrorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericErrorModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public GenericErrorModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericErrorModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericErrorModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericErrorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericErrorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericErrorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is not used; a fresh Holder is made for each new view holder.
    return new Holder();
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public GenericErrorModel_ reset() {
    // Clears every listener and field back to its default (icon 0, texts null, click a no-op) before
    // the base reset, so a reused instance keeps no earlier state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setIcon(0);
    super.setTitleText(null);
    super.setDescriptionText(null);
    super.setButtonText(null);
    super.setOnClick(() -> Unit.INSTANCE);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Needs the exact model type and equal base state before comparing fields; listeners and the
    // click callback are compared only by presence (null or not), while icon and the three texts
    // are compared by value, with null matching only null.
    if (!(o instanceof GenericErrorModel_)) return false;
    if (!super.equals(o)) return false;
    GenericErrorModel_ that = (GenericErrorModel_) o;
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
    if (getIcon() != that.getIcon()) {
      return false;
    }
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (getDescriptionText() != null ? !getDescriptionText().equals(that.getDescriptionText()) : that.getDescriptionText() != null) {
      return false;
    }
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    if ((getOnClick() == null) != (that.getOnClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals in the same order, so equal models hash alike; each set
    // listener adds 1, e.g. with a base hash of 7 and only the bound listener set, the first step
    // gives 31*7+1 = 218.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getIcon();
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getDescriptionText() != null ? getDescriptionText().hashCode() : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the icon and the three texts only, leaving out listeners and the click callback, and
    // appends the base description after the closing brace.
    return "GenericErrorModel_{"
        + "icon=" + getIcon()
        + ", titleText=" + getTitleText()
        + ", descriptionText=" + getDescriptionText()
        + ", buttonText=" + getButtonText()
        + "}" + super.toString();
  }
}
