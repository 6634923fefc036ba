// Stand-in for Glide's DiskCacheStrategy; this loader keeps no disk cache, so every strategy loads afresh.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
