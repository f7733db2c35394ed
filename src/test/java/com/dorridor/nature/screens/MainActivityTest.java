/*
 * Robolectric tests that start MainActivity and drive its two lists through real views. They check
 * the layout, picture loading, the saved background preference and the radio button that follows
 * it. Each test builds a fresh activity through start. The tests read the same preferences file
 * the activity writes, so the expected strings are the saved indices. checkedRows turns the
 * checked radio buttons into a string of row indices, so "3" means only row 3 is checked, and an
 * empty string means none is checked.
 */
package com.dorridor.nature.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridor.nature.R;
import com.dorridor.nature.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Same file name and mode that MainActivity writes, so reads here see its choices.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("LiveWallpaperPrefs", Context.MODE_PRIVATE);

    /**
     * setup runs the activity through to resumed and visible, then the view with the given id is
     * returned.
     */
    private RecyclerView start(int list) {
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(list);
    }

    /** Lays the backgrounds list out again, then gives the rows whose radio button is checked. */
    private String checkedRows(RecyclerView list) {
        // Runs the pending layout queued by notifyDataSetChanged before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        String checked = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Appends the index of each checked row; if two rows were checked, this would give,
            // for example, "02".
            checked += ((RadioButton) list.getChildAt(i).findViewById(R.id.radioBtnBLR)).isChecked() ? i : "";
        }
        return checked;
    }

    @Test
    public void startShowsGalleryAndBackgroundsList() {
        RecyclerView gallery = start(R.id.recyclerViewImages);
        // Four pictures make two gallery rows; the backgrounds list has four rows.
        assertEquals(2, gallery.getChildCount());
        assertEquals(4, ((RecyclerView) gallery.getRootView().findViewById(R.id.recyclerViewBackgrounds)).getChildCount());
    }

    @Test
    public void galleryShowsPicturesInPairsAsHalfWidthSquares() throws InterruptedException {
        RecyclerView gallery = start(R.id.recyclerViewImages);
        // Each picture is expected to be a square half the screen width on each side.
        int half = app.getResources().getDisplayMetrics().widthPixels / 2;
        int[] pictures = {R.drawable.img_0, R.drawable.img_1, R.drawable.img_2, R.drawable.img_3};
        for (int n = 0; n < pictures.length; n++) {
            // Picture n sits in row n/2, on the left when n is even; n=3 gives row 1, imgRight.
            ImageView image = gallery.getChildAt(n / 2).findViewById(n % 2 == 0 ? R.id.imgLeft : R.id.imgRight);
            assertEquals(half, image.getWidth());
            assertEquals(half, image.getHeight());
            // Glide loads the picture on its own threads.
            for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Only the top-left pixel is compared against the decoded resource.
            assertEquals(BitmapFactory.decodeResource(app.getResources(), pictures[n]).getPixel(0, 0),
                    ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void tappingPictureChoosesItsBackground() {
        RecyclerView gallery = start(R.id.recyclerViewImages);
        // Row 1, right side, is background 1*2+1=3.
        gallery.getChildAt(1).findViewById(R.id.imgRight).performClick();
        assertEquals("3", prefs.getString("prefs_background", null));
        assertEquals("3", checkedRows(gallery.getRootView().findViewById(R.id.recyclerViewBackgrounds)));
    }

    @Test
    public void backgroundsListShowsNamesWithRowZeroCheckedWhenNothingIsSaved() {
        RecyclerView list = start(R.id.recyclerViewBackgrounds);
        String[] names = app.getResources().getStringArray(R.array.backgrounds);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.txtNameBLR)).getText().toString());
        }
        // With nothing saved, only row 0 is checked.
        assertEquals("0", checkedRows(list));
    }

    @Test
    public void tappingRowOrItsRadioButtonChoosesThatBackground() {
        RecyclerView list = start(R.id.recyclerViewBackgrounds);
        // A click on the whole row and a click on its radio button both choose that row.
        list.getChildAt(2).performClick();
        assertEquals("2", prefs.getString("prefs_background", null));
        assertEquals("2", checkedRows(list));

        list.getChildAt(1).findViewById(R.id.radioBtnBLR).performClick();
        assertEquals("1", prefs.getString("prefs_background", null));
        assertEquals("1", checkedRows(list));
    }

    @Test
    public void getImageSRCResolvesPicturesAndGivesZeroPastThem() {
        // Index 4 is past the last picture and gives 0, which is the value that ends
        // MainActivity's loop.
        assertEquals(R.drawable.img_3, Image.getImageSRC(app, 3));
        assertEquals(0, Image.getImageSRC(app, 4));
    }

    @Test
    public void adaptersRejectContextThatIsNotTheirListener() {
        // Both adapters put the context's toString at the start of the message.
        assertTrue(assertThrows(ClassCastException.class, () -> new ImageAdapter(app, new ArrayList<>()))
                .getMessage().startsWith(app.toString()));
        assertTrue(assertThrows(ClassCastException.class, () -> new BackgroundsListAdapter(app))
                .getMessage().startsWith(app.toString()));
    }

    @Test
    public void savedBackgroundThatIsNotANumberThrowsWhenListBinds() {
        // commit writes synchronously, so the bad value is in place before the list binds and
        // parses it.
        prefs.edit().putString("prefs_background", "forest").commit();
        assertThrows(NumberFormatException.class, () -> start(R.id.recyclerViewBackgrounds));
    }
}
