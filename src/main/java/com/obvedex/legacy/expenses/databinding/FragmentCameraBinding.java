/*
 * Binds the fragment_camera layout: a ConstraintLayout with a camera PreviewView, a
 * PolygonRenderView, capture and document buttons, a settings button, a denial message, and Groups
 * for the permission-granted and permission-denied states. inflate produces the layout root and
 * hands it to bind. bind finds nine children by ID in a fixed order and throws on the first one
 * that is absent, naming its resource. The two permission Groups let the views of each state be
 * shown or hidden as one.
 */
package com.obvedex.legacy.expenses.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.expense.capture.PolygonRenderView;

/**
 * View Binding for {@link R.layout#fragment_camera}
 */
@SuppressWarnings("WeakerAccess")
public final class FragmentCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested ConstraintLayout found by ID, separate from the root.
     */
    @NonNull
    public final ConstraintLayout cameraControls;
    /**
     * CameraX view that displays the camera preview stream.
     */
    @NonNull
    public final PreviewView cameraView;
    @NonNull
    public final MaterialButton openSettingsButton;
    /**
     * Custom view from the capture package. Its declared type fixes which class bind expects to
     * find at paper_rect.
     */
    @NonNull
    public final PolygonRenderView paperRect;
    /**
     * Group whose visibility is applied to every view it references in the layout.
     */
    @NonNull
    public final Group permissionDeniedGroup;
    @NonNull
    public final TextView permissionDeniedText;
    /**
     * Group for the granted state, with the same visibility behaviour as permissionDeniedGroup.
     */
    @NonNull
    public final Group permissionGrantedGroup;
    @NonNull
    public final ImageButton pickDocumentButton;
    @NonNull
    public final ImageButton shutterButton;

    private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout cameraControls,
                                  @NonNull PreviewView cameraView,
                                  @NonNull MaterialButton openSettingsButton,
                                  @NonNull PolygonRenderView paperRect,
                                  @NonNull Group permissionDeniedGroup,
                                  @NonNull TextView permissionDeniedText,
                                  @NonNull Group permissionGrantedGroup,
                                  @NonNull ImageButton pickDocumentButton,
                                  @NonNull ImageButton shutterButton) {
        this.rootView = rootView;
        this.cameraControls = cameraControls;
        this.cameraView = cameraView;
        this.openSettingsButton = openSettingsButton;
        this.paperRect = paperRect;
        this.permissionDeniedGroup = permissionDeniedGroup;
        this.permissionDeniedText = permissionDeniedText;
        this.permissionGrantedGroup = permissionGrantedGroup;
        this.pickDocumentButton = pickDocumentButton;
        this.shutterButton = shutterButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the ConstraintLayout root comes back. When given, the parent
        // supplies the root's layout params.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCameraBinding bind(@NonNull View rootView) {
        // Holds the ID being tried, which names the missing view after a break.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below. Success returns
        // from inside the block.
        missingId:
        {
            id = R.id.camera_controls;
            ConstraintLayout cameraControls = rootView.findViewById(id);
            if (cameraControls == null) {
                break missingId;
            }

            id = R.id.camera_view;
            PreviewView cameraView = rootView.findViewById(id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.open_settings_button;
            MaterialButton openSettingsButton = rootView.findViewById(id);
            if (openSettingsButton == null) {
                break missingId;
            }

            id = R.id.paper_rect;
            // A view at paper_rect of another class fails this assignment with ClassCastException
            // rather than with the missing-view exception.
            PolygonRenderView paperRect = rootView.findViewById(id);
            if (paperRect == null) {
                break missingId;
            }

            id = R.id.permission_denied_group;
            Group permissionDeniedGroup = rootView.findViewById(id);
            if (permissionDeniedGroup == null) {
                break missingId;
            }

            id = R.id.permission_denied_text;
            TextView permissionDeniedText = rootView.findViewById(id);
            if (permissionDeniedText == null) {
                break missingId;
            }

            id = R.id.permission_granted_group;
            Group permissionGrantedGroup = rootView.findViewById(id);
            if (permissionGrantedGroup == null) {
                break missingId;
            }

            id = R.id.pick_document_button;
            ImageButton pickDocumentButton = rootView.findViewById(id);
            if (pickDocumentButton == null) {
                break missingId;
            }

            id = R.id.shutter_button;
            ImageButton shutterButton = rootView.findViewById(id);
            if (shutterButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups found their views. The root is cast to
            // ConstraintLayout here.
            return new FragmentCameraBinding((ConstraintLayout) rootView, cameraControls, cameraView,
                    openSettingsButton, paperRect, permissionDeniedGroup, permissionDeniedText,
                    permissionGrantedGroup, pickDocumentButton, shutterButton);
        }
        // For example, if permission_denied_text is absent, the first five lookups succeed and the
        // sixth breaks with id equal to R.id.permission_denied_text. The three remaining lookups
        // are skipped, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
