/*
 * onCreate reads the creator's extras and the static engine, and builds one row per file. rows and
 * numbers share an index, while selected keeps uris in tick order. refresh turns that order into
 * the shown numbers and the apply button's count.
 */
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse's picker screen (com.zhihu.matisse, served by no registry this build
 * reaches): lists the files of the asked kinds in the device's shared storage (DCIM, Pictures,
 * Movies and Music, newest first; read as files, not through MediaStore), lets the user tick up to
 * maxSelectable of them and returns their file uris, in the order ticked, to Matisse.obtainResult.
 * Back returns nothing (RESULT_CANCELED).
 */
public class MatisseActivity extends AppCompatActivity {
    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC};

    private final ArrayList<Uri> selected = new ArrayList<>();
    private final List<TextView> numbers = new ArrayList<>();
    private final List<Uri> rows = new ArrayList<>();
    private int maxSelectable;
    private boolean exclusive;
    private boolean countable;
    private Button apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setTheme(intent.getIntExtra(SelectionCreator.EXTRA_THEME, R.style.Matisse_Zhihu));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matisse_act_picker);
        // A missing or zero limit becomes 1.
        maxSelectable = Math.max(1, intent.getIntExtra(SelectionCreator.EXTRA_MAX_SELECTABLE, 1));
        exclusive = intent.getBooleanExtra(SelectionCreator.EXTRA_EXCLUSIVE, false);
        countable = intent.getBooleanExtra(SelectionCreator.EXTRA_COUNTABLE, false);
        Set<MimeType> types = EnumSet.noneOf(MimeType.class);
        for (String name : intent.getStringArrayListExtra(SelectionCreator.EXTRA_MIME_TYPES)) {
            types.add(MimeType.valueOf(name));
        }
        int thumb = (int) (getResources().getDimensionPixelSize(R.dimen.matisse_thumbnail_size)
                * intent.getFloatExtra(SelectionCreator.EXTRA_THUMBNAIL_SCALE, 1f));

        LinearLayout list = findViewById(R.id.matisse_list);
        List<File> files = new ArrayList<>();
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), types, files);
        }
        // Newest first; files with equal times are ordered by name.
        files.sort((a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.getName().compareTo(b.getName()));
        ImageEngine engine = SelectionCreator.imageEngine;
        for (File file : files) {
            View row = getLayoutInflater().inflate(R.layout.matisse_item_media, list, false);
            Uri uri = Uri.fromFile(file);
            CheckBox check = row.findViewById(R.id.matisse_check);
            check.setText(file.getName());
            check.setOnClickListener(v -> onTick(check, uri));
            if (engine != null) {
                engine.loadThumbnail(this, Math.max(1, thumb), (ImageView) row.findViewById(R.id.matisse_thumbnail), uri);
            }
            rows.add(uri);
            numbers.add(row.findViewById(R.id.matisse_number));
            list.addView(row);
        }
        findViewById(R.id.matisse_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        apply = findViewById(R.id.matisse_apply);
        apply.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selected));
            finish();
        });
        refresh();
    }

    private static void collect(File dir, Set<MimeType> types, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, types, out);
            } else if (types.contains(MimeType.of(child.getName()))) {
                out.add(child);
            }
        }
    }

    private void onTick(CheckBox check, Uri uri) {
        if (!check.isChecked()) {
            selected.remove(uri);
        } else if (selected.size() >= maxSelectable) {
            check.setChecked(false);
            Toast.makeText(this, getString(R.string.matisse_over_max, maxSelectable), Toast.LENGTH_SHORT).show();
        } else if (exclusive && !selected.isEmpty()
                && isVideo(selected.get(0)) != isVideo(uri)) {
            check.setChecked(false);
            Toast.makeText(this, R.string.matisse_no_mix, Toast.LENGTH_SHORT).show();
        } else {
            selected.add(uri);
        }
        refresh();
    }

    private static boolean isVideo(Uri uri) {
        return MimeType.of(uri.getLastPathSegment()).isVideo();
    }

    private void refresh() {
        for (int i = 0; i < rows.size(); i++) {
            // An unticked row gives -1 here; its number stays hidden.
            int n = selected.indexOf(rows.get(i));
            numbers.get(i).setVisibility(countable && n >= 0 ? View.VISIBLE : View.GONE);
            numbers.get(i).setText(String.valueOf(n + 1));
        }
        apply.setEnabled(!selected.isEmpty());
        apply.setText(getString(R.string.matisse_apply, selected.size(), maxSelectable));
    }
}
