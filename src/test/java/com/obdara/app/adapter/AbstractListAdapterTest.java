/*
 * Checks, under Robolectric, that an adapter built from a layout id and a list of strings passes
 * each row to its convert hook with the item and its position. It also checks that getView rebinds
 * a row handed back to it instead of inflating a new one.
 */
package com.obdara.app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AbstractListAdapterTest {

    @Test
    public void bindsEachRowAndReusesAHandedBackRow() {
        Application app = RuntimeEnvironment.getApplication();
        AbstractListAdapter<String> adapter = new AbstractListAdapter<String>(app, android.R.layout.simple_list_item_1,
                Arrays.asList("first", "second")) {
            @Override
            protected void convert(ListViewHolder holder, String item, int position) {
                ((TextView) holder.getConvertView()).setText(position + ":" + item);
            }
        };
        ListView listView = new ListView(app);
        listView.setAdapter(adapter);

        View first = adapter.getView(0, null, listView);
        assertEquals("0:first", ((TextView) first).getText().toString());
        // Passing the first row back as the convert view must return that same object, now showing
        // position 1's text.
        View second = adapter.getView(1, first, listView);
        assertSame(first, second);
        assertEquals("1:second", ((TextView) second).getText().toString());
    }
}
