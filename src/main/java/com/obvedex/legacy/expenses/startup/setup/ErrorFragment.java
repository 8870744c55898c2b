/*
 * Shows a full-screen error with a header, a message and a retry button, each text taken from a
 * string resource id, and reports retry clicks to the host activity. The calls run in order:
 * newInstance packs the ids and an optional tag into the arguments bundle, onAttach binds the host
 * as the RetryListener, onCreate copies the arguments into fields, and onCreateView inflates the
 * layout, sets the texts and wires the button. The tag is handed back on each click, so one host
 * can tell several error screens apart.
 */
package com.obvedex.legacy.expenses.startup.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvedex.legacy.expenses.R;

@Deprecated
public class ErrorFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them; both
     * sides must use the same key for each value.
     */
    private static String HEADER_RES_ID = "HEADER_RES_ID";
    private static String MESSAGE_RES_ID = "MESSAGE_RES_ID";
    private static String RETRY_RES_ID = "RETRY_RES_ID";
    private static String RETRY_TAG = "RETRY_TAG";

    Button mRefreshButton;

    TextView mErrorMessageDescription;
    TextView mErrorMessageHeader;

    private int mHeaderResId;
    private int mMessageResId;
    private int mRetryResId;

    private String mRetryTag;

    private RetryListener mRetryListener;

    /**
     * The host activity must implement this; the tag passed back is the one given to newInstance,
     * or null for the three-argument overload.
     */
    public interface RetryListener {
        void onRetryClick(final String tag);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // Fails early if the host does not implement RetryListener, rethrowing with a message
            // that names the offending context.
            mRetryListener = (RetryListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                                             + " must implement RetryListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across a configuration change, so onCreate does not
        // rerun, while onAttach rebinds the listener to the new activity.
        setRetainInstance(true);

        final Bundle args = getArguments();
        // With no arguments the three ids stay 0 and the tag stays null.
        if (args != null) {
            mHeaderResId = args.getInt(HEADER_RES_ID);
            mMessageResId = args.getInt(MESSAGE_RES_ID);
            mRetryResId = args.getInt(RETRY_RES_ID);
            mRetryTag = args.getString(RETRY_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View emptyView = inflater.inflate(R.layout.list_accounts_setup_empty, container, false);
        mRefreshButton = emptyView.findViewById(R.id.action);
        mErrorMessageDescription = emptyView.findViewById(R.id.subtitle);
        mErrorMessageHeader = emptyView.findViewById(R.id.title);

        // The fields hold resource ids, so setText(int) looks up the string rather than showing
        // the number.
        mErrorMessageHeader.setText(mHeaderResId);
        mErrorMessageDescription.setText(mMessageResId);
        mRefreshButton.setText(mRetryResId);

        // The click reads mRetryTag and mRetryListener when it fires, so it uses the listener
        // bound by the latest onAttach.
        mRefreshButton.setOnClickListener(view -> mRetryListener.onRetryClick(mRetryTag));
        return emptyView;
    }

    public static ErrorFragment newInstance(int headerResId, int messageId, int retryResId) {
        // Passes a null tag, so onRetryClick receives null.
        return newInstance(headerResId, messageId, retryResId, null);
    }

    public static ErrorFragment newInstance(final int headerResId,
                                     final int messageId,
                                     final int retryResId,
                                     final String retryTag) {
        final ErrorFragment errorFragment = new ErrorFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(HEADER_RES_ID, headerResId);
        bundle.putInt(MESSAGE_RES_ID, messageId);
        bundle.putInt(RETRY_RES_ID, retryResId);
        bundle.putString(RETRY_TAG, retryTag);
        // The values go through the arguments bundle rather than the constructor so that they come
        // back when the system recreates the fragment.
        errorFragment.setArguments(bundle);

        return errorFragment;
    }
}
