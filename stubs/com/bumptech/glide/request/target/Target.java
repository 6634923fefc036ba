// Stand-in for Glide's Target, the place a loaded image goes (here always an ImageView).
package com.bumptech.glide.request.target;

public interface Target {
}
