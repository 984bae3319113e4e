package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's FileMessage (a file chat message); only its type is used here. */
public class FileMessage extends MessageContent {
}
