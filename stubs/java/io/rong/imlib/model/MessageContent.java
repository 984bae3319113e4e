package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's MessageContent: the body of a chat message. The in-memory store
 * of this stand-in keeps the objects themselves, so no encoding is needed.
 */
public abstract class MessageContent {
}
