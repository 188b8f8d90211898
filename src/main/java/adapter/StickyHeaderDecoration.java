/*
 * Draws group headers for a vertical RecyclerView list. Each group gets a band above its first
 * row, plus a copy pinned to the top that the next group's band pushes up while scrolling. The
 * caller fills headers with the first position of each group mapped to its group value, and sets
 * the band height, text offsets and centering. getItemOffsets reserves the band space, onDraw
 * paints the in-list bands beneath the rows, and onDrawOver paints the pinned header above them.
 * Header text is the group value's toString().
 */
package adapter;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration<Group,Child> extends RecyclerView.ItemDecoration {
    public Paint headerPaint;
    public Paint textPaint;

    public int textStartX;
    public float textBaselineOffset;
    public int dividerHeight;
    public boolean centerText;
    
    @SuppressLint("UseSparseArrays")
    public Map<Integer,Group> headers = new HashMap<>();
   
    public StickyHeaderDecoration(){
        initPaints();
    }
    
    /**
     * Walks back one position at a time. With keys {0:A, 5:B}, position 3 gives A and position 7
     * gives B. A position before every key gives null.
     */
    public Group findGroup(int position) {
        
        while (position>=0){
            if(headers.containsKey(position))
                return headers.get(position);
            position--;
        }
        return null;
    }
    
    public void applyItemOffsets(Rect outRect,View view,RecyclerView parent,int position){
        if (headers.containsKey(position)) {
            // Header rows get dividerHeight of top space, which drawHeaders then fills with the
            // band.
            outRect.set(0, dividerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * returns half the width of the given text
     */
    public float getHalfTextWidth(String text) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // Integer division, so an odd width rounds down. For example, 51 gives 25.
        return bounds.width() / 2;
    }
    
    /**
     * Final because the constructor calls it.
     */
    public final void initPaints() {
        headerPaint = new Paint();
        headerPaint.setColor(0xfff5f7f8);
        headerPaint.setStyle(Paint.Style.FILL);
        headerPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(0xff353535);
        textPaint.setAntiAlias(true);
    }

    public void drawHeaders(Canvas c,RecyclerView parent) {
        // 头部的左右边界
        int left = parent.getPaddingLeft();

        int right = parent.getWidth() - parent.getPaddingRight();

        // 读取可见范围
        int childCount = parent.getChildCount();

        View curView; // 当前view

        int curTag; // 当前view的tag;
        for (int i = 0; i < parent.getChildCount(); i++) {
            RecyclerView.LayoutParams layoutParams;
            curView = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) curView.getLayoutParams();
            curTag = layoutParams.getViewLayoutPosition();

            // 分组的第一项上方绘制头部
            if (headers.containsKey(curTag)) {
                // The band spans the gap reserved above the row, ending at the top of the row's
                // top margin.
                float dy=curView.getTop() - layoutParams.topMargin-dividerHeight;
                
                c.drawRect(left, dy, right, dy + dividerHeight,headerPaint);
                String headstr = headers.get(layoutParams.getViewLayoutPosition()).toString();
                dy += textBaselineOffset;
                // Centered text starts half its width left of the list's middle. Otherwise it
                // starts at textStartX.
                float x = centerText ? (parent.getMeasuredWidth() / 2 - getHalfTextWidth(headstr)) : textStartX;

                c.drawText(headstr, x, dy, textPaint);
            }
        }
    }

    public void drawStickyHeader(Canvas c,RecyclerView parent) {
        boolean translated=false;
        // This cast means the decoration works only with a LinearLayoutManager.
        LinearLayoutManager rvListLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int fvp;
        if ((fvp = rvListLayoutManager.findFirstVisibleItemPosition()) == -1) {
            return;
        }
        Group header=findGroup(fvp);
        if(header==null)
            return;
        String headerstr=header.toString();
        // An empty group label pins no header.
        if (TextUtils.isEmpty(headerstr)) {
            return;
        }
        // 判断能否被顶
        // 因为是Linearlayout所以可以直接+1
        Group nextHeader=findGroup(fvp + 1);
        // The push applies only when the first visible row is the last of its group, since fvp + 1
        // then resolves to a different group.
        if (nextHeader!=null && !header.equals(nextHeader)) {

            // 获取第一个可见的viewholder
            RecyclerView.ViewHolder vhPre = parent.findViewHolderForAdapterPosition(fvp);
            View viewPre = vhPre.itemView;

            // Example: with no top padding, dividerHeight 40, and a first row with top -10 and
            // height 30, the row's bottom is at 20. The canvas therefore shifts up by 20, and the
            // pinned band ends at that bottom.
            if (viewPre.getTop() + viewPre.getMeasuredHeight() < dividerHeight) {
                // 头部被下一组的头部顶上去
                c.save();
                c.translate(0, viewPre.getTop() + viewPre.getMeasuredHeight() - dividerHeight);
                translated=true;
            }

        }

        // 这里画的是顶部悬停的头部
        int left = parent.getPaddingLeft();

        int right = parent.getWidth() - parent.getPaddingRight();
        int t = parent.getPaddingTop();
        c.drawRect(left, t, right, t + dividerHeight, headerPaint);

        float baseline = t + textBaselineOffset;
        float dy = centerText ? (parent.getMeasuredWidth() / 2 - getHalfTextWidth(headerstr)) : textStartX;
        
        c.drawText(headerstr, dy, baseline, textPaint);

        // Restoring only when save was called keeps save and restore paired.
        if (translated) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the adapter position, so the keys in headers must be adapter positions.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        applyItemOffsets(outRect, view, parent, position);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHeaders(c, parent);
        
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        drawStickyHeader(c, parent);
    }

}
