/*
 * Gives the whole app one pool of four threads; extra tasks wait in the pool's unbounded queue,
 * and nothing here ever shuts the threads down.
 */
package com.sh.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//固定大小的线程池
public class FixThreadPool {

    private final static FixThreadPool instance = new FixThreadPool();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    public static FixThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
