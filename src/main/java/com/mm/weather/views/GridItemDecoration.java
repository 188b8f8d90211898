/*
 * Computes the offsets around each cell of a RecyclerView laid out by a GridLayoutManager, reading
 * the span count and item count from the parent on every call. The mode given to the newer
 * constructor picks the rule: Between leaves equal gaps only between cells, and Default pads every
 * side by half the spacing. With no mode (the deprecated constructors), a two-column rule
 * alternates the left and right margins by position parity.
 */
package com.mm.weather.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

	public enum SpaceMode {
		Default,
		Between
	}

	private int spanCount;// RecyclerView 一行多少列
	private int spacing;// 列之间的间距,px
	private SpaceMode spaceMode = null;

	private boolean isHeader;// RecyclerView的各个item的宽度是否相等(合并单元格除外)，只要设置一个item的头部是否有Header
	// 如果有header,取值为true;如果没有Header，取值为false;


	/**
	 * @param spanCount  RecyclerView 一行多少列,一个item所占的列数就是相对应的spanCount的设置
	 * @param spacing    px
	 * @param isHeader   设置RecyclerView的头部是否有Header
	 */
	@Deprecated
	public GridItemDecoration(int spanCount, int spacing, boolean isHeader) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.isHeader = isHeader;
	}

	@Deprecated
	public GridItemDecoration(int spanCount, int spacing) {
		this.spanCount = spanCount;
		this.spacing = spacing;
	}

	/**
	 * dividerHeight is the full gap between neighbours, so in both modes each side of a cell gets
	 * half of it.
	 */
	public GridItemDecoration(int dividerHeight, SpaceMode spaceMode) {
		spacing = dividerHeight;
		this.spaceMode = spaceMode;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
		GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
		int spanCount = layoutManager.getSpanCount();
		int childCount = parent.getAdapter().getItemCount();
		int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
		int space = (int) (0.5f * spacing);

		if (spaceMode == SpaceMode.Between) {
			// Splits 2*space across the columns so that every cell gives up the same width.
			// Example: spanCount 3 and spacing 30 give space 15, so the columns get left/right of
			// 0/20, 10/10 and 20/0; each cell loses 20 px and each gap is 30.
			outRect.left = position % spanCount * 2 * space / spanCount;
			outRect.right = 2 * space - (position % spanCount + 1) * 2 * space / spanCount;
			outRect.top = space;
			outRect.bottom = space;

			//first column
			if(position % spanCount == 0){
				outRect.left = 0;
			}
			//last column
			if(position % spanCount == spanCount - 1){
				outRect.right = 0;
			}
			// rows is the row count rounded up, and current is this item's one-based row; both
			// treat every item as spanning one column.
			int rows = childCount / spanCount;
			if(childCount % spanCount > 0){
				rows++;
			}
			int current = (position + 1) / spanCount;
			if((position + 1) % spanCount > 0){
				current++;
			}
			//first row
			if(current <= 1){
				outRect.top = 0;
			}
			//last row
			if(current >= rows){
				outRect.bottom = 0;
			}
		} else if (spaceMode == SpaceMode.Default) {
			outRect.left = space;
			outRect.right = space;
			outRect.top = space;
			outRect.bottom = space;
		} else {
			// Full-width items get no offset. Other items, in two columns, get the full spacing on
			// the outer edge and half on the inner edge. A header shifts the parity by one.
			if (layoutParams.getSpanSize() != spanCount) {// 如果宽度不是占满RecyclerView
				if (!isHeader) {// 如果RecyclerView的各个item的宽度相等，并且都没有设置Header
					if (position % 2 == 0) {
						outRect.left = spacing;
						outRect.right = outRect.left / 2;
					} else {
						outRect.left = spacing / 2;
						outRect.right = spacing;
					}
				} else {
					if ((position - 1) % 2 == 0) {
						outRect.left = spacing;
						outRect.right = outRect.left / 2;
					} else {
						outRect.left = spacing / 2;
						outRect.right = spacing;
					}
				}
				outRect.bottom = spacing;
			}
		}
	}
}
