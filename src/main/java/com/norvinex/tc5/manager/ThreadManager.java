package com.norvinex.tc5.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work (database reads and writes, checks).
 */
public class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();
    /**
     * Starts threads as needed and reuses idle ones, dropping them after 60 idle seconds; it has
     * no queue and no upper limit.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return instance;
    }

    public ExecutorService get() {
        return pool;
    }
}
