/* Stand-in for Glide 4's RequestOptions. */
package com.bumptech.glide.request;

public final class RequestOptions extends BaseRequestOptions {
}
