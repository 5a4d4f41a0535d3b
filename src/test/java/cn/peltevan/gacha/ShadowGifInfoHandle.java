package cn.peltevan.gacha;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host side of android-gif-drawable under Robolectric: its decoder is a native library built for
 * Android only, so the JVM can't load it. This shadow of its handle reads the GIF's size and
 * frame delays in Java and draws the first frame, so a GifDrawable (the launch logo) plays its
 * frames for their time and ends. Use with instrumentedPackages "pl.droidsonroids.gif" and
 * {@link ShadowLibraryLoader}.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    static final class Gif {
        byte[] bytes;
        int width;
        int height;
        List<Integer> delays = new ArrayList<>();
        int loops = 1;
        int frame;
        int loop;
    }

    private static final Map<Long, Gif> gifs = new ConcurrentHashMap<>();
    private static final AtomicLong pointers = new AtomicLong();

    @RealObject
    private Object handle;

    /** Opens a GIF resource; the descriptor is left open, as closing it needs java.io opened to Robolectric. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        ReflectionHelpers.setField(handle, "gifInfoPtr", openFd(afd.getFileDescriptor(), afd.getStartOffset()));
    }

    private static long openFd(FileDescriptor fd, long offset) throws IOException {
        FileChannel channel = new FileInputStream(fd).getChannel();
        channel.position(offset);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        while (channel.read(buffer) > 0) {
            out.write(buffer.array(), 0, buffer.position());
            buffer.clear();
        }
        Gif gif = parse(out.toByteArray());
        long pointer = pointers.incrementAndGet();
        gifs.put(pointer, gif);
        return pointer;
    }

    /** Reads the logical screen size and each frame's delay (graphic control extensions). */
    static Gif parse(byte[] bytes) {
        Gif gif = new Gif();
        gif.bytes = bytes;
        gif.width = (bytes[6] & 0xff) | (bytes[7] & 0xff) << 8;
        gif.height = (bytes[8] & 0xff) | (bytes[9] & 0xff) << 8;
        int i = 13 + ((bytes[10] & 0x80) != 0 ? 3 << ((bytes[10] & 7) + 1) : 0);
        int delay = 0;
        while (i < bytes.length && bytes[i] != 0x3b) {
            if (bytes[i] == 0x21) {
                if ((bytes[i + 1] & 0xff) == 0xf9) delay = ((bytes[i + 4] & 0xff) | (bytes[i + 5] & 0xff) << 8) * 10;
                i = skipBlocks(bytes, i + 2);
            } else {
                gif.delays.add(delay);
                delay = 0;
                int flags = bytes[i + 9];
                i += 10 + ((flags & 0x80) != 0 ? 3 << ((flags & 7) + 1) : 0) + 1;
                i = skipBlocks(bytes, i);
            }
        }
        return gif;
    }

    private static int skipBlocks(byte[] bytes, int i) {
        while (bytes[i] != 0) i += (bytes[i] & 0xff) + 1;
        return i + 1;
    }

    @Implementation
    protected static int getWidth(long pointer) {
        return gifs.get(pointer).width;
    }

    @Implementation
    protected static int getHeight(long pointer) {
        return gifs.get(pointer).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long pointer) {
        return gifs.get(pointer).delays.size();
    }

    @Implementation
    protected static int getDuration(long pointer) {
        int sum = 0;
        for (int delay : gifs.get(pointer).delays) sum += delay;
        return sum;
    }

    @Implementation
    protected static void setLoopCount(long pointer, char loops) {
        gifs.get(pointer).loops = loops;
    }

    @Implementation
    protected static int getLoopCount(long pointer) {
        return gifs.get(pointer).loops;
    }

    @Implementation
    protected static int getCurrentFrameIndex(long pointer) {
        return gifs.get(pointer).frame;
    }

    @Implementation
    protected static int getCurrentLoop(long pointer) {
        return gifs.get(pointer).loop;
    }

    /** Shows the first frame and answers the delay to the next one; -1 once the loops are done. */
    @Implementation
    protected static long renderFrame(long pointer, Bitmap buffer) {
        Gif gif = gifs.get(pointer);
        if (gif.loops != 0 && gif.loop >= gif.loops) return -1;
        if (gif.frame == 0 && gif.loop == 0) {
            Bitmap first = BitmapFactory.decodeByteArray(gif.bytes, 0, gif.bytes.length);
            if (first != null) new Canvas(buffer).drawBitmap(first, 0, 0, null);
        }
        long delay = gif.delays.get(gif.frame);
        if (++gif.frame == gif.delays.size()) {
            gif.frame = 0;
            gif.loop++;
        }
        return delay;
    }

    @Implementation
    protected static boolean isAnimationCompleted(long pointer) {
        Gif gif = gifs.get(pointer);
        return gif.loops != 0 && gif.loop >= gif.loops;
    }

    @Implementation
    protected static void free(long pointer) {
        gifs.remove(pointer);
    }

    /** The library's loader of its native code: nothing to load on the JVM. */
    @Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
    public static class ShadowLibraryLoader {
        @Implementation
        protected static void loadLibrary(Context context) {
        }
    }
}
