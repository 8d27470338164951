// Part of the backend's stand-in: the AI cut-out. It finds the pieces of a photo that stand out
// from its background and cuts each one out as a PNG that is transparent outside the piece.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The background is the colour that most of the photo's border pixels share. A pixel differs when
 * its colour is far from it (or its opacity differs). Background pixels reachable from the border
 * are outside; everything else (the differing pixels with the holes and inner parts they enclose)
 * falls into connected pieces, and pieces too small to be a sticker are dropped.
 */
public final class AiCutout {

    /** Colour distance (RGB, Euclidean) from the background above which a pixel differs. */
    static final int THRESHOLD = 60;
    /** A piece must cover this share of the photo, and at least MIN_PIXELS pixels. */
    static final double MIN_SHARE = 0.002;
    static final int MIN_PIXELS = 16;
    /** At most this many pieces, the largest ones. */
    static final int MAX_PIECES = 20;

    /** One piece: its box as fractions of the photo's height and width, and its cut-out PNG. */
    public static final class Piece {
        public final double top, left, bottom, right;
        public final byte[] png;

        Piece(double top, double left, double bottom, double right, byte[] png) {
            this.top = top;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
            this.png = png;
        }

        /** [top, left, bottom, right] as the app reads them, e.g. "0.2500". */
        public List<String> bounds() {
            List<String> out = new ArrayList<>();
            for (double v : new double[]{top, left, bottom, right}) out.add(String.format(Locale.ROOT, "%.4f", v));
            return out;
        }
    }

    private AiCutout() {
    }

    /** The pieces of the photo (PNG, JPEG, ...), top to bottom, then left to right. */
    public static List<Piece> cut(byte[] photo) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(photo));
        if (img == null) throw new IOException("not an image");
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        int bg = background(px, w, h);

        // Outside: the background pixels that the border reaches (4-connected).
        boolean[] outside = new boolean[n];
        int[] queue = new int[n];
        int tail = 0;
        for (int x = 0; x < w; x++) {
            tail = seed(px, bg, outside, queue, tail, x);
            tail = seed(px, bg, outside, queue, tail, (h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            tail = seed(px, bg, outside, queue, tail, y * w);
            tail = seed(px, bg, outside, queue, tail, y * w + w - 1);
        }
        for (int head = 0; head < tail; head++) {
            int i = queue[head], x = i % w, y = i / w;
            if (x > 0) tail = seed(px, bg, outside, queue, tail, i - 1);
            if (x < w - 1) tail = seed(px, bg, outside, queue, tail, i + 1);
            if (y > 0) tail = seed(px, bg, outside, queue, tail, i - w);
            if (y < h - 1) tail = seed(px, bg, outside, queue, tail, i + w);
        }

        // Pieces: the 8-connected parts of what is not outside.
        int[] label = new int[n];
        List<int[]> boxes = new ArrayList<>(); // minX, minY, maxX, maxY, area, label
        int minArea = Math.max(MIN_PIXELS, (int) Math.ceil(n * MIN_SHARE));
        for (int start = 0; start < n; start++) {
            if (outside[start] || label[start] != 0) continue;
            int id = boxes.size() + 1;
            int[] box = {w, h, -1, -1, 0, id};
            boxes.add(box);
            label[start] = id;
            tail = 0;
            queue[tail++] = start;
            for (int head = 0; head < tail; head++) {
                int i = queue[head], x = i % w, y = i / w;
                box[0] = Math.min(box[0], x);
                box[1] = Math.min(box[1], y);
                box[2] = Math.max(box[2], x);
                box[3] = Math.max(box[3], y);
                box[4]++;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) continue;
                        int j = ny * w + nx;
                        if (!outside[j] && label[j] == 0) {
                            label[j] = id;
                            queue[tail++] = j;
                        }
                    }
                }
            }
        }

        List<int[]> kept = new ArrayList<>();
        for (int[] box : boxes) if (box[4] >= minArea) kept.add(box);
        kept.sort(Comparator.comparingInt((int[] b) -> -b[4]));
        if (kept.size() > MAX_PIECES) kept = new ArrayList<>(kept.subList(0, MAX_PIECES));
        kept.sort(Comparator.<int[]>comparingInt(b -> b[1]).thenComparingInt(b -> b[0]));

        List<Piece> pieces = new ArrayList<>();
        for (int[] box : kept) {
            int bw = box[2] - box[0] + 1, bh = box[3] - box[1] + 1;
            BufferedImage out = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < bh; y++) {
                for (int x = 0; x < bw; x++) {
                    int i = (box[1] + y) * w + box[0] + x;
                    out.setRGB(x, y, label[i] == box[5] ? px[i] : 0);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(out, "png", png);
            pieces.add(new Piece((double) box[1] / h, (double) box[0] / w, (double) (box[3] + 1) / h,
                    (double) (box[2] + 1) / w, png.toByteArray()));
        }
        return pieces;
    }

    /** Marks pixel i outside and queues it, when it is background and not yet marked. */
    private static int seed(int[] px, int bg, boolean[] outside, int[] queue, int tail, int i) {
        if (outside[i] || differs(px[i], bg)) return tail;
        outside[i] = true;
        queue[tail] = i;
        return tail + 1;
    }

    /** The mean colour of the border pixels that share the border's most common (coarse) colour. */
    static int background(int[] px, int w, int h) {
        Map<Integer, long[]> bins = new HashMap<>(); // count, a, r, g, b
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y != 0 && y != h - 1 && x != 0 && x != w - 1) continue;
                int c = px[y * w + x];
                int a = c >>> 24, r = c >> 16 & 0xFF, g = c >> 8 & 0xFF, b = c & 0xFF;
                int key = (a >= 128 ? 1 << 15 : 0) | (r >> 3) << 10 | (g >> 3) << 5 | b >> 3;
                long[] s = bins.computeIfAbsent(key, k -> new long[5]);
                s[0]++;
                s[1] += a;
                s[2] += r;
                s[3] += g;
                s[4] += b;
            }
        }
        long[] best = null;
        for (long[] s : bins.values()) if (best == null || s[0] > best[0]) best = s;
        long k = best[0];
        return (int) (best[1] / k) << 24 | (int) (best[2] / k) << 16 | (int) (best[3] / k) << 8 | (int) (best[4] / k);
    }

    static boolean differs(int c, int bg) {
        boolean opaque = c >>> 24 >= 128, bgOpaque = bg >>> 24 >= 128;
        if (opaque != bgOpaque) return true;
        if (!opaque) return false;
        int dr = (c >> 16 & 0xFF) - (bg >> 16 & 0xFF);
        int dg = (c >> 8 & 0xFF) - (bg >> 8 & 0xFF);
        int db = (c & 0xFF) - (bg & 0xFF);
        return dr * dr + dg * dg + db * db > THRESHOLD * THRESHOLD;
    }
}
