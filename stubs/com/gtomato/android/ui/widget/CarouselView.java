package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gtomato.android.ui.transformer.FlatMerryGoRoundTransformer;

/*
 * Stand-in for the carousel widget (an outside library): a horizontal RecyclerView with a current
 * position. When infinite, positions run past both ends and wrap onto the adapter's items. A
 * scroll settles after the call that asks for it, and then the selection listener hears of it.
 */
public class CarouselView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(Adapter<?> adapter, View view, int position, int index);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CarouselView carouselView, int position, int adapterPosition, Adapter<?> adapter);

        void onItemDeselected(CarouselView carouselView, int position, int adapterPosition, Adapter<?> adapter);
    }

    private FlatMerryGoRoundTransformer transformer;
    private boolean infinite, clickToScroll = true;
    private int currentPosition;
    private OnItemClickListener clickListener;
    private OnItemSelectedListener selectedListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain horizontal LinearLayoutManager lays out items, where the library uses its own
        // carousel layout manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = getChildAdapterPosition(v);
                        if (clickToScroll) smoothScrollToPosition(index);
                        if (clickListener != null) clickListener.onItemClick(getAdapter(), v, currentPosition, index);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public void setTransformer(FlatMerryGoRoundTransformer transformer) {
        this.transformer = transformer;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setClickToScroll(boolean clickToScroll) {
        this.clickToScroll = clickToScroll;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getCurrentAdapterPosition() {
        return toAdapterPosition(currentPosition);
    }

    private int toAdapterPosition(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        return count == 0 ? 0 : Math.floorMod(position, count);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        final int target = infinite ? position : Math.max(0, Math.min(position, count - 1));
        super.smoothScrollToPosition(toAdapterPosition(target));
        post(new Runnable() {
            @Override
            public void run() {
                int old = currentPosition;
                currentPosition = target;
                if (selectedListener != null) {
                    selectedListener.onItemDeselected(CarouselView.this, old, toAdapterPosition(old), getAdapter());
                    selectedListener.onItemSelected(CarouselView.this, target, toAdapterPosition(target), getAdapter());
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            transformer.transform(child, getChildAdapterPosition(child) - getCurrentAdapterPosition());
        }
    }
}
