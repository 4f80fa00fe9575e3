/*
 * Lays out a RecyclerView of three device names with the item decoration peer in an activity and
 * draws it once onto a Canvas. For each child it then checks that the holder's twin holds that
 * child view, that the child shows its name, and that one divider rect starts at the child's
 * bottom. The count checks tie the rect history to the decoration alone.
 */
package com.valdalio.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdalio.droid.helpers.RecyclerViewItemDecoration;
import com.valdalio.droid.viewholders.DeviceViewHolder;

import java.util.List;

import ValdaLio.Droid.Adapters.DeviceRecyclerViewAdapter;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;

/** Jobs 5 and 6: device holders get their views, and the decoration draws under each. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewTest
{
    @Test
    public void decorationDrawsADividerUnderEachDeviceOfItsHolder()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> names = List.of("Alexander", "SuperAthina", "Other");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DeviceRecyclerViewAdapter(names));
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(activity);
        list.addItemDecoration(decoration);
        activity.setContentView(list);
        // EXACTLY specs fix the list at 200 by 400, which leaves room for all three rows to be
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        // Robolectric's default graphics draw no pixels; the canvas keeps what was drawn on it.
        Canvas canvas = new Canvas();
        list.draw(canvas);
        ShadowCanvas drawn = Shadows.shadowOf(canvas);

        assertEquals(3, list.getChildCount());
        // Three rects for three children means the decoration drew one per child and nothing else
        // drew a rect.
        assertEquals(3, drawn.getRectPaintHistoryCount());
        for (int i = 0; i < 3; i++)
        {
            View child = list.getChildAt(i);
            DeviceViewHolder holder = (DeviceViewHolder) list.getChildViewHolder(child);
            assertSame(child, ((DeviceRecyclerViewAdapter.DeviceViewHolder)
                TypeManager.GetObject(holder)).itemView);
            assertEquals(names.get(i), ((TextView) child).getText().toString());
            // Rect i belongs to child i because the decoration draws in child order.
            ShadowCanvas.RectPaintHistoryEvent divider = drawn.getDrawnRect(i);
            // divider.top is a float, compared with the int bottom at zero tolerance.
            assertEquals(child.getBottom(), divider.top, 0);
            // A positive height shows a visible strip was drawn, not just a line at the child's
            // edge.
            assertTrue(divider.bottom > divider.top);
        }
    }
}
