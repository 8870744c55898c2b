// Stand-in for CameraX's Camera2 back end (androidx.camera:camera-camera2), used because the camera is a device that
// isn't here. defaultConfig() gives CameraX one back camera, ReceiptCamera, whose sensor always sees the same scene:
// a light receipt-shaped sheet on a dark table, drawn in code. Everything above the camera (ProcessCameraProvider,
// Preview, ImageAnalysis, ImageCapture and its JPEG pipeline that writes the file) is the real camera-core.
package androidx.camera.camera2;

import android.util.Size;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Camera2Config {
    private static final int TEMPLATE_PREVIEW = 1;
    private static final int MAX_FRAME_RATE = 30;

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, selector, retryTimeout, config, calculator) ->
                        new ReceiptCamera.Factory())
                .setDeviceSurfaceManagerProvider((context, cameraManager, cameraIds) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> Camera2Config::useCaseConfig)
                .build();
    }

    /** Every stream of every use case gets the sensor's one size. */
    private static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                StreamUseCase streamUseCase) {
            return SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.PREVIEW, streamUseCase);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<AttachedSurfaceInfo> existingSurfaces, Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigs,
                boolean previewStabilization, boolean hasVideoCapture, boolean featureCombo, boolean findFrameRate) {
            StreamSpec spec = StreamSpec.builder(ReceiptCamera.SIZE).build();
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (UseCaseConfig<?> config : newUseCaseConfigs.keySet()) {
                specs.put(config, spec);
            }
            Map<AttachedSurfaceInfo, StreamSpec> existing = new HashMap<>();
            for (AttachedSurfaceInfo info : existingSurfaces) {
                existing.put(info, spec);
            }
            return new SurfaceStreamSpecQueryResult(specs, existing, MAX_FRAME_RATE);
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** The defaults each use case is built on; capture and analysis read their images from the camera's readers. */
    private static OptionsBundle useCaseConfig(UseCaseConfigFactory.CaptureType type, int captureMode) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        SessionConfig.Builder session = new SessionConfig.Builder();
        session.setTemplateType(TEMPLATE_PREVIEW);
        options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, session.build());
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> { });
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
        if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
            options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ReceiptCamera.FrameReader::new);
        } else if (type == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
            options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ReceiptCamera.FrameReader::new);
        }
        return OptionsBundle.from(options);
    }
}
