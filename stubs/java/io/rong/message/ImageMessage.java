package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's ImageMessage (a image chat message); only its type is used here. */
public class ImageMessage extends MessageContent {
}
