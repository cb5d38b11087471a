// Stand-in for Baidu's OCR Android SDK, com.baidu.ocr.sdk.OCR, which no registry serves. Only the
// members the project calls (AuthenticationActivity). Instead of Baidu's cloud service, recognition
// runs Debian's `tesseract` command (package tesseract-ocr, Simplified Chinese data chi_sim).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Text recognition. The token call checks that tesseract and its chi_sim data are there;
 * recognition needs the token. Work runs on a background thread; answers come on the main thread.
 */
public class OCR {

    /** error codes, as the SDK's: the service is not reachable / the token is missing / the image is bad */
    private static final int SERVICE_ERROR = 283504;
    private static final int TOKEN_ERROR = 110;
    private static final int IMAGE_ERROR = 216201;
    private static final String TESSERACT = "tesseract";
    private static final String LANGUAGE = "chi_sim";

    private static OCR instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Gets a token once tesseract answers and has the chi_sim data.
     */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String languages = exec(TESSERACT, "--list-langs");
                    if (!languages.contains(LANGUAGE)) {
                        throw new IOException("tesseract has no " + LANGUAGE + " data: " + languages);
                    }
                    AccessToken token = new AccessToken();
                    token.setAccessToken(UUID.randomUUID().toString());
                    accessToken = token;
                    answer(listener, token, null);
                } catch (Exception e) {
                    answer(listener, null, new OCRError(SERVICE_ERROR, "OCR service unavailable: " + e.getMessage(), e));
                }
            }
        });
    }

    /**
     * Recognises the text of the params' image file: one WordSimple per line found (none: an
     * empty list).
     */
    public void recognizeAccurateBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null) {
                    answer(listener, null, new OCRError(TOKEN_ERROR, "Access token invalid or no longer valid"));
                    return;
                }
                File image = params.getImageFile();
                if (image == null || !image.isFile()) {
                    answer(listener, null, new OCRError(IMAGE_ERROR, "image file not found: " + image));
                    return;
                }
                File outBase = null;
                try {
                    outBase = File.createTempFile("ocr", "");
                    // psm 1 lets tesseract detect the orientation of the page first
                    exec(TESSERACT, image.getAbsolutePath(), outBase.getAbsolutePath(), "-l", LANGUAGE,
                            "--psm", params.isDetectDirection() ? "1" : "3");
                    String text = read(new File(outBase.getAbsolutePath() + ".txt"));
                    List<WordSimple> words = new ArrayList<>();
                    for (String line : text.split("\n")) {
                        // tesseract puts spaces between Chinese characters; the service does not
                        line = line.replaceAll("(?<=[\\u3000-\\u9fff\\uff00-\\uffef])\\s+(?=[\\u3000-\\u9fff\\uff00-\\uffef])", "").trim();
                        if (line.length() > 0) {
                            WordSimple word = new WordSimple();
                            word.setWords(line);
                            words.add(word);
                        }
                    }
                    GeneralResult result = new GeneralResult();
                    result.setWordList(words);
                    answer(listener, result, null);
                } catch (Exception e) {
                    answer(listener, null, new OCRError(IMAGE_ERROR, "recognition failed: " + e.getMessage(), e));
                } finally {
                    if (outBase != null) {
                        outBase.delete();
                        new File(outBase.getAbsolutePath() + ".txt").delete();
                    }
                }
            }
        });
    }

    /**
     * Drops the token; a new one must be got before the next recognition.
     */
    public void release() {
        accessToken = null;
    }

    private <T> void answer(final OnResultListener<T> listener, final T result, final OCRError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResult(result);
                }
            }
        });
    }

    // runs a command, returns its output (stdout and stderr); a non-zero exit is an IOException
    private static String exec(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), "UTF-8");
        int exit = process.waitFor();
        if (exit != 0) {
            throw new IOException(command[0] + " exited with " + exit + ": " + output);
        }
        return output;
    }

    private static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return new String(readAll(in), "UTF-8");
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
