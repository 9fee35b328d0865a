// Stand-in for the Baidu OCR SDK (a cloud service): general text recognition runs Debian's
// tesseract command line (tesseract-ocr with tesseract-ocr-chi-sim) on the image file and returns
// its non-empty lines as words; the access token is a local one. Results are delivered on the main
// thread. See README.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class OCR {
    private static final int ERROR_RECOGNIZE = 216630;
    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private AccessToken accessToken;

    private OCR(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context);
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        init(context);
        accessToken = new AccessToken("local-" + context.getPackageName());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(accessToken);
            }
        });
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    /**
     * Unlike the real SDK, which sends the image to Baidu's cloud service, this starts a new
     * thread for every call and needs a tesseract binary on the host. A missing file, a failed
     * start or a non-zero exit reaches listener.onError on the main thread.
     */
    public void recognizeGeneral(final GeneralParams params, final OnResultListener<GeneralResult> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final GeneralResult result = runTesseract(params.getImageFile());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (final OCRError error) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        }, "ocr-tesseract").start();
    }

    private static GeneralResult runTesseract(File image) throws OCRError {
        if (image == null || !image.isFile()) {
            throw new OCRError(ERROR_RECOGNIZE, "image file not found: " + image);
        }
        String text;
        int exit;
        try {
            Process process = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(new File("/dev/null")).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            exit = process.waitFor();
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new OCRError(ERROR_RECOGNIZE, "tesseract could not run: " + e.getMessage(), e);
        }
        if (exit != 0) {
            throw new OCRError(ERROR_RECOGNIZE, "tesseract failed with exit code " + exit);
        }
        GeneralResult result = new GeneralResult();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                Word word = new Word();
                word.setWords(line.trim());
                result.addWord(word);
            }
        }
        return result;
    }

    public void release() {
        accessToken = null;
    }
}
