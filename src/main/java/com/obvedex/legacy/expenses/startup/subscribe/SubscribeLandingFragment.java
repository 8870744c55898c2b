/*
 * Shows the subscribe landing page. newInstance packs a header and a description string resource
 * id into the arguments bundle. onCreateView inflates the layout, sets both texts from those
 * arguments and wires the subscribe and logout buttons to the host. onAttach casts the host
 * context to SubscribeListener and throws a ClassCastException naming the context if the host does
 * not implement it, so a wrong host fails at attach time rather than on the first click.
 */
package com.obvedex.legacy.expenses.startup.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvedex.legacy.expenses.R;

public class SubscribeLandingFragment extends Fragment {

    private static final String ARG_HEADER_RES_ID = "ARG_HEADER_RES_ID";
    private static final String ARG_DESCRIPTION_RES_ID = "ARG_DESCRIPTION_RES_ID";

    TextView mHeaderTextView;
    TextView mDescriptionTextView;

    private SubscribeListener mSubscribeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mSubscribeListener = (SubscribeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SubscribeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this object and its arguments across host recreation; onAttach still
        // runs for each new host and rebinds mSubscribeListener to it.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        mHeaderTextView = view.findViewById(R.id.text_subscribe_header);
        mDescriptionTextView = view.findViewById(R.id.text_subscribe_description);

        // The lambdas read mSubscribeListener at click time, so each click goes to whichever host
        // is attached then.
        view.findViewById(R.id.btn_subscribe).setOnClickListener(view1 -> mSubscribeListener.onSubscribeClick());
        view.findViewById(R.id.btn_logout).setOnClickListener(view12 -> mSubscribeListener.onLogoutClick());


        Bundle args = getArguments();
        // Without arguments, for example when the bare constructor is used instead of newInstance,
        // both TextViews keep the text the layout gives them.
        if (args != null) {
            int headerResId = args.getInt(ARG_HEADER_RES_ID);
            mHeaderTextView.setText(headerResId);
            int descriptionResId = args.getInt(ARG_DESCRIPTION_RES_ID);
            mDescriptionTextView.setText(descriptionResId);
        }
        return view;
    }

    public interface SubscribeListener {
        void onSubscribeClick();
        void onLogoutClick();
    }

    public static SubscribeLandingFragment newInstance(int headerResId, int descriptionResId) {
        Bundle args = new Bundle();
        args.putInt(ARG_HEADER_RES_ID, headerResId);
        args.putInt(ARG_DESCRIPTION_RES_ID, descriptionResId);

        SubscribeLandingFragment fragment = new SubscribeLandingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
