package com.calvirix.jvying.tools;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's media parts that Robolectric leaves out: its MediaPlayer and MediaMetadataRetriever
 * read no file (no duration, size 0x0, no frames), its StatFs finds no free space, and it has no
 * MediaStore. The two shadows here (robolectric.properties) read local files with the machine's
 * ffprobe and ffmpeg; install() (each test that needs it, and the start command) gives StatFs the
 * disk's real numbers and puts up a MediaStore that keeps its files in shared storage, whose public
 * folders (getExternalStoragePublicDirectory, Robolectric's other root) it makes the same as a phone's.
 */
public class DeviceMedia {

  public static void install() {
    File root = new File("/");
    ShadowStatFs.registerStats(root, (int) Math.min(Integer.MAX_VALUE, root.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
        (int) Math.min(Integer.MAX_VALUE, root.getFreeSpace() / ShadowStatFs.BLOCK_SIZE),
        (int) Math.min(Integer.MAX_VALUE, root.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
    Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    // one shared storage, as on a phone: its public folders (the gallery's) are those under the storage root
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
  }

  /**
   * The media store: rows of content://media/external/{images,video,audio}/media, each file at
   * shared storage / RELATIVE_PATH / DISPLAY_NAME (by default Pictures, Movies or Music), as _data.
   */
  public static class MediaStoreProvider extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
      ContentValues row = new ContentValues(values);
      String folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
      if (folder == null) {
        String kind = uri.getPathSegments().get(1);
        folder = kind.equals("images") ? Environment.DIRECTORY_PICTURES
            : kind.equals("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_MUSIC;
      }
      File file = new File(new File(Environment.getExternalStorageDirectory(), folder),
          row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
      row.put(MediaStore.MediaColumns._ID, rows.size() + 1L);
      row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
      row.put("collection", uri.toString());
      rows.add(row);
      Uri item = ContentUris.withAppendedId(uri, rows.size());
      // the file's streams (the platform would hand out a file descriptor, which Robolectric can't make on JDK 17)
      ShadowContentResolver resolver = Shadow.extract(getContext().getContentResolver());
      resolver.registerOutputStreamSupplier(item, () -> {
        file.getParentFile().mkdirs();
        try {
          return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
          return null;
        }
      });
      resolver.registerInputStreamSupplier(item, () -> {
        try {
          return new FileInputStream(file);
        } catch (FileNotFoundException e) {
          return null;
        }
      });
      return item;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      if (selection != null) {
        throw new UnsupportedOperationException("this media store takes no selection");
      }
      MatrixCursor cursor = null;
      for (ContentValues row : rowsOf(uri)) {
        String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
        if (cursor == null) {
          cursor = new MatrixCursor(columns);
        }
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
          values[i] = row.get(columns[i]);
        }
        cursor.addRow(values);
      }
      return cursor != null ? cursor : new MatrixCursor(projection != null ? projection : new String[] {MediaStore.MediaColumns._ID});
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      List<ContentValues> found = rowsOf(uri);
      for (ContentValues row : found) {
        row.putAll(values);
      }
      return found.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
      List<ContentValues> found = rowsOf(uri);
      for (ContentValues row : found) {
        new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
        rows.set(rows.indexOf(row), new ContentValues()); // ids stay positions
      }
      return found.size();
    }

    @Override
    public String getType(Uri uri) {
      List<ContentValues> found = rowsOf(uri);
      return found.size() == 1 ? found.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
    }

    /** One row for .../media/ID, else all rows of that collection. */
    private List<ContentValues> rowsOf(Uri uri) {
      List<ContentValues> found = new ArrayList<>();
      String last = uri.getLastPathSegment();
      if (last != null && last.matches("\\d+")) {
        int index = Integer.parseInt(last) - 1;
        if (index < rows.size() && rows.get(index).size() > 0) {
          found.add(rows.get(index));
        }
        return found;
      }
      for (ContentValues row : rows) {
        if (uri.toString().equals(row.getAsString("collection"))) {
          found.add(row);
        }
      }
      return found;
    }
  }

  /** MediaPlayer: a local file's duration and picture size, from ffprobe. */
  @Implements(MediaPlayer.class)
  public static class FileMediaPlayer extends ShadowMediaPlayer {
    private int width;
    private int height;

    @Override
    public void setDataSource(DataSource dataSource) throws IOException {
      String source = source(dataSource);
      JSONObject probe = probe(source);
      if (probe != null) {
        if (getMediaInfo(dataSource) == null) {
          addMediaInfo(dataSource, new MediaInfo((int) Math.round(probe.optDouble("durationMs")), 0));
        }
        width = probe.optInt("width");
        height = probe.optInt("height");
      } else if (getMediaInfo(dataSource) == null && (source.startsWith("file:") || !source.contains(":"))) {
        // a file that isn't media: a phone's player fails in prepare(), Robolectric's with an IOException here
        addException(dataSource, new IOException("Prepare failed.: status=0x1"));
      }
      super.setDataSource(dataSource);
    }

    @Implementation
    @Override
    protected int getVideoWidth() {
      return width;
    }

    @Implementation
    @Override
    protected int getVideoHeight() {
      return height;
    }
  }

  /** MediaMetadataRetriever: a local file's metadata from ffprobe and its frames from ffmpeg. */
  @Implements(MediaMetadataRetriever.class)
  public static class FileMediaMetadataRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Override
    public void setDataSource(DataSource dataSource) {
      JSONObject probe = probe(source(dataSource));
      if (probe != null) {
        path = localPath(source(dataSource));
        addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(probe.optDouble("durationMs"))));
        if (probe.optInt("width") > 0) {
          addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
          addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(probe.optInt("width")));
          addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(probe.optInt("height")));
          addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(probe.optInt("rotation")));
        }
        if (probe.optBoolean("audio")) {
          addMetadata(dataSource, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
      }
      super.setDataSource(dataSource);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
      Bitmap frame = super.getFrameAtTime(timeUs, option);
      return frame != null || path == null ? frame : frame(path, timeUs);
    }

    /** Scaled to fit in dstWidth x dstHeight, keeping its shape, as the platform does. */
    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
      Bitmap frame = super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
      if (frame != null || path == null || (frame = frame(path, timeUs)) == null) {
        return frame;
      }
      float scale = Math.min((float) dstWidth / frame.getWidth(), (float) dstHeight / frame.getHeight());
      return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
          Math.max(1, Math.round(frame.getHeight() * scale)), true);
    }
  }

  /** The path or URI a DataSource stands for. */
  private static String source(DataSource dataSource) {
    return ReflectionHelpers.getField(dataSource, "dataSource");
  }

  /** A path for a plain path or a file: URI; null for anything else. */
  private static String localPath(String source) {
    String path = source.startsWith("file:") ? Uri.parse(source).getPath() : source.contains(":") ? null : source;
    return path != null && new File(path).isFile() ? path : null;
  }

  /** {durationMs, width, height, rotation, audio} of a local media file; null when it is none. */
  private static JSONObject probe(String source) {
    String path = localPath(source);
    if (path == null) {
      return null;
    }
    try {
      Process p = new ProcessBuilder("ffprobe", "-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", path).start();
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (p.waitFor() != 0) {
        return null;
      }
      JSONObject json = new JSONObject(out);
      JSONObject info = new JSONObject().put("durationMs", json.getJSONObject("format").optDouble("duration", 0) * 1000);
      JSONArray streams = json.optJSONArray("streams");
      for (int i = 0; streams != null && i < streams.length(); i++) {
        JSONObject s = streams.getJSONObject(i);
        if ("audio".equals(s.optString("codec_type"))) {
          info.put("audio", true);
        } else if ("video".equals(s.optString("codec_type")) && !info.has("width")) {
          info.put("width", s.optInt("width")).put("height", s.optInt("height"));
          JSONArray side = s.optJSONArray("side_data_list");
          int rotation = s.optJSONObject("tags") != null ? s.optJSONObject("tags").optInt("rotate") : 0;
          for (int k = 0; side != null && k < side.length(); k++) {
            if (side.getJSONObject(k).has("rotation")) rotation = -side.getJSONObject(k).getInt("rotation");
          }
          info.put("rotation", (rotation % 360 + 360) % 360);
        }
      }
      return info;
    } catch (Exception e) {
      return null;
    }
  }

  /** The frame at timeUs (the last one past the end); null when ffmpeg makes none. */
  private static Bitmap frame(String path, long timeUs) {
    try {
      File png = File.createTempFile("frame", ".png");
      try {
        for (String[] seek : new String[][] {{"-ss", String.valueOf(timeUs / 1e6)}, {"-sseof", "-0.5"}}) {
          Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", seek[0], seek[1], "-i", path, "-frames:v", "1",
              "-update", "1", png.getAbsolutePath()).redirectErrorStream(true).start();
          p.getInputStream().readAllBytes();
          if (p.waitFor() == 0 && png.length() > 0) {
            return BitmapFactory.decodeFile(png.getAbsolutePath());
          }
        }
        return null;
      } finally {
        png.delete();
      }
    } catch (Exception e) {
      return null;
    }
  }
}
