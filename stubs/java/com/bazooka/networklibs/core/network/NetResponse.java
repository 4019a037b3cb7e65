package com.bazooka.networklibs.core.network;

/**
 * Stand-in for the maker's network library: the server's envelope around an answer.
 */
public class NetResponse<T> {
    public T data;
}
