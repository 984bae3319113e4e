/*
 * Holds one output stream open across all segments and reads each one through a 64 KB buffer. Any
 * IO failure ends the whole join and is only passed to L.d, so callers get no signal and may find
 * a partial result.
 */
package com.zensadex.haha.shortvideo;

import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.util.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Plain stand-in for the mp4 muxer that joins the recorded segments and adds the music track:
 * there is no muxer here, so it writes the segment files one after another, in order, into the
 * result file; the audio file is not mixed in.
 */
public class Mp4ParseUtil {
    private static final String TAG = "Mp4ParseUtil";

    public static void appendMp4List(List<ShortVideo> videos, String aacPath, String resultPath) {
        File result = new File(resultPath);
        // A bare file name has no parent, hence the check.
        if (result.getParentFile() != null) result.getParentFile().mkdirs();
        // FileOutputStream truncates an existing result, so every call starts from empty.
        try (OutputStream out = new FileOutputStream(result)) {
            byte[] buf = new byte[64 * 1024];
            for (ShortVideo video : videos) {
                try (InputStream in = new FileInputStream(video.getPath())) {
                    // read may return fewer bytes than the buffer holds, so only the n bytes read
                    // are written.
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            L.d(TAG, "合成失败: " + e);
        }
    }
}
