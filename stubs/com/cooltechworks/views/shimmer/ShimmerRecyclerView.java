// Stand-in for ShimmerRecyclerView (not served), written for this app: a RecyclerView that shows
// a plain placeholder adapter while loading and puts the real adapter back afterwards.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows six plain grey rows while loading, without the shimmer animation the library plays over
 * its placeholder layouts.
 */
public class ShimmerRecyclerView extends RecyclerView {
    private Adapter actualAdapter;
    private final Adapter shimmerAdapter = new Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setMinimumHeight(120);
            row.setBackgroundColor(0xFFEEEEEE);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 6;
        }
    };

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void showShimmerAdapter() {
        super.setAdapter(shimmerAdapter);
    }

    public void hideShimmerAdapter() {
        super.setAdapter(actualAdapter);
    }
}
