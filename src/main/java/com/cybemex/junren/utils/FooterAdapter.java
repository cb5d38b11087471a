/*
 * Wraps another RecyclerView adapter and appends one footer row that shows a loading indicator,
 * nothing, or an end-of-list layout. Item count, holder creation and binding for inner rows are
 * delegated to the wrapped adapter, while the last position is always the footer. Callers change
 * the footer through setLoadState, which rebinds the whole list.
 */
package com.cybemex.junren.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybemex.junren.R;

public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;

    /**
     * Starts at STATE_IDLE (2); only the three STATE_ values below change what the footer shows,
     * and any other value leaves its views untouched when bound.
     */
    private int loadState = 2;
    public final int STATE_LOADING = 1;
    public final int STATE_IDLE = 2;
    public final int STATE_END = 3;

    private RecyclerView.Adapter innerAdapter;

    public FooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not just the footer, so the footer's visibility switch runs again
        // with the new state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the inner count; with an empty inner adapter the list holds only the
        // footer.
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 5 inner items the count is 6 and position 5 maps
        // to TYPE_FOOTER. Every inner position reports TYPE_NORMAL, so the wrapped adapter's own
        // view types are not consulted.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // Replaces any existing span lookup so the footer spans the full grid width while each
            // inner item takes one span; other layout managers are left alone.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            switch (loadState) {
                case STATE_LOADING:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;
                case STATE_IDLE:
                    footerHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerHolder.endLayout.setVisibility(View.GONE);
                    break;
                case STATE_END:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Inner positions match the wrapped adapter's positions one to one, because the footer
            // comes after them.
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refresh_footer, parent, false);
            holder = new FooterHolder(view);
        } else {
            // The wrapped adapter receives TYPE_NORMAL as viewType for all its items.
            holder = innerAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadingText;
        LinearLayout endLayout;

        FooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_loading);
            loadingText = (TextView) itemView.findViewById(R.id.tv_loading);
            endLayout = (LinearLayout) itemView.findViewById(R.id.ll_end);
        }
    }
}
