// Stand-in for CameraKit (com.wonderkiln.camerakit): constants; see README.
package com.wonderkiln.camerakit;

public class CameraKit {
    public static class Constants {
        public static final int FLASH_OFF = 0;
        public static final int FLASH_ON = 1;
        public static final int FLASH_AUTO = 2;
        public static final int FLASH_TORCH = 3;
    }
}
