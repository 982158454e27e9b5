/*
 * Queries the media store for image file paths, newest id first, and shows their file names in a
 * multiple-choice list. On Select it returns the checked paths. imagePaths and the adapter's name
 * list are filled in the same loop, so a list position indexes both. A null cursor leaves both
 * empty.
 */
package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images by file name for multiple choice. Select returns the chosen paths in
 * the "data" extra joined by '|', as AddRetailActivity splits them.
 */
public class CustomPhotoGalleryActivity extends Activity {
    ListView gallery_list;
    Button btnGallerySelect;
    /**
     * Full paths in row order: entry i is the path of the name shown at list position i.
     */
    List<String> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_photo_gallery);

        List<String> imageNames = new ArrayList<>();
        // Only the DATA column is requested, so getString(0) is the path; ordering by _ID DESC
        // puts the most recently added images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media._ID + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                imagePaths.add(path);
                imageNames.add(new File(path).getName());
            }
            cursor.close();
        }

        gallery_list = (ListView) findViewById(R.id.gallery_list);
        gallery_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        gallery_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, imageNames));

        btnGallerySelect = (Button) findViewById(R.id.btnGallerySelect);
        btnGallerySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected = "";
                SparseBooleanArray checked = gallery_list.getCheckedItemPositions();
                // Walks every row, not only the checked ones, so the joined paths keep list order.
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (checked.get(i)) {
                        // The separator goes only between entries: checking rows 0 and 2 with
                        // paths a and c gives "a|c".
                        selected += (selected.isEmpty() ? "" : "|") + imagePaths.get(i);
                    }
                }
                // With nothing checked the activity stays open and sets no result.
                if (selected.isEmpty()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.gallery_select_one), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("data", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
