/* Stand-in for Glide 4's DataSource: where a loaded image came from (here always the network). */
package com.bumptech.glide.load;

public enum DataSource {
    REMOTE
}
