// Stand-in camera behind the Camera2Config stand-in: one back camera ("0") whose sensor always sees the same scene, a
// light receipt-shaped sheet on a dark table, drawn in code. A still capture hands the scene to ImageCapture's reader,
// and each time an ImageAnalysis starts its session it gets one frame of it. Both come as JPEG, the one format CameraX
// turns into a bitmap without its native code (its YUV conversion needs a library built for Android only).
package androidx.camera.camera2;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ForwardingCameraControl;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * A CameraInternal with no device behind it. Open, close and release only post a new value to the
 * state observable, and the Factory hands out its single instance. Attaching use cases starts
 * their sessions at once, and for an ImageAnalysis it hands one scene frame to its readers. A
 * still capture request does the same for its outputs and completes immediately, and none of the
 * request's capture callbacks is called.
 */
final class ReceiptCamera implements CameraInternal {
    static final Size SIZE = new Size(800, 600);
    private static final String ID = "0";
    private static final int TABLE = 0xFF2E2B28;
    private static final int PAPER = 0xFFF3F1EA;
    private static final int JPEG_QUALITY = 95;
    private static byte[] scene;

    private final LiveDataObservable<State> state = new LiveDataObservable<>();
    private final Info info = new Info();
    private final CameraControlInternal control = new ForwardingCameraControl(CameraControlInternal.DEFAULT_EMPTY_INSTANCE) {
        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
                int captureMode, int flashType) {
            List<Void> done = new ArrayList<>();
            for (CaptureConfig config : captureConfigs) {
                expose(config.getSurfaces());
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }
    };

    ReceiptCamera() {
        state.postValue(State.CLOSED);
    }

    @Override
    public void open() {
        state.postValue(State.OPEN);
    }

    @Override
    public void close() {
        state.postValue(State.CLOSED);
    }

    @Override
    public ListenableFuture<Void> release() {
        state.postValue(State.RELEASED);
        return Futures.immediateFuture(null);
    }

    @Override
    public Observable<State> getCameraState() {
        return state;
    }

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            useCase.onSessionStart();
            useCase.onCameraControlReady();
            if (useCase instanceof ImageAnalysis) {
                expose(useCase.getSessionConfig().getSurfaces());
            }
        }
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            useCase.onSessionStop();
        }
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return control;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }

    @Override
    public void onUseCaseActive(UseCase useCase) {
    }

    @Override
    public void onUseCaseInactive(UseCase useCase) {
    }

    @Override
    public void onUseCaseUpdated(UseCase useCase) {
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
    }

    /** One image of the scene to each of these outputs that is one of this camera's readers. */
    private static void expose(List<DeferrableSurface> outputs) {
        for (DeferrableSurface output : outputs) {
            ListenableFuture<Surface> surface = output.getSurface();
            try {
                if (surface.isDone() && surface.get() instanceof FrameReader.ReaderSurface) {
                    ((FrameReader.ReaderSurface) surface.get()).reader.deliver();
                }
            } catch (ExecutionException | InterruptedException e) {
                // A closed output takes no image.
            }
        }
    }

    /** The scene as a JPEG: the sheet stands upright in the middle of the landscape frame. */
    static synchronized byte[] scene() {
        if (scene == null) {
            Bitmap bitmap = Bitmap.createBitmap(SIZE.getWidth(), SIZE.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(TABLE);
            int width = SIZE.getWidth() * 3 / 8;
            int height = SIZE.getHeight() * 4 / 5;
            int[] paper = new int[width * height];
            Arrays.fill(paper, PAPER);
            bitmap.setPixels(paper, 0, width, (SIZE.getWidth() - width) / 2, (SIZE.getHeight() - height) / 2,
                    width, height);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
            scene = jpeg.toByteArray();
        }
        return scene;
    }

    static final class Factory implements CameraFactory {
        private final ReceiptCamera camera = new ReceiptCamera();
        private final Coordinator coordinator = new Coordinator();

        @Override
        public CameraInternal getCamera(String cameraId) {
            // Any id gives this one camera, whereas Camera2's factory throws
            // IllegalArgumentException for an id that is not in its available list.
            return camera;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return Collections.singleton(ID);
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return coordinator;
        }

        @Override
        public Object getCameraManager() {
            // Null here, whereas Camera2's factory returns its camera manager.
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.Companion.create(ID)));
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }
    }

    /** One camera, so nothing runs concurrently. */
    private static final class Coordinator implements CameraCoordinator {
        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return Collections.emptyList();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return Collections.emptyList();
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) {
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return CAMERA_OPERATING_MODE_SINGLE;
        }

        @Override
        public void setCameraOperatingMode(int mode) {
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** A fixed-focus back camera without flash, zoom or exposure control, mounted upright. */
    private static final class Info implements CameraInfoInternal {
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f));
        /**
         * Fixed at OPEN and never updated from the state observable, unlike CameraX, whose camera
         * state follows the camera as it opens and closes.
         */
        private final MutableLiveData<CameraState> cameraState =
                new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
        private final ExposureState exposure = new ExposureState() {
            @Override
            public int getExposureCompensationIndex() {
                return 0;
            }

            @Override
            public Range<Integer> getExposureCompensationRange() {
                return new Range<>(0, 0);
            }

            @Override
            public Rational getExposureCompensationStep() {
                return Rational.ZERO;
            }

            @Override
            public boolean isExposureCompensationSupported() {
                return false;
            }
        };

        @Override
        public String getCameraId() {
            return ID;
        }

        @Override
        public int getLensFacing() {
            return CameraSelector.LENS_FACING_BACK;
        }

        @Override
        public Object getCameraCharacteristics() {
            // Null, whereas Camera2's camera info returns the device's CameraCharacteristics, so
            // anything that reads characteristics gets nothing here.
            return null;
        }

        @Override
        public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
            return null;
        }

        @Override
        public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        }

        @Override
        public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
        }

        @Override
        public Quirks getCameraQuirks() {
            return new Quirks(Collections.emptyList());
        }

        @Override
        public EncoderProfilesProvider getEncoderProfilesProvider() {
            return EncoderProfilesProvider.EMPTY;
        }

        @Override
        public Timebase getTimebase() {
            return Timebase.UPTIME;
        }

        @Override
        public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(Arrays.asList(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE));
        }

        @Override
        public List<Size> getSupportedResolutions(int format) {
            return Collections.singletonList(SIZE);
        }

        @Override
        public List<Size> getSupportedHighResolutions(int format) {
            return Collections.emptyList();
        }

        @Override
        public Set<DynamicRange> getSupportedDynamicRanges() {
            return Collections.singleton(DynamicRange.SDR);
        }

        @Override
        public boolean isHighSpeedSupported() {
            return false;
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
            return Collections.emptySet();
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
            return Collections.emptySet();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutions() {
            return Collections.emptyList();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
            return Collections.emptyList();
        }

        @Override
        public Rect getSensorRect() {
            return new Rect(0, 0, SIZE.getWidth(), SIZE.getHeight());
        }

        @Override
        public boolean isPreviewStabilizationSupported() {
            return false;
        }

        @Override
        public boolean isVideoStabilizationSupported() {
            return false;
        }

        @Override
        public int getSensorRotationDegrees() {
            return 0;
        }

        @Override
        public int getSensorRotationDegrees(int relativeRotation) {
            return 0;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public ExposureState getExposureState() {
            return exposure;
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            return cameraState;
        }

        @Override
        public String getImplementationType() {
            return IMPLEMENTATION_TYPE_FAKE;
        }
    }

    /**
     * The reader that ImageCapture and ImageAnalysis read from: its surface is how the camera finds it in a
     * request, and each image delivered is the scene.
     */
    static final class FrameReader implements ImageReaderProxy {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Deque<ImageProxy> images = new ArrayDeque<>();
        private final int width;
        private final int height;
        private final int format;
        private final int maxImages;
        private final Surface surface = new ReaderSurface(this);
        private OnImageAvailableListener listener;
        private Executor executor;

        /**
         * usage is ignored and maxImages is only reported. deliver queues frames without any
         * limit, whereas an Android ImageReader throws IllegalStateException once more than
         * maxImages images are acquired at the same time.
         */
        FrameReader(int width, int height, int format, int maxImages, long usage) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
        }

        void deliver() {
            main.post(() -> {
                OnImageAvailableListener listener;
                Executor executor;
                synchronized (this) {
                    // With no listener set, the frame is dropped rather than queued, unlike an
                    // Android ImageReader, which keeps arriving images until they are acquired.
                    if (this.listener == null) {
                        return;
                    }
                    images.add(new Frame(scene(), System.nanoTime()));
                    listener = this.listener;
                    executor = this.executor;
                }
                executor.execute(() -> listener.onImageAvailable(this));
            });
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            while (images.size() > 1) {
                images.removeFirst().close();
            }
            return images.pollFirst();
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return images.pollFirst();
        }

        @Override
        public synchronized void close() {
            images.clear();
            listener = null;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
        }

        static final class ReaderSurface extends Surface {
            final FrameReader reader;

            ReaderSurface(FrameReader reader) {
                this.reader = reader;
            }
        }
    }

    /** One JPEG image of the scene. */
    private static final class Frame implements ImageProxy {
        private final byte[] jpeg;
        private final ImageInfo info;
        private Rect crop = new Rect(0, 0, SIZE.getWidth(), SIZE.getHeight());

        Frame(byte[] jpeg, long timestamp) {
            this.jpeg = jpeg;
            info = ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, new Matrix(), 0);
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect != null ? rect : new Rect(0, 0, getWidth(), getHeight());
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return SIZE.getHeight();
        }

        @Override
        public int getWidth() {
            return SIZE.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            return new PlaneProxy[] {new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public Image getImage() {
            // No android.media.Image backs a frame, so this always gives null, unlike a CameraX
            // image that wraps a real Image.
            return null;
        }
    }
}
