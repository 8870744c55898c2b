package com.obvedex.legacy.expenses.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvedex.legacy.expenses.error.ErrorUtils;

import java.io.Serializable;

/**
 * This class represents dialog with title, message or resource for these and up to two choice buttons.
 * <p/>
 * Create an instance of this class via {@link MessageDialogFragment.Builder}.
 * If no listener is passed to the builder, the parent fragment is used as the listener when there is one,
 * otherwise the host activity is used. Either must implement
 * {@link com.obvedex.legacy.expenses.view.MessageDialogFragment.MessageDialogListener}.
 */
public class MessageDialogFragment extends DialogFragment {

    /**
     * Key for the listener kept in the saved state by onSaveInstanceState and read back in
     * onCreateDialog.
     */
    public static final String ARGUMENT_LISTENER = "argument_listener";
    private static final String TAG = "MessageDialogFragment";
    private static final String ARGUMENT_DIALOG_TITLE = "argument_dialog_title";
    private static final String ARGUMENT_DIALOG_TITLE_ID = "argument_dialog_title_id";
    private static final String ARGUMENT_DIALOG_TEXT = "argument_dialog_text";
    private static final String ARGUMENT_DIALOG_TEXT_ID = "argument_dialog_text_id";
    private static final String ARGUMENT_POSITIVE_BUTTON_TEXT_ID = "argument_positive_button_text_id";
    private static final String ARGUMENT_NEGATIVE_BUTTON_TEXT_ID = "argument_negative_button_text_id";
    private static final String ARGUMENT_DIALOG_TYPE = "argument_dialog_type";
    private static final String ARGUMENT_IS_CANCELABLE = "argument_is_cancelable";

    /**
     * Set before show() by Builder, otherwise taken from the host in onAttach. Cleared in onDetach
     * so the dialog keeps no reference to a detached host.
     */
    private MessageDialogListener mDialogListener;

    private String mType;

    /**
     * A listener already set through Builder.show(...) is kept, and only a null one is replaced.
     * The parent fragment is preferred over the host activity. If the chosen host does not
     * implement MessageDialogListener, the error is logged and the listener stays null, so button
     * clicks reach no one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (mDialogListener == null) {
            try {
                if (getParentFragment() != null) {
                    mDialogListener = (MessageDialogListener) getParentFragment();
                } else {
                    mDialogListener = (MessageDialogListener) context;
                }
            } catch (ClassCastException exception) {
                ErrorUtils.logError("exp_4002",
                        "ClassCastException while casting into MessageDialogListener", exception);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // We're saving the dialog listener if it is not a fragment or activity, otherwise it's not possible.
        if (mDialogListener != null && !(mDialogListener instanceof Fragment) && !(mDialogListener instanceof FragmentActivity)) {
            outState.putSerializable(ARGUMENT_LISTENER, mDialogListener);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDialogListener = null;
    }

    /**
     * Expects the arguments Bundle set by Builder.build(). Missing int keys read as 0, which means
     * "not set" because 0 is never a valid resource id.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        CharSequence dialogTitle = getArguments().getCharSequence(ARGUMENT_DIALOG_TITLE);
        int dialogTitleResId = getArguments().getInt(ARGUMENT_DIALOG_TITLE_ID, 0);

        CharSequence dialogText = getArguments().getCharSequence(ARGUMENT_DIALOG_TEXT);
        int dialogTextResId = getArguments().getInt(ARGUMENT_DIALOG_TEXT_ID, 0);

        int positiveButtonTextResId = getArguments().getInt(ARGUMENT_POSITIVE_BUTTON_TEXT_ID, 0);
        int negativeButtonTextResId = getArguments().getInt(ARGUMENT_NEGATIVE_BUTTON_TEXT_ID, 0);

        // Defaults to true when the Builder never called setCancelable.
        Boolean isCancelable = getArguments().getBoolean(ARGUMENT_IS_CANCELABLE, true);

        // Null when no type was set; handed unchanged to both click callbacks.
        mType = getArguments().getString(ARGUMENT_DIALOG_TYPE);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());

        // A CharSequence title wins over a title resource id when both were set. With neither, the
        // dialog has no title.
        if (dialogTitle != null) {
            builder.setTitle(dialogTitle);
        } else if (dialogTitleResId != 0) {
            builder.setTitle(getString(dialogTitleResId));
        }

        // Same precedence for the message: text first, then resource id.
        if (dialogText != null) {
            builder.setMessage(dialogText);
        } else if (dialogTextResId != 0) {
            builder.setMessage(dialogTextResId);
        }


        // A button is added only when its text resource id is non-zero, so a dialog built without
        // either has no buttons.
        if (positiveButtonTextResId != 0) {
            builder.setPositiveButton(positiveButtonTextResId, (dialog, which) -> {
                // The field is read at click time, so a listener restored below or attached later
                // is the one called.
                if (mDialogListener != null) {
                    mDialogListener.onMessageDialogPositiveClick(MessageDialogFragment.this, mType);
                }
            });
        }

        if (negativeButtonTextResId != 0) {
            builder.setNegativeButton(negativeButtonTextResId, (dialog, which) -> {
                if (mDialogListener != null) {
                    mDialogListener.onMessageDialogNegativeClick(MessageDialogFragment.this, mType);
                }
            });
        }

        // Runs after onAttach, so a listener restored from the saved state replaces the one
        // onAttach took from the host.
        if (savedInstanceState != null) {
            MessageDialogListener tempDialogListener = (MessageDialogListener) savedInstanceState
                    .getSerializable(ARGUMENT_LISTENER);
            if (tempDialogListener != null) {
                mDialogListener = tempDialogListener;
            }
        }

        builder.setCancelable(isCancelable);
        setCancelable(isCancelable);

        // Only logged: the dialog is still shown and its buttons close it without any callback.
        if (mDialogListener == null) {
            Log.e(TAG, "You should provide MessageDialogListener.");
        }
        return builder.create();
    }

    /**
     * Extends Serializable so that a listener that is neither a Fragment nor a FragmentActivity
     * can be put into the saved state.
     */
    public interface MessageDialogListener extends Serializable {
        void onMessageDialogPositiveClick(MessageDialogFragment dialog, String type);

        void onMessageDialogNegativeClick(MessageDialogFragment dialog, String type);
    }

    /**
     * The {@link Builder} used to setup parameters for the {@link MessageDialogFragment}
     */
    public static class Builder {
        /**
         * Becomes the fragment's arguments in build(). Keys left unset fall back to the defaults
         * read in onCreateDialog.
         */
        private Bundle mArgs;

        public Builder() {
            mArgs = new Bundle();
        }

        public Builder setCancelable(boolean isCancelable) {
            mArgs.putBoolean(ARGUMENT_IS_CANCELABLE, isCancelable);
            return this;
        }

        public Builder setTitle(@StringRes int titleResId) {
            mArgs.putInt(ARGUMENT_DIALOG_TITLE_ID, titleResId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mArgs.putCharSequence(ARGUMENT_DIALOG_TITLE, title);
            return this;
        }

        public Builder setText(@StringRes int textResId) {
            mArgs.putInt(ARGUMENT_DIALOG_TEXT_ID, textResId);
            return this;
        }

        public Builder setText(CharSequence text) {
            mArgs.putCharSequence(ARGUMENT_DIALOG_TEXT, text);
            return this;
        }

        public Builder setPositiveText(@StringRes int positiveTextResId) {
            mArgs.putInt(ARGUMENT_POSITIVE_BUTTON_TEXT_ID, positiveTextResId);
            return this;
        }

        public Builder setNegativeText(@StringRes int negativeTextResId) {
            mArgs.putInt(ARGUMENT_NEGATIVE_BUTTON_TEXT_ID, negativeTextResId);
            return this;
        }

        public Builder setType(String type) {
            mArgs.putString(ARGUMENT_DIALOG_TYPE, type);
            return this;
        }

        /**
         * Builds an instance of {@link MessageDialogFragment}.
         *
         * @return {@link MessageDialogFragment} with the build parameters.
         */
        public MessageDialogFragment build() {
            MessageDialogFragment fragment = new MessageDialogFragment();
            fragment.setArguments(mArgs);
            return fragment;
        }

        /**
         * Shows the {@link MessageDialogFragment} with the parameters set with this Builder.
         *
         * @param manager {@link FragmentManager} to show this dialog fragment.
         * @param tag     will be used to retrieve the {@link MessageDialogFragment}
         * @return {@link MessageDialogFragment} that has been shown
         */
        public MessageDialogFragment show(FragmentManager manager, String tag) {
            MessageDialogFragment messageDialogFragment = build();
            messageDialogFragment.show(manager, tag);
            return messageDialogFragment;
        }

        /**
         * Shows the {@link MessageDialogFragment} with the parameters set with this Builder and registers provided
         * dialog listener.
         *
         * @param manager {@link FragmentManager} to show this dialog fragment.
         * @param tag     will be used to retrieve the {@link MessageDialogFragment}
         * @return {@link MessageDialogFragment} that has been shown
         */
        public MessageDialogFragment show(FragmentManager manager, String tag,
                                          MessageDialogListener dialogListener) {
            MessageDialogFragment messageDialogFragment = build();
            // Assigned before show() so onAttach finds it non-null and does not replace it with
            // the host.
            messageDialogFragment.mDialogListener = dialogListener;
            messageDialogFragment.show(manager, tag);
            return messageDialogFragment;
        }

    }
}
