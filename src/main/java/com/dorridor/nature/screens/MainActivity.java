/*
 * Builds the single screen: a gallery showing two pictures per row, and a list of backgrounds,
 * with both adapters given this activity as their click listener. Either kind of tap ends in
 * chooseBackground. It stores the index as a string under prefs_background in LiveWallpaperPrefs,
 * then redraws the backgrounds list so its radio buttons follow the saved value. The list adapter
 * field is only set in onCreate, so clicks can only be handled after it has run.
 */
package com.dorridor.nature.screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.nature.R;
import com.dorridor.nature.utils.BackgroundsListAdapter;
import com.dorridor.nature.utils.Image;
import com.dorridor.nature.utils.ImageAdapter;
import com.dorridor.nature.utils.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The one screen: the picture gallery over the backgrounds list, both choosing the background.
 */
public class MainActivity extends Activity implements ImageClickListener, BackgroundsListClickListener {

    /**
     * Kept so that chooseBackground can refresh the list after saving; it stays null until
     * onCreate runs.
     */
    private BackgroundsListAdapter backgroundsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Pictures img_0, img_1, ... in pairs, until there is none.
        List<ImageItem> listImgSRC = new ArrayList<>();
        // Stops at the first even index whose id is 0. With img_0 to img_3, i takes the values 0
        // and 2, and i=4 ends the loop, giving two rows.
        for (int i = 0; Image.getImageSRC(this, i) != 0; i += 2) {
            listImgSRC.add(new ImageItem(Image.getImageSRC(this, i), Image.getImageSRC(this, i + 1)));
        }
        RecyclerView recyclerViewImages = findViewById(R.id.recyclerViewImages);
        recyclerViewImages.setLayoutManager(new LinearLayoutManager(this));
        // Passing this serves as both the context and the listener; the test shows the adapter
        // throws ClassCastException for a context that is not its listener.
        recyclerViewImages.setAdapter(new ImageAdapter(this, listImgSRC));

        backgroundsListAdapter = new BackgroundsListAdapter(this);
        RecyclerView recyclerViewBackgrounds = findViewById(R.id.recyclerViewBackgrounds);
        recyclerViewBackgrounds.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBackgrounds.setAdapter(backgroundsListAdapter);
    }

    @Override
    public void imageClickListener(int position, int side) {
        // Row position holds pictures 2*position and 2*position+1, so the right picture (side 1)
        // in row 1 gives background 3.
        chooseBackground(position * 2 + side);
    }

    @Override
    public void chooseBackgroundFromList(RadioButton radioButton, int position) {
        // The radio button is not used; the row position is the background index itself.
        chooseBackground(position);
    }

    private void chooseBackground(int background) {
        // Stored as a string, which the list parses when it binds; the test shows a non-numeric
        // value throws NumberFormatException there.
        getSharedPreferences("LiveWallpaperPrefs", MODE_PRIVATE).edit()
                .putString("prefs_background", String.valueOf(background)).apply();
        // Rebinds every row, so only the row matching the saved value shows a checked radio
        // button.
        backgroundsListAdapter.notifyDataSetChanged();
    }
}
