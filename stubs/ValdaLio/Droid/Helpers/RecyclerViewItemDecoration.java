// Stand-in for the managed (C#) ValdaLio.Droid.Helpers.RecyclerViewItemDecoration: draws a thin
// divider under each child of the RecyclerView.
package ValdaLio.Droid.Helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewItemDecoration
{
    private static final int DIVIDER_HEIGHT = 2;

    public final RecyclerView.ItemDecoration peer;
    public final Context context;
    private final Paint paint = new Paint();

    public RecyclerViewItemDecoration(RecyclerView.ItemDecoration peer)
    {
        this(peer, null);
    }

    public RecyclerViewItemDecoration(RecyclerView.ItemDecoration peer, Context context)
    {
        this.peer = peer;
        this.context = context;
        paint.setColor(Color.GRAY);
    }

    public void OnDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                child.getBottom() + DIVIDER_HEIGHT, paint);
        }
    }
}
