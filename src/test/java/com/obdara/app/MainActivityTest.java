/*
 * Robolectric tests that launch MainActivity with the bundled assets, then check what the lists
 * render and which intents taps start. launch runs the activity through setup and drains the main
 * looper so the RecyclerViews lay out their rows, and row and child then find those rows by
 * adapter position. tapAndGetLink clicks a view and returns the data URI of the view intent it
 * started, and texts gathers every TextView text under a view. Several tests rely on the order and
 * content of home.json, float_menu.json and member.json.
 */
package com.obdara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.adapter.HomeSectionAdapter;
import com.obdara.app.adapter.StyledItemAdapter;
import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kcqsvn.kywgfnw.R;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posted work, such as adapter updates and layout passes, runs only when the paused main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewByPosition returns null for a position that is not laid out, so only rows within
        // the test screen can be reached.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static View child(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String tapAndGetLink(View view) {
        // performClick returns true only if a click listener ran.
        assertTrue(view.performClick());
        // getNextStartedActivity takes the intent off the queue and returns null when no activity
        // was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Walks depth-first in child order; views that are neither TextViews nor ViewGroups add
     * nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void everySectionShowsItsLayoutAndTexts() throws IOException {
        launch();
        // The expected values come from the same home.json the activity read, so the test follows
        // whatever the asset holds.
        List<MainData> sections = new Gson().fromJson(new InputStreamReader(activity.getAssets().open("home.json")),
                new TypeToken<List<MainData>>() {
                }.getType());
        RecyclerView home = activity.findViewById(R.id.rv_home);
        // Equal counts hold only while all sections fit on the test screen.
        assertEquals(sections.size(), home.getChildCount());
        for (int i = 0; i < sections.size(); i++) {
            MainData data = sections.get(i);
            View section = row(R.id.rv_home, i);
            int code = HomeSectionAdapter.getTypeCode(data.getType());
            List<String> texts = texts(section);
            String message = data.getType() + " " + texts;
            if (code == 100) {
                SimpleImageBanner banner = section.findViewById(R.id.banner_view);
                assertEquals(data.getList().size(), ((ViewGroup) banner.getChildAt(0)).getChildCount());
            } else if (code == 101) {
                RecyclerView grid = section.findViewById(R.id.recyclerView);
                assertEquals(data.getNum(), ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
                assertEquals(data.getList().size(), grid.getChildCount());
            } else if (code == 103 || code == 104 || code == 105) {
                List<String> titles = new ArrayList<>(Arrays.asList(data.getTitle1(), data.getTitle2(), data.getTitle3()));
                if (code == 103) {
                    titles.add(data.getTitle4());
                }
                // the big image is imageView3: left of the others in 104, right in 105
                View big = (View) section.findViewById(R.id.imageView3).getParent();
                // For 105 the big image's parent must start right of the left edge, and for 104 at
                // it. For 103 the right side is false whatever the layout, so only its titles are
                // checked.
                assertEquals(message, code == 105, big.getLeft() > 0 && code != 103);
                // textView3 shows title1 in 105 and title3 otherwise.
                assertEquals(message, code == 105 ? data.getTitle1() : data.getTitle3(),
                        ((TextView) section.findViewById(R.id.textView3)).getText().toString());
                // The same count plus containsAll means the section shows exactly the expected
                // titles, in any order, when they are distinct.
                assertEquals(message, titles.size(), texts.size());
                assertTrue(message, texts.containsAll(titles));
            } else if (code == 109 || code == 114 || code == 115) {
                // Exactly two texts, title before subtitle.
                assertEquals(Arrays.asList(data.getTitle(), data.getSubtitle()), texts);
                // one, two or three images
                assertEquals(message, code != 109, section.findViewById(R.id.imageView2).getVisibility() == View.VISIBLE);
                assertEquals(message, code == 115, section.findViewById(R.id.imageView3).getVisibility() == View.VISIBLE);
            } else {
                RecyclerView list = section.findViewById(R.id.rv_doc);
                assertEquals(message, data.getList().size(), list.getChildCount());
                // Codes from 110 up are goods rows, which show title1 and title4; the rest show
                // title and subtitles.
                boolean goods = code >= 110;
                // 102 and 106 to 108 show a goods image; 110 and 111 have a title icon, 112 and 113 none
                assertEquals(message, !goods, list.getChildAt(0).findViewById(R.id.goodsImg) != null);
                // The icon must exist only for 110 and 111. For lower codes the goods check makes
                // the right side false.
                assertEquals(message, code == 110 || code == 111, list.getChildAt(0).findViewById(R.id.icon) != null && goods);
                for (MainItem item : data.getList()) {
                    assertTrue(message, texts.contains(goods ? item.getTitle1() : item.getTitle()));
                    assertTrue(message, texts.contains(goods ? item.getTitle4() : item.getSubtitles()));
                }
            }
        }
    }

    @Test
    public void tapsOpenTheItemsLink() {
        launch();
        View banner = row(R.id.rv_home, 0).findViewById(R.id.banner_view);
        // The tapped views sit at fixed positions in home.json: section 0 is the banner (its
        // second page is tapped), 1 the grid, 2 a list, and 7 and 9 image blocks.
        assertEquals("https://www.obdara.com/banner/2", tapAndGetLink(((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(1)));
        assertEquals("https://www.obdara.com/gongge/2", tapAndGetLink(child(row(R.id.rv_home, 1), R.id.recyclerView, 1)));
        assertEquals("https://www.obdara.com/piclist/1", tapAndGetLink(child(row(R.id.rv_home, 2), R.id.rv_doc, 0)));
        assertEquals("https://www.obdara.com/img4/3", tapAndGetLink(row(R.id.rv_home, 7).findViewById(R.id.imageView3)));
        // the big image of the right-hand block shows and opens item 1
        assertEquals("https://www.obdara.com/img3right/1", tapAndGetLink(row(R.id.rv_home, 9).findViewById(R.id.imageView3)));
    }

    @Test
    public void memberRowsShowTheirTitles() {
        launch();
        RecyclerView member = activity.findViewById(R.id.rv_member);
        // The member list's TextViews, in order, must be exactly these three titles.
        assertEquals(Arrays.asList("My orders", "My favourites", "Settings"), texts(member));
    }

    @Test
    public void styledIconHiddenForEmptyUrlShowsAgainWhenRebound() {
        launch();
        Gson gson = new Gson();
        // The adapter is made directly with type code 106, outside any RecyclerView. Gson's
        // lenient parsing accepts the single-quoted JSON below.
        StyledItemAdapter adapter = new StyledItemAdapter(activity, 106);
        adapter.refresh(Arrays.asList(gson.fromJson("{title:'a'}", MainItem.class),
                gson.fromJson("{title:'b',titleimg:'http://img.obdara.com/icon/title.png'}", MainItem.class)));
        // One holder is bound twice, so the second bind must undo the GONE set by the first.
        RecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.getImageView(R.id.icon).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.getImageView(R.id.icon).getVisibility());
    }

    @Test
    public void floatMenuShowsIconsAndTextAndOpensLink() {
        launch();
        View first = row(R.id.rv_float_menu, 0);
        ImageView icon = first.findViewById(R.id.imageView);
        // getCreatedFromResId shows which drawable resource the icon came from, so the first menu
        // entry must resolve to js_share.
        assertEquals(R.drawable.js_share, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Share", ((TextView) first.findViewById(R.id.textView)).getText().toString());
        assertEquals("https://www.obdara.com/share", tapAndGetLink(icon));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadsListShowsFilesAndOpensThem() throws Exception {
        // The file must exist before launch because onCreate lists the folder only once.
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File report = new File(downloads, "report.pdf");
        try (FileOutputStream out = new FileOutputStream(report)) {
            // 1536 bytes: formatSize divides by 1024 to get 1.5, which is below 1024, so it stays
            // in KB and prints "1.5 KB".
            out.write(new byte[1536]);
        }
        launch();
        View row = row(R.id.rv_files, 0);
        // Name, size and time, in that order, with the time formatted as FileInfo formats it.
        assertEquals(Arrays.asList("report.pdf", "1.5 KB", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(report.lastModified()))), texts(row));
        ImageView cover = row.findViewById(R.id.iv_cover);
        // Glide decodes the icon on its own threads
        for (int i = 0; i < 200 && cover.getDrawable() == null; i++) {
            // Polls at most 200 times 20 ms, about 4 s, for the icon to arrive.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap icon = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        // NATIVE graphics mode gives real bitmap pixels. pdf maps to file_document in
        // FileUtils.getFileIcon, so the centre pixel must have that drawable's colour.
        assertEquals(0xFF039BE5, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)); // file_document's colour
        assertTrue(row.performClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The authority is the package name plus ".fileprovider", and the downloads segment comes
        // from the provider's path configuration.
        assertEquals("content://com.kcqsvn.kywgfnw.fileprovider/downloads/report.pdf", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
