/*
 * Keeps a list, its adapter and a context until set() applies the layout, the divider and the
 * adapter in one step.
 */
package com.norvinex.tc5.engine;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The usual set-up of a list: vertical, with dividers between the rows.
 */
public class DefaultRecycleViewSetter {
    private final Context context;
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> adapter;

    public DefaultRecycleViewSetter(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * Meant to run once per list: each call adds another divider decoration on top of any earlier
     * one, so repeated calls draw doubled lines.
     */
    public void set() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter is attached last, after the layout manager is in place.
        recyclerView.setAdapter(adapter);
    }
}
